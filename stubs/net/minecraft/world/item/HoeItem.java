// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) { super(tier, properties); }
}
