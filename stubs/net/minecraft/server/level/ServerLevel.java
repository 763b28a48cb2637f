// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel() { super(false); }

    public ServerChunkCache m_7726_() { return chunkSource; }

    /** Particles reach no device; returns how many were asked for. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                    double dx, double dy, double dz, double speed) {
        return count;
    }
}
