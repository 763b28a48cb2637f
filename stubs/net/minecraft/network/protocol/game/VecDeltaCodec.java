// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

/** The base position that position packets are measured from. */
public class VecDeltaCodec {
    private Vec3 base = Vec3.f_82478_;

    public void m_238033_(Vec3 base) { this.base = base; }
}
