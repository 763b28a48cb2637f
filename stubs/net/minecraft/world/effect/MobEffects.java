// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19611_ = new MobEffect();
    public static final MobEffect f_19608_ = new MobEffect();
}
