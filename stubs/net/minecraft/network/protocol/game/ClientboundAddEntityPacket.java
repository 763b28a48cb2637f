// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    public final int id;
    public final EntityType<?> type;

    public ClientboundAddEntityPacket(Entity e) { this.id = e.m_19879_(); this.type = e.getType(); }
}
