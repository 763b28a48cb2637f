// Stand-in for Minecraft 1.20.1, not the real game (see README).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_SPACE = 32, KEY_K = 75;
}
