// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public final class Containers {
    /**
     * One unsplit, unscattered entity per stack, unlike the game's random drops.
     */
    public static void m_19002_(Level level, BlockPos pos, Container c) {
        for (int i = 0; i < c.m_6643_(); i++) {
            if (!c.m_8020_(i).m_41619_())
                level.m_7967_(new ItemEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, c.m_8020_(i)));
        }
    }
}
