// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        /**
         * Holds colors in this public map, whereas Forge passes them to Minecraft's ItemColors.
         */
        public final Map<net.minecraft.world.item.Item, ItemColor> colors = new LinkedHashMap<>();

        public void register(ItemColor color, ItemLike... items) {
            for (ItemLike i : items) colors.put(i.asItem(), color);
        }
    }
}
