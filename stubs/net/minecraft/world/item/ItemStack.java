// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * An empty stack gives null here, where Minecraft gives air.
     */
    @Nullable public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public int getCount() { return count; }
    public void setCount(int count) { if (this != f_41583_) this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void m_41774_(int n) { setCount(count - n); }
    public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }

    public ItemStack split(int n) {
        ItemStack part = m_41777_();
        part.setCount(Math.min(n, count));
        m_41774_(part.count);
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    /**
     * Compares stored fields even on empty stacks; Minecraft counts any two empty stacks as the
     * same.
     */
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }

    /** Saved by the item's registry name. */
    public CompoundTag save(CompoundTag t) {
        t.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // Count is written as an int here, while Minecraft writes a byte.
        t.m_128405_("Count", count);
        if (tag != null) t.m_128365_("tag", tag.copy());
        return t;
    }

    public static ItemStack of(CompoundTag t) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(t.getString("id")));
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, t.m_128451_("Count"));
        if (t.m_128441_("tag")) s.tag = t.getCompound("tag").copy();
        return s;
    }

    @Override public String toString() { return count + " " + item; }
}
