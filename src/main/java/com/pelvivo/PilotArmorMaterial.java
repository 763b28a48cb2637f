/*
 * Single-constant armor material whose per-piece values come from exhaustive switches over
 * ArmorItem.Type, repaired with the titanium ingot.
 */
package com.pelvivo;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum PilotArmorMaterial implements ArmorMaterial {

    PILOT;

    @Override public int m_266425_(ArmorItem.Type t) {
        // There is no default branch, so a new ArmorItem.Type constant would stop this switch from
        // compiling.
        return switch (t) { case HELMET -> 264; case CHESTPLATE -> 384; case LEGGINGS -> 360; case BOOTS -> 312; };
    }
    @Override public int m_7366_(ArmorItem.Type t) {
        return switch (t) { case HELMET -> 3; case CHESTPLATE -> 6; case LEGGINGS -> 5; case BOOTS -> 2; };
    }
    @Override public int m_6646_() { return 12; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
    /**
     * Built on each call from the registry object, so the ingot must be registered before this is
     * called.
     */
    @Override public Ingredient m_6230_() { return Ingredient.m_43929_(VeiculosMod.TITANIUM_INGOT.get()); }
    @Override public String m_6082_() { return "veiculos:piloto"; }
    @Override public float m_6651_() { return 1.0F; }
    @Override public float m_6649_() { return 0.0F; }
}
