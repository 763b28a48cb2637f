// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) { super(properties.m_41487_(1)); this.tier = tier; }

    public Tier getTier() { return tier; }
}
