// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.util.valueproviders;

/**
 * Lacks the game's sample method for drawing a value.
 */
public class UniformInt extends IntProvider {
    private final int min, max;

    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max " + max + " below min " + min);
        return new UniformInt(min, max);
    }

    @Override public int getMinValue() { return min; }
    @Override public int getMaxValue() { return max; }
}
