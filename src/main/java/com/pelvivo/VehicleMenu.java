/*
 * Container menu with rows×9 vehicle storage slots, followed by the player's 27 main-inventory
 * slots and 9 hotbar slots. Only storage slots below cap accept items. Shift-click moves stacks
 * between the storage block and the player block.
 */
package com.pelvivo;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Inventario do veiculo: fileiras de bagageiro acima do inventario do jogador. */
public class VehicleMenu extends AbstractContainerMenu {
    /**
     * Indexed by rows - 1, so rows must be 1 to 6 or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final MenuType<?>[] TYPES = {MenuType.f_39957_, MenuType.f_39958_,
            MenuType.f_39959_, MenuType.f_39960_, MenuType.f_39961_, MenuType.f_39962_};

    private final Container container;
    private final int rows;

    public VehicleMenu(int id, Inventory inv, Container container, int rows, int cap) {
        super(TYPES[rows - 1], id);
        this.container = container;
        this.rows = rows;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) {
                final int idx = c + r * 9;
                // Each slot keeps its own idx. With rows = 1 and cap = 5, nine slots are shown but
                // only the first five accept items.
                this.m_38897_(new Slot(container, idx, 8 + c * 18, 18 + r * 18) {
                    @Override
                    public boolean m_5857_(ItemStack stack) { return idx < cap; }
                });
            }
        }
        // Shifts the player rows relative to a 4-row layout. For example, rows = 1 gives off =
        // -54, which puts the main inventory at y 49.
        int off = (rows - 4) * 18;
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                this.m_38897_(new Slot(inv, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + off));
        for (int c = 0; c < 9; c++)
            this.m_38897_(new Slot(inv, c, 8 + c * 18, 161 + off));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return copy;
        ItemStack stack = slot.m_7993_();
        copy = stack.m_41777_();
        int n = rows * 9;
        // Storage stacks go to the player slots, filled from the end; player stacks go into
        // storage 0..n. If nothing moves, EMPTY is returned.
        if (index < n) {
            if (!this.m_38903_(stack, n, this.f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (!this.m_38903_(stack, 0, n, false)) {
            return ItemStack.f_41583_;
        }
        // An emptied source slot is cleared; otherwise m_6654_ is called on it.
        if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }

    /**
     * Whether the menu stays open is decided by the vehicle container.
     */
    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }
}
