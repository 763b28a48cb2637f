// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public int getMaxStackSize() { return maxStackSize; }
    @Override public Item asItem() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** The player's look from the eyes, 5 blocks long. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        float yaw = player.m_146908_() * ((float) Math.PI / 180f), pitch = player.m_146909_() * ((float) Math.PI / 180f);
        // Uses a fixed eye height of 1.62; the game uses the player's current eye position, which
        // changes with pose.
        Vec3 eye = player.m_20182_().add(0, 1.62, 0);
        Vec3 look = new Vec3(-Mth.m_14031_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
        return level.clip(eye, eye.add(look.f_82479_ * 5, look.f_82480_ * 5, look.f_82481_ * 5), fluid);
    }

    /**
     * Gives the full id with its namespace; the game's Item.toString gives only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int max) { this.maxStackSize = max; return this; }
    }
}
