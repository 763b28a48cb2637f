// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144285_ = new TagKey<>(new ResourceLocation("needs_iron_tool"));
}
