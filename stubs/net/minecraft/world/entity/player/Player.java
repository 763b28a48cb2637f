// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    /** Every message shown to the player, in order. */
    public final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public Component menuTitle;
    private int containerCounter;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public boolean isLocalPlayer() { return false; }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.f_35976_.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else inventory.f_35976_.set(0, stack);
    }

    @Override public Iterable<ItemStack> m_6168_() { return inventory.armor; }

    /**
     * Recorded here, while the game's base Player does nothing with the message.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /**
     * The game's base Player opens no menu and returns empty; the server player rolls ids from 1
     * to 100 as this does.
     */
    public OptionalInt m_5893_(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        menuTitle = provider.getDisplayName();
        return OptionalInt.of(containerCounter);
    }
}
