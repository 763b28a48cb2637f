// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect getEffect, int getDuration, int getAmplifier, boolean isAmbient,
                                boolean isVisible, boolean showIcon) {}
