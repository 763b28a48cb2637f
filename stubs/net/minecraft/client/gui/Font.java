// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.gui;

public class Font {
    /** 6 px a character. */
    public int width(String text) { return 6 * text.length(); }
}
