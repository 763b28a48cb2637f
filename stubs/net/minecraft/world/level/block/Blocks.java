// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/** The ore and metal block the mod copies, and the coloured blocks its renderer draws with. */
public final class Blocks {
    /**
     * These blocks are only built and never registered by name, unlike the game's Blocks, which
     * registers each one.
     */
    public static final Block f_49996_ = new Block(Properties.of().m_60913_(3.0F, 3.0F));
    public static final Block f_50075_ = new Block(Properties.of().m_60913_(5.0F, 6.0F));
    public static final Block f_50041_ = new Block(Properties.of());
    public static final Block f_50042_ = new Block(Properties.of());
    public static final Block f_50105_ = new Block(Properties.of());
    public static final Block f_50108_ = new Block(Properties.of());
    public static final Block f_50494_ = new Block(Properties.of());
    public static final Block f_50495_ = new Block(Properties.of());
    public static final Block f_50497_ = new Block(Properties.of());
    public static final Block f_50498_ = new Block(Properties.of());
    public static final Block f_50501_ = new Block(Properties.of());
    public static final Block f_50503_ = new Block(Properties.of());
    public static final Block f_50504_ = new Block(Properties.of());
    public static final Block f_50505_ = new Block(Properties.of());
    public static final Block f_50542_ = new Block(Properties.of());
    public static final Block f_50543_ = new Block(Properties.of());
    public static final Block f_50545_ = new Block(Properties.of());
}
