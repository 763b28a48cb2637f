// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: builds instantly, uses nothing up. */
    public boolean f_35937_;
}
