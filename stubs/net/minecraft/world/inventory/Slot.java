// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }

    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public void m_269060_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    /**
     * Empty here; the game's Slot tells its container that it changed.
     */
    public void m_6654_() {}
}
