// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Keeps what is drawn, in order. */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int argb) {}
    public record Text(String text, int x, int y, int rgb) {}

    public final List<Fill> fills = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { fills.add(new Fill(x1, y1, x2, y2, argb)); }

    public int m_280056_(Font font, String text, int x, int y, int rgb, boolean shadow) {
        texts.add(new Text(text, x, y, rgb));
        return x + font.width(text);
    }
}
