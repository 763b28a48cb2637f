// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** The key of a registry (or of an entry in one). */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation name) { return new ResourceKey<>(name); }
}
