// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

/** A block that drops experience in the given range when mined. */
public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(Properties properties, IntProvider xpRange) { super(properties); this.xpRange = xpRange; }

    public IntProvider getXpRange() { return xpRange; }
}
