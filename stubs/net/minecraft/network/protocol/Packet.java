// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.protocol;

/** A packet for a listener of type T; in the stand-in packets reach no device. */
public interface Packet<T> {}
