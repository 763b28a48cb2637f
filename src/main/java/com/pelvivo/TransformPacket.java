/*
 * Carries a single entity id from client to server as a 4-byte int. On the server the work is
 * queued to the main thread, the id is looked up in the sender's level, and robot mode is toggled
 * on the matching vehicle.
 */
package com.pelvivo;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TransformPacket {
    private final int entityId;

    public TransformPacket(int id) { this.entityId = id; }
    public static void encode(TransformPacket m, FriendlyByteBuf b) { b.writeInt(m.entityId); }
    public static TransformPacket decode(FriendlyByteBuf b) { return new TransformPacket(b.readInt()); }

    public static void handle(TransformPacket m, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        c.enqueueWork(() -> {
            ServerPlayer player = c.getSender();
            if (player == null) return;
            // An unknown id, a non-vehicle, or a sender who is not the vehicle's m_6688_ does
            // nothing.
            if (player.m_9236_().m_6815_(m.entityId) instanceof VehicleEntity v && v.m_6688_() == player) {
                v.toggleRobot(player);
            }
        });
        // The packet is marked handled at once, even though the queued work runs later.
        c.setPacketHandled(true);
    }
}
