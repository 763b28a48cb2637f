/*
 * Client-side Forge handlers for vehicles. Two of them cancel drawing of a player's body, or of
 * the local hand, when that player's m_20202_ is a VehicleEntity whose kind has hidesRider set.
 * The end-of-tick handler sends a TransformPacket for each pending transform-key result and asks a
 * robot-mode vehicle to jump while the jump key is down. It also records the speed of the ridden
 * vehicle and watches nearby unridden vehicles for sudden horizontal moves. LAST_POS and lastKmh
 * carry state from one tick to the next.
 */
package com.pelvivo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Esconde o piloto dentro da cabine; avisa no chat os saltos de veículos vazios por perto. */
@Mod.EventBusSubscriber(modid = "veiculos", value = Dist.CLIENT)
public class ClientForgeEvents {

    /**
     * Keyed by entity id (m_19879_), holding each nearby vehicle's position from the previous
     * tick.
     */
    private static final Map<Integer, Vec3> LAST_POS = new HashMap<>();
    /**
     * Only written while riding, so after dismounting the chat warning still reports the last
     * speed driven.
     */
    private static double lastKmh = 0;
    // graus para radianos
    private static final float DEG_TO_RAD = 0.017453292F;

    @SubscribeEvent
    public static void hidePlayer(RenderPlayerEvent.Pre event) {
        if (event.getEntity().m_20202_() instanceof VehicleEntity v && v.kind.hidesRider) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void hideHand(RenderHandEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_20202_() instanceof VehicleEntity v && v.kind.hidesRider) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        // Runs once per tick, so each position comparison spans a full tick.
        if (e.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Clearing here means positions from an earlier world are never compared with a new one.
        if (mc.f_91073_ == null || mc.f_91074_ == null) { LAST_POS.clear(); return; }
        // Loops until m_90859_ returns false, sending one packet per true result; the server
        // decides whether the toggle applies.
        while (ClientEvents.TRANSFORM_KEY.m_90859_()) {
            if (mc.f_91074_.m_20202_() instanceof VehicleEntity v && v.kind.canTransform()) {
                Network.CHANNEL.sendToServer(new TransformPacket(v.m_19879_()));
            }
        }
        // modo ROBÔ: salta com a tecla de pulo
        if (mc.f_91074_.m_20202_() instanceof VehicleEntity mine) {
            if (mine.isRobot() && mc.f_91066_.f_92089_.m_90857_()) mine.requestJump();
            // Horizontal distance between m_20185_/m_20189_ and f_19854_/f_19856_, times 72 (20
            // ticks per second times 3.6). For example, 0.5 blocks gives 36 km/h.
            lastKmh = Math.hypot(mine.m_20185_() - mine.f_19854_, mine.m_20189_() - mine.f_19856_) * 72.0;
        }
        for (Entity entity : mc.f_91073_.m_104735_()) {
            if (!(entity instanceof VehicleEntity other)) continue;
            // Out of range the stored position is dropped, so a return is a new first sighting.
            if (other.m_20280_(mc.f_91074_) > 1600) { LAST_POS.remove(other.m_19879_()); continue; }
            Vec3 now = other.m_20182_();
            // put stores the new position and returns the previous one, so a first sighting yields
            // null and is never reported.
            Vec3 old = LAST_POS.put(other.m_19879_(), now);
            // só conta se ninguém está dirigindo
            if (old != null && other.m_20197_().isEmpty()) {
                double dx = now.f_82479_ - old.f_82479_, dz = now.f_82481_ - old.f_82481_;
                double jump = Math.hypot(dx, dz);
                // Horizontal moves of up to 0.8 blocks in one tick are ignored.
                if (jump > 0.8) {
                    float yaw = other.m_146908_() * DEG_TO_RAD;
                    // Dot product with the facing vector (-sin yaw, cos yaw). At yaw 0 the vector
                    // is (0, 1), so dz = +1 gives dot 1, "pra frente".
                    double dot = dx * -Math.sin(yaw) + dz * Math.cos(yaw);
                    String dir = dot > 0 ? "pra frente" : "pra trás";
                    mc.f_91065_.m_93076_().m_93785_(Component.m_237113_(
                            String.format("[Veículos] salto de %.1f blocos %s | velocidade antes de sair: %.0f km/h", jump, dir, lastKmh))
                            .m_130940_(ChatFormatting.YELLOW));
                }
            }
        }
    }
}
