// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Holds only the block dispatcher; the game's Context carries more.
     */
    class Context {
        private final BlockRenderDispatcher blocks;

        public Context(BlockRenderDispatcher blocks) { this.blocks = blocks; }

        public BlockRenderDispatcher m_234597_() { return blocks; }
    }
}
