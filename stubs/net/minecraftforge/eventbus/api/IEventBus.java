// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class subscribes its static @SubscribeEvent methods; an object its instance ones. */
    void register(Object target);

    /** Calls each listener whose parameter type takes the event; true when it was cancelled. */
    boolean post(Event event);
}
