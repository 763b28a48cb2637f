// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {}
