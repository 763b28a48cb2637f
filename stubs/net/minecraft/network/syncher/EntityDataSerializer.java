// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.syncher;

/** The kind of a synced value (its wire format in the game). */
public interface EntityDataSerializer<T> {}
