// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.level.material;

/** A fluid; the stand-in's only fluid is the water of the level's surface. */
public abstract class Fluid {}
