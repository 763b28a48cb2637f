/*
 * Client-only Forge mod-bus listener that registers the vehicle mod's client hooks: a transform
 * key bound to K by default, a speedometer overlay drawn above all other HUD layers, a renderer
 * for each vehicle kind, and tint colours for the mod's items. Forge calls each handler once,
 * during its own registration event; the handlers share only the static key and the registries
 * held by VeiculosMod.
 */
package com.pelvivo;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "veiculos", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Public and static so client code can poll it, but it only works after registerKeys hands it
     * to Forge.
     */
    public static final KeyMapping TRANSFORM_KEY = new KeyMapping(
            "key.veiculos.transformar",
            InputConstants.KEY_K,
            "key.categories.veiculos"
    );

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TRANSFORM_KEY);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("velocimetro", SpeedometerOverlay.OVERLAY);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        for (VehicleKind k : VehicleKind.values()) {
            // Every kind uses VehicleRenderer, so adding a VehicleKind constant gets it a renderer
            // here with no further change.
            event.registerEntityRenderer(VeiculosMod.TYPES.get(k).get(), VehicleRenderer::new);
        }
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 0 gets the colour; any other layer, such as 1, returns opaque white,
        // which leaves that texture layer unchanged.
        event.register((stack, tint) -> tint == 0 ? 0x4FA8B8 : 0xFFFFFFFF,
                VeiculosMod.PILOT_HELMET.get(), VeiculosMod.PILOT_CHEST.get(), VeiculosMod.PILOT_LEGS.get(), VeiculosMod.PILOT_BOOTS.get(),
                VeiculosMod.PILOT_PICKAXE.get(), VeiculosMod.PILOT_AXE.get(), VeiculosMod.PILOT_SHOVEL.get(), VeiculosMod.PILOT_HOE.get(),
                VeiculosMod.PILOT_SWORD.get(), VeiculosMod.TITANIUM_RAW.get(), VeiculosMod.TITANIUM_INGOT.get());
        // Same red as the classic truck item below.
        event.register((stack, tint) -> tint == 0 ? 0xC0392B : 0xFFFFFFFF, VeiculosMod.GAS_CAN.get());
        event.register((stack, tint) -> tint == 0 ? 0x2ECC40 : 0xFFFFFFFF,
                VeiculosMod.ITEMS_BY_KIND.get(VehicleKind.TRANSFORMER).get());
        event.register((stack, tint) -> tint == 0 ? 0xF1C40F : 0xFFFFFFFF,
                VeiculosMod.ITEMS_BY_KIND.get(VehicleKind.SUPERCAR).get());
        event.register((stack, tint) -> tint == 0 ? 0xC0392B : 0xFFFFFFFF,
                VeiculosMod.ITEMS_BY_KIND.get(VehicleKind.CLASSIC_TRUCK).get());
    }
}
