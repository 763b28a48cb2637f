// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Stores every value but exposes none; Forge's ForgeTier returns them through Tier's getters.
 */
public class ForgeTier implements Tier {
    private final int level, uses, enchantmentValue;
    private final float speed, attackDamageBonus;
    private final TagKey<Block> tag;
    private final Supplier<Ingredient> repairIngredient;

    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
                     TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        this.level = level; this.uses = uses; this.speed = speed; this.attackDamageBonus = attackDamageBonus;
        this.enchantmentValue = enchantmentValue; this.tag = tag; this.repairIngredient = repairIngredient;
    }
}
