// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;

    protected RenderPlayerEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    /** Before a player is drawn; cancelled = not drawn. */
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) { super(player); }
    }
}
