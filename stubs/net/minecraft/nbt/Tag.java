// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.nbt;

public interface Tag {
    /** The tag's type number, as getList asks for it (9 list, 10 compound). */
    byte getId();

    Tag copy();
}
