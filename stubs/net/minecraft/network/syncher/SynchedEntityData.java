// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** An entity's synced values; a change calls the entity's onSyncedDataUpdated. */
public class SynchedEntityData {
    private static int nextId = 0;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.id());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data id " + key.id());
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(m_135370_(key), value)) {
            values.put(key, value);
            entity.m_7350_(key);
        }
    }

    /** What the game's data packet does: takes the other entity's values, firing each change. */
    public void assignValues(SynchedEntityData from) {
        from.values.forEach((k, v) -> {
            if (values.containsKey(k) && !Objects.equals(values.get(k), v)) {
                values.put(k, v);
                entity.m_7350_(k);
            }
        });
    }
}
