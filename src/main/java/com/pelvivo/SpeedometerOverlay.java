package com.pelvivo;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/** Painel discreto no canto do ecrã: velocimetro + combustivel, visivel sempre que conduzires.
 *  Esconde-se quando a interface está oculta. */
public class SpeedometerOverlay {

    public static final IGuiOverlay OVERLAY = (gui, g, partial, w, h) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (!(mc.f_91074_.m_20202_() instanceof VehicleEntity v)) return;

        // Only X and Z are measured, so a pure climb or fall shows 0 km/h.
        double bpt = Math.hypot(v.m_20185_() - v.f_19854_, v.m_20189_() - v.f_19856_);   // blocos por tick
        // For example, 0.5 blocks/tick gives 10 blocks/s, which is 36 km/h.
        double kmh = bpt * 72.0;                                     // * 20 tps * 3.6
        double bps = bpt * 20.0;
        // In robot mode the bar is scaled against the robot speed instead of maxSpeed.
        double max = (v.isRobot() ? v.kind.robotSpeed() : v.kind.maxSpeed) * 72.0;

        // The panel is anchored 124 px from the right edge and 78 px from the bottom. The
        // background reaches 6 px past it on each side.
        int x = w - 124, y = h - 78;
        // Fundo escuro
        g.m_280509_(x - 6, y - 6, x + 118, y + 62, 0x99000000);

        // Velocidade em km/h
        g.m_280056_(mc.f_91062_, String.format("%.0f km/h", kmh), x, y, 0xFFFFFF, true);
        // Velocidade em blocos por segundo
        g.m_280056_(mc.f_91062_, String.format("%.1f blocos/s", bps), x, y + 12, 0xAAAAAA, true);

        // Barra de progresso até à velocidade máxima (vermelha quase no limite)
        int bar = (int) Math.max(0, Math.min(112, 112 * kmh / max));
        // The bar is at most 112 px wide. The value is clamped to 0–112 so overspeed never draws
        // past the track.
        g.m_280509_(x, y + 24, x + 112, y + 28, 0xFF333333);
        // The bar turns red above 90 % of max. For SPORT: max = 1.1 × 72 = 79.2 km/h, so red
        // starts above 71.3 km/h.
        g.m_280509_(x, y + 24, x + bar, y + 28, kmh > max * 0.9 ? 0xFFE74C3C : 0xFF2ECC71);

        // Combustivel e altura
        g.m_280056_(mc.f_91062_, "Gasolina: " + Math.round(v.getFuel() / VehicleEntity.MAX_FUEL * 100) + "%",
                x, y + 32, 0xFFFFFF, true);
        // The (int) cast truncates toward zero, so Y = -0.5 shows as 0.
        g.m_280056_(mc.f_91062_, "Altura Y: " + (int) v.m_20186_(), x, y + 42, 0xAAAAAA, true);
        // lembrete permanente da tecla de transformar
        if (v.kind.canTransform()) {
            String hint = v.isRobot() ? "Modo: ROBÔ (K)" : "Modo: CARRO (K)";
            g.m_280056_(mc.f_91062_, hint, x, y + 52, 0x55FF55, true);
        }
    };
}
