// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** The server-side player of this client: the sender of what this client sends. */
    public ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level) { super(level); }

    @Override public boolean isLocalPlayer() { return true; }
}
