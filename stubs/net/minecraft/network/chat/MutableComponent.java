// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }

    /** The colour set by withStyle, or null. */
    public ChatFormatting getStyle() { return style; }

    @Override public String getString() { return text; }
}
