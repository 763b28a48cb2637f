// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * What FML does for one mod on a client: constructs the @Mod class with its mod bus current,
 * registers its client-side @EventBusSubscriber classes, fires the registry events (blocks, items,
 * entity types, creative tabs) and the client registration events, and keeps what they collected.
 */
public final class FMLModContainer {
    private static final Map<Class<?>, FMLModContainer> LOADED = new HashMap<>();

    public final String modId;
    public final IEventBus modBus = new EventBus();
    public final Object mod;
    public final List<KeyMapping> keyMappings;
    public final Map<String, IGuiOverlay> overlays;
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers;
    public final Map<Item, ItemColor> itemColors;

    /** Loads the mod once per JVM; later calls give the same container. */
    public static synchronized FMLModContainer load(Class<?> modClass) {
        FMLModContainer c = LOADED.get(modClass);
        if (c == null) LOADED.put(modClass, c = new FMLModContainer(modClass));
        return c;
    }

    private FMLModContainer(Class<?> modClass) {
        Mod annotation = modClass.getAnnotation(Mod.class);
        if (annotation == null) throw new IllegalArgumentException(modClass + " has no @Mod");
        modId = annotation.value();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        try {
            mod = modClass.getConstructor().newInstance();
            for (Class<?> c : classesBeside(modClass)) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber must name this mod id exactly, where Forge takes an empty modid as
                // the mod the class ships with.
                if (s == null || !s.modid().equals(modId) || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot load " + modClass, e);
        } finally {
            FMLJavaModLoadingContext.current = null;
        }
        // Only these four registries get a RegisterEvent here; Forge fires one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS.getRegistryKey()));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS.getRegistryKey()));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES.getRegistryKey()));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        // No setup events such as FMLCommonSetupEvent or FMLClientSetupEvent are posted here,
        // though Forge fires them while loading.
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        RegisterGuiOverlaysEvent guis = new RegisterGuiOverlaysEvent();
        EntityRenderersEvent.RegisterRenderers renders = new EntityRenderersEvent.RegisterRenderers();
        RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item();
        modBus.post(keys);
        modBus.post(guis);
        modBus.post(renders);
        modBus.post(colors);
        keyMappings = keys.mappings;
        overlays = guis.aboveAll;
        renderers = renders.renderers;
        itemColors = colors.colors;
    }

    /** The classes in the mod class's package and below, from its classes directory. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        // This walks the classes directory on disk; Forge instead finds subscribers through its
        // annotation scan of the mod file.
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList();
        }
        List<Class<?>> found = new ArrayList<>();
        for (String n : names)
            found.add(Class.forName(n.substring(0, n.length() - 6).replace(File.separatorChar, '.'), false, modClass.getClassLoader()));
        return found;
    }
}
