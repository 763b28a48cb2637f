// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.core;

/** Marker for a registry's type; the stand-in's registries are ForgeRegistry maps. */
public interface Registry<T> {}
