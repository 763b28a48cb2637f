// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 the items (0-8 the hotbar), 36-39 the armour (boots first), 40 the offhand. */
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = filled(36), armor = filled(4), f_35976_ = filled(1);
    private final List<List<ItemStack>> compartments = List.of(f_35974_, armor, f_35976_);
    public int selected;

    private static List<ItemStack> filled(int n) {
        ItemStack[] a = new ItemStack[n];
        Arrays.fill(a, ItemStack.f_41583_);
        return Arrays.asList(a);
    }

    public ItemStack getSelected() { return f_35974_.get(selected); }

    @Override public int m_6643_() { return 41; }

    @Override public ItemStack m_8020_(int slot) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) return c.get(slot); slot -= c.size(); }
        return ItemStack.f_41583_;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) { c.set(slot, stack); return; } slot -= c.size(); }
    }

    @Override public void m_6211_() { for (List<ItemStack> c : compartments) c.replaceAll(s -> ItemStack.f_41583_); }
    /**
     * Always true here; the game's check fails once the player is removed or too far away.
     */
    @Override public boolean m_6542_(Player player) { return true; }
}
