/*
 * Checks what loading the mod registers, through Host.MOD and the Forge registries. The first test
 * covers the titanium blocks and ore XP, stack limits, armour and tool bindings, and one entity
 * type and item per VehicleKind. It also checks the creative tab's title, icon and exact item
 * order, and the channel name. The second test checks the container's client registrations: the
 * transform key mapping, the speedometer overlay, one renderer per kind and the item tints.
 */
package com.pelvivo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    private static final FMLModContainer MOD = Host.MOD;

    /**
     * Looks items up by path in the veiculos namespace, so each name below is a registry path.
     */
    private static Item item(String name) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("veiculos", name)); }

    @Test
    void modRegistersBlocksItemsEntitiesTabAndChannel() {
        IntProvider xp = ((DropExperienceBlock) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("veiculos:minerio_titanio"))).getXpRange();
        // The ore's IntProvider must span 2 to 5.
        assertEquals(List.of(2, 5), List.of(xp.getMinValue(), xp.getMaxValue()));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("veiculos:bloco_titanio")));
        assertSame(VeiculosMod.TITANIUM_BLOCK.get(), ((BlockItem) item("bloco_titanio")).getBlock());
        assertEquals(1, item("cacamba_grande").getMaxStackSize());
        assertEquals(16, item("galao_gasolina").getMaxStackSize());
        for (String a : List.of("capacete_piloto", "peitoral_piloto", "calca_piloto", "botas_piloto"))
            assertSame(PilotArmorMaterial.PILOT, ((ArmorItem) item(a)).m_40401_());
        for (String t : List.of("picareta_piloto", "machado_piloto", "pa_piloto", "enxada_piloto", "espada_piloto"))
            assertSame(VeiculosMod.PILOT_TIER, ((TieredItem) item(t)).getTier());
        for (VehicleKind k : VehicleKind.values()) {
            assertSame(VeiculosMod.TYPES.get(k).get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("veiculos", k.id)));
            // A kind's id is both its entity-type path and its item path, and each vehicle item
            // stacks to one.
            assertEquals(1, ((VehicleItem) item(k.id)).getMaxStackSize());
        }

        CreativeModeTab tab = VeiculosMod.TAB.get();
        assertEquals("Veículos", tab.getDisplayName().getString());
        assertSame(VehicleKind.TRANSFORMER.item(), tab.getIconItem().m_41720_());
        List<Item> expected = new ArrayList<>();
        for (VehicleKind k : VehicleKind.values()) expected.add(k.item());
        for (String n : List.of("galao_gasolina", "chave_veiculo", "chave_de_fenda", "melhoria_armazenamento", "cacamba_pequena",
                "cacamba_grande", "minerio_titanio", "bloco_titanio", "titanio_bruto", "lingote_titanio", "capacete_piloto",
                "peitoral_piloto", "calca_piloto", "botas_piloto", "picareta_piloto", "machado_piloto", "pa_piloto",
                "enxada_piloto", "espada_piloto")) expected.add(item(n));
        // Compared as a list: every vehicle in VehicleKind order, then these 19 items in exactly
        // this order.
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());

        assertEquals(new ResourceLocation("veiculos", "main"), Network.CHANNEL.getName());
    }

    @Test
    void clientRegistersKeyOverlayRenderersAndTints() {
        KeyMapping key = MOD.keyMappings.get(0);
        assertEquals(List.of("key.veiculos.transformar", "key.categories.veiculos"), List.of(key.getName(), key.getCategory()));
        assertEquals(75, key.getKey());
        assertSame(SpeedometerOverlay.OVERLAY, MOD.overlays.get("velocimetro"));
        for (VehicleKind k : VehicleKind.values()) assertNotNull(MOD.renderers.get(VeiculosMod.TYPES.get(k).get()), k.id);
        // Every kind has a renderer and the sizes match, so no other type has one.
        assertEquals(VehicleKind.values().length, MOD.renderers.size());

        Object[][] tints = {{"capacete_piloto", 0x4FA8B8}, {"espada_piloto", 0x4FA8B8}, {"lingote_titanio", 0x4FA8B8},
                {"galao_gasolina", 0xC0392B}, {"transformer", 0x2ECC40}, {"supercarro", 0xF1C40F}, {"caminhao_classico", 0xC0392B}};
        for (Object[] t : tints) {
            ItemColor c = MOD.itemColors.get(item((String) t[0]));
            // Layer 0 carries the listed tint; layer 1 is 0xFFFFFFFF for each item.
            assertEquals(t[1], c.getColor(ItemStack.f_41583_, 0), (String) t[0]);
            assertEquals(0xFFFFFFFF, c.getColor(ItemStack.f_41583_, 1));
        }
        assertNull(MOD.itemColors.get(item("moto")), "vehicles without a tint keep their texture");
    }
}
