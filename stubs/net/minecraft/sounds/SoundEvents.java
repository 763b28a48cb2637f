// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unregistered here, unlike the game's events.
 */
public final class SoundEvents {
    public static final SoundEvent f_11677_ = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
    public static final SoundEvent f_11778_ = new SoundEvent(new ResourceLocation("item.bucket.empty"));
    public static final SoundEvent f_12009_ = new SoundEvent(new ResourceLocation("block.piston.extend"));
}
