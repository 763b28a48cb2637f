// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Before the first-person hand is drawn; cancelled = not drawn. */
public class RenderHandEvent extends Event {}
