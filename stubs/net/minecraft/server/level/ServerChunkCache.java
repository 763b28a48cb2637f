// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Packets to the clients that track an entity reach no device here. */
public class ServerChunkCache {
    public void m_8445_(Entity entity, Packet<?> packet) {}
}
