// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.world.level.block.state.BlockState;

/** Keeps each block drawn into it: a unit cube placed by the pose's matrix. */
public class MultiBufferSource {
    public record Box(BlockState state, Matrix4f pose) {}

    public final List<Box> boxes = new ArrayList<>();
}
