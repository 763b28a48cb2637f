// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.util;

public final class Mth {
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    /**
     * Exact here; the game's sine and cosine use a lookup table.
     */
    public static float m_14031_(float rad) { return (float) Math.sin(rad); }
    public static float m_14089_(float rad) { return (float) Math.cos(rad); }
}
