// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Has no rotation or on-ground fields, unlike the game's packet.
 */
public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
    public final int id;
    public final double x, y, z;

    public ClientboundTeleportEntityPacket(Entity e) {
        this.id = e.m_19879_(); this.x = e.m_20185_(); this.y = e.m_20186_(); this.z = e.m_20189_();
    }
}
