// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(Builder<T> b) { this.factory = b.factory; this.dimensions = b.dimensions; }

    public EntityDimensions getDimensions() { return dimensions; }

    /**
     * Null only when no factory was given; the game also returns null when the type's features are
     * not enabled in the level.
     */
    @Nullable public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        /** Category, tracking range and update interval only matter to a real server's tracking. */
        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        /**
         * The id is ignored; the game's build uses it for a data-fixer lookup.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this); }
    }
}
