/*
 * Loads the mod with FMLModContainer.load and prints what that load left behind. It covers the
 * keys of the Forge block, item and entity-type registries, the creative tab's name, icon and
 * items, and the container's key mappings, overlay names and renderer count.
 */
import com.pelvivo.VeiculosMod;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's part: loads the mod as Forge does on a client and prints what it registered. */
public class VeiculosExample {
    public static void main(String[] args) {
        // Everything printed below, from the registries and from this container's fields, is read
        // only after this call has run.
        FMLModContainer mod = FMLModContainer.load(VeiculosMod.class);
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.getKeys());
        CreativeModeTab tab = VeiculosMod.TAB.get();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().m_41720_() + ":");
        for (ItemStack s : tab.getDisplayItems()) System.out.println("  " + s.m_41720_());
        for (KeyMapping k : mod.keyMappings)
            System.out.println("Key mapping: " + k.getName() + " (key code " + k.getKey() + ", " + k.getCategory() + ")");
        System.out.println("Overlays above all: " + mod.overlays.keySet());
        System.out.println("Entity renderers: " + mod.renderers.size());
    }
}
