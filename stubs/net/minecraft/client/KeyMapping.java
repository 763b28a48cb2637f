// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public String getName() { return name; }
    public String getCategory() { return category; }
    public int getKey() { return key; }

    /** A press of the key, queued until consumed. */
    public void click() { clickCount++; }
    public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
    public void setDown(boolean down) { this.down = down; }
    public boolean m_90857_() { return down; }
}
