// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    /**
     * Light and overlay are ignored here, unlike the game.
     */
    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        buffers.boxes.add(new MultiBufferSource.Box(state, new Matrix4f(pose.last().pose())));
    }
}
