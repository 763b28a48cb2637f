// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    /** Overlays drawn above all others, in the order they are drawn. */
    public final Map<String, IGuiOverlay> aboveAll = new LinkedHashMap<>();

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        if (aboveAll.putIfAbsent(id, overlay) != null) throw new IllegalStateException("Overlay " + id + " is already registered");
    }
}
