// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
    public abstract int getMinValue();
    public abstract int getMaxValue();
}
