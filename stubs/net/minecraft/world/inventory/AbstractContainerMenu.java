// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    /** Merges into equal stacks of slots start..end-1 first, then fills empty slots that accept it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                // Uses only the item's limit; the game also caps by each slot's own limit.
                int max = stack.getMaxStackSize();
                if (pass == 0 && !there.m_41619_() && ItemStack.isSameItemSameTags(stack, there) && there.getCount() < max) {
                    int n = Math.min(max - there.getCount(), stack.getCount());
                    there.grow(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_269060_(stack.split(max));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
