// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named values: numbers, strings and UUIDs as they are, lists and compounds as tags. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public byte getId() { return 10; }

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public float m_128457_(String key) { return number(key).floatValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    /**
     * Checks for a UUID object; the game checks for a four-int array.
     */
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    /**
     * A missing key gives null here; the game throws.
     */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type)) return l;
        return new ListTag();
    }

    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    /**
     * Returns the new tag; the game's put returns the key's previous tag, or null.
     */
    public Tag m_128365_(String key, Tag v) { values.put(key, v); return v; }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
}
