/*
 * Declares the mod's content (titanium ore and items, utility items, pilot armour and tools, one
 * entity type and one item per vehicle kind, and a creative tab) as suppliers in four deferred
 * registers. Static initialisation fills these registers and the two per-kind maps, and the
 * constructor attaches every register to the mod event bus so that the suppliers run when the
 * registry events fire. The creative tab's icon and contents are read from those maps, so they
 * depend on the static block having filled them first.
 */
package com.pelvivo;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("veiculos")
public class VeiculosMod {
    public static final String MODID = "veiculos";

    /**
     * None of these registers builds anything here; each only collects suppliers until it is
     * attached to the event bus in the constructor.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * EnumMap iterates in the declaration order of VehicleKind, and the static block puts exactly
     * one entry per constant.
     */
    public static final Map<VehicleKind, RegistryObject<EntityType<VehicleEntity>>> TYPES = new EnumMap<>(VehicleKind.class);
    /**
     * Because of that order, the vehicle items open the creative tab in the order the vehicle
     * kinds are declared.
     */
    public static final Map<VehicleKind, RegistryObject<Item>> ITEMS_BY_KIND = new EnumMap<>(VehicleKind.class);

    // Titânio
    public static final RegistryObject<Block> TITANIUM_ORE = BLOCKS.register("minerio_titanio",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49996_).m_60913_(3.5f, 3.5f), UniformInt.m_146622_(2, 5)));
    /**
     * Uses the same registry path as its item below; blocks and items live in separate registries,
     * so the names do not clash.
     */
    public static final RegistryObject<Block> TITANIUM_BLOCK = BLOCKS.register("bloco_titanio",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(5.0f, 6.0f)));
    /**
     * The block is fetched inside the supplier, because Forge registers blocks before items and
     * the block does not exist when this field is initialised.
     */
    public static final RegistryObject<Item> TITANIUM_ORE_ITEM = ITEMS.register("minerio_titanio",
            () -> new BlockItem(TITANIUM_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_BLOCK_ITEM = ITEMS.register("bloco_titanio",
            () -> new BlockItem(TITANIUM_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_RAW = ITEMS.register("titanio_bruto",
            () -> new Item(new Item.Properties()));
    /**
     * Also serves as the repair ingredient of PILOT_TIER, which reaches it lazily through a
     * supplier.
     */
    public static final RegistryObject<Item> TITANIUM_INGOT = ITEMS.register("lingote_titanio",
            () -> new Item(new Item.Properties()));

    // Utilitários
    public static final RegistryObject<Item> KEY = ITEMS.register("chave_veiculo",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SCREWDRIVER = ITEMS.register("chave_de_fenda",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> CARGO_SMALL = ITEMS.register("cacamba_pequena",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> STORAGE_UPGRADE = ITEMS.register("melhoria_armazenamento",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> CARGO_LARGE = ITEMS.register("cacamba_grande",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GAS_CAN = ITEMS.register("galao_gasolina",
            () -> new Item(new Item.Properties().m_41487_(16)));

    // Armadura Piloto
    public static final RegistryObject<Item> PILOT_HELMET = ITEMS.register("capacete_piloto",
            () -> new ArmorItem(PilotArmorMaterial.PILOT, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * All four armour pieces share the PilotArmorMaterial.PILOT material and differ only in slot.
     */
    public static final RegistryObject<Item> PILOT_CHEST = ITEMS.register("peitoral_piloto",
            () -> new ArmorItem(PilotArmorMaterial.PILOT, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> PILOT_LEGS = ITEMS.register("calca_piloto",
            () -> new ArmorItem(PilotArmorMaterial.PILOT, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> PILOT_BOOTS = ITEMS.register("botas_piloto",
            () -> new ArmorItem(PilotArmorMaterial.PILOT, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Ferramentas Piloto
    public static final Tier PILOT_TIER = new ForgeTier(
            2, 700, 6.5f, 2.0f, 14, BlockTags.f_144285_,
            () -> Ingredient.m_43929_(TITANIUM_INGOT.get()));
    /**
     * PILOT_TIER is a ForgeTier with level 2, 700 uses, mining speed 6.5, attack bonus 2.0 and
     * enchantability 14; the pickaxe's added damage is 1 + 2.0 = 3, and a speed of -2.8 on the
     * base of 4 gives 1.2 swings per second.
     */
    public static final RegistryObject<Item> PILOT_PICKAXE = ITEMS.register("picareta_piloto",
            () -> new PickaxeItem(PILOT_TIER, 1, -2.8f, new Item.Properties()));
    /**
     * The axe adds 6.0 + 2.0 = 8 damage and swings at 4 - 3.1 = 0.9 per second.
     */
    public static final RegistryObject<Item> PILOT_AXE = ITEMS.register("machado_piloto",
            () -> new AxeItem(PILOT_TIER, 6.0f, -3.1f, new Item.Properties()));
    public static final RegistryObject<Item> PILOT_SHOVEL = ITEMS.register("pa_piloto",
            () -> new ShovelItem(PILOT_TIER, 1.5f, -3.0f, new Item.Properties()));
    /**
     * Added damage is -1 + 2.0 = 1, with 3 swings per second.
     */
    public static final RegistryObject<Item> PILOT_HOE = ITEMS.register("enxada_piloto",
            () -> new HoeItem(PILOT_TIER, -1, -1.0f, new Item.Properties()));
    /**
     * The sword adds 3 + 2.0 = 5 damage at 1.6 swings per second.
     */
    public static final RegistryObject<Item> PILOT_SWORD = ITEMS.register("espada_piloto",
            () -> new SwordItem(PILOT_TIER, 3, -2.4f, new Item.Properties()));

    // Aba de Criativo
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("veiculos",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Veículos"))
                    .m_257737_(() -> new ItemStack(ITEMS_BY_KIND.get(VehicleKind.TRANSFORMER).get()))
                    .m_257501_((params, out) -> {
                        // Runs only when the tab is built, long after the static block has filled
                        // ITEMS_BY_KIND, so every vehicle item is present.
                        for (RegistryObject<Item> i : ITEMS_BY_KIND.values()) out.m_246326_(i.get());
                        out.m_246326_(GAS_CAN.get());
                        out.m_246326_(KEY.get());
                        out.m_246326_(SCREWDRIVER.get());
                        out.m_246326_(STORAGE_UPGRADE.get());
                        out.m_246326_(CARGO_SMALL.get());
                        out.m_246326_(CARGO_LARGE.get());
                        out.m_246326_(TITANIUM_ORE_ITEM.get());
                        out.m_246326_(TITANIUM_BLOCK_ITEM.get());
                        out.m_246326_(TITANIUM_RAW.get());
                        out.m_246326_(TITANIUM_INGOT.get());
                        out.m_246326_(PILOT_HELMET.get());
                        out.m_246326_(PILOT_CHEST.get());
                        out.m_246326_(PILOT_LEGS.get());
                        out.m_246326_(PILOT_BOOTS.get());
                        out.m_246326_(PILOT_PICKAXE.get());
                        out.m_246326_(PILOT_AXE.get());
                        out.m_246326_(PILOT_SHOVEL.get());
                        out.m_246326_(PILOT_HOE.get());
                        out.m_246326_(PILOT_SWORD.get());
                    })
                    .m_257652_());

    static {
        // Static blocks run after the field initialisers above them, so both maps already exist
        // here; each lambda captures its own k, so every entity type builds VehicleEntity
        // instances for its own kind, sized by that kind's width and height.
        for (VehicleKind k : VehicleKind.values()) {
            // The type id string is the namespaced form MODID:k.id, which matches the path under
            // which the type is registered.
            TYPES.put(k, ENTITIES.register(k.id, () -> EntityType.Builder
                    .<VehicleEntity>m_20704_((t, l) -> new VehicleEntity(t, l, k), MobCategory.MISC)
                    .m_20699_(k.width, k.height)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20712_(MODID + ":" + k.id)));
            // The vehicle item shares the entity's k.id path in the item registry and keeps its
            // kind, so the item knows which vehicle it stands for.
            ITEMS_BY_KIND.put(k, ITEMS.register(k.id, () -> new VehicleItem(k, new Item.Properties().m_41487_(1))));
        }
    }

    public VeiculosMod() {
        // Registers must be attached during mod construction; a register attached after its
        // registry event has fired would never run its suppliers.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ENTITIES.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
        // Called after the registers are attached; it does not depend on any registry object
        // having been built yet.
        Network.register();
    }
}
