// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Names to values and back. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override public void register(ResourceLocation name, V value) {
        if (values.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
        values.put(name, value);
        names.put(value, name);
    }

    @Override public ResourceLocation getKey(V value) { return names.get(value); }
    /**
     * A missing name gives null here, where Forge's defaulted registries, such as blocks, give
     * their default entry.
     */
    @Override public V getValue(ResourceLocation name) { return values.get(name); }
    @Override public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
