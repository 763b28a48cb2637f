// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return items[slot]; }
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }
    @Override public boolean m_6542_(Player player) { return true; }

    /** Saves each non-empty slot with its index under "Slot". */
    public ListTag m_7927_() {
        // The game's SimpleContainer saves stacks without a Slot key and loads them by adding them
        // in turn, so only this stub keeps each stack's position.
        ListTag list = new ListTag();
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) continue;
            CompoundTag t = items[i].save(new CompoundTag());
            t.m_128405_("Slot", i);
            list.add(t);
        }
        return list;
    }

    public void m_7797_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.getCompound(i);
            int slot = t.m_128451_("Slot");
            if (slot >= 0 && slot < items.length) items[slot] = ItemStack.of(t);
        }
    }
}
