/*
 * Tests the mod's client side through the Minecraft singleton, with a fresh server level, server
 * player and tied LocalPlayer built for each test instance. Movement tests place a vehicle, hand
 * it to m_20329_ on the local player, and set f_20902_, f_20900_ or setXRot. They then advance
 * time with tick and compare positions and m_146908_ against products of the vehicle constants
 * worked by hand. Other tests click the transform key and watch the server copy, render the
 * speedometer, post render events, read jump reports from the chat and count the boxes each
 * renderer draws.
 */
package com.pelvivo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class ClientJobsTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final ServerLevel server = new ServerLevel();
    private final ServerPlayer serverPlayer = Host.player(server, ItemStack.f_41583_);
    private final LocalPlayer me = Host.client(serverPlayer);
    /**
     * Host.client in the me initialiser replaces f_91073_, so this field must come after me; moved
     * above it, it would pick up the previous instance's level.
     */
    private final ClientLevel level = mc.f_91073_;

    static { assertNotNull(Host.MOD); }

    /**
     * Places a vehicle of the kind at (0, y, 0) in the client level and passes it to m_20329_ on
     * the local player, which every movement test needs before ticking.
     */
    private VehicleEntity drive(VehicleKind kind, double y) {
        VehicleEntity v = Host.vehicle(level, kind, 0, y, 0);
        me.m_20329_(v);
        return v;
    }

    /** One client tick: the level, then the END tick event. */
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            // Tests that must not move the level, such as the jump report, post this event on its
            // own instead.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * Horizontal distance from (f_19854_, f_19856_) to (m_20185_, m_20189_), which the tests treat
     * as the last tick's step; y is left out so falling or floating does not count.
     */
    private static double moved(VehicleEntity v) { return Math.hypot(v.m_20185_() - v.f_19854_, v.m_20189_() - v.f_19856_); }

    /**
     * A tag holding only Robot = true puts the vehicle in robot form on the client with no key
     * press or packet.
     */
    private static void robot(VehicleEntity v) {
        CompoundTag t = new CompoundTag();
        t.m_128379_("Robot", true);
        v.load(t);
    }

    @Test
    void landVehicleAcceleratesReversesCoastsAndSteersWithSpeed() {
        VehicleEntity car = drive(VehicleKind.SPORT, 0);
        me.f_20902_ = 1;
        me.f_20900_ = 1;
        tick(1);
        // From rest, one tick is expected to cover 0.04 × 0.985 = 0.0394.
        assertEquals(0.04 * 0.985, moved(car), 1e-6);
        // Worked: −3.5 × 0.0394 / 0.2 ≈ −0.6895 after that one tick.
        assertEquals(-3.5f * 0.04f * 0.985f / 0.2f, car.m_146908_(), 1e-4, "steering in proportion to speed");
        me.f_20900_ = 0;
        car.m_146922_(0);
        tick(300);
        // 300 ticks are expected to settle at the top speed of 1.1 per tick.
        assertEquals(1.1, moved(car), 1e-6);

        // An empty tank: no throttle, the car coasts and still steers.
        car.setFuel(0);
        me.f_20900_ = 1;
        tick(1);
        // Coasting keeps 0.92 of the speed for the tick: 1.1 × 0.92 = 1.012.
        assertEquals(1.1 * 0.92, moved(car), 1e-6);
        // The turn is the full 3.5, not 3.5 × 1.012 / 0.2, so the speed share stops growing once
        // speed passes 0.2.
        assertEquals(-3.5f, car.m_146908_(), 1e-4);

        car.setFuel(100);
        car.m_146922_(0);
        me.f_20902_ = -1;
        me.f_20900_ = 0;
        tick(300);
        // Reverse settles at 0.35 of top speed, 0.385 per tick; with m_146922_(0) above, all of it
        // shows as a negative step in m_20189_.
        assertEquals(-0.35 * 1.1, car.m_20189_() - car.f_19856_, 1e-6);
        me.f_20900_ = 1;
        tick(1);
        assertTrue(car.m_146908_() > 0, "reversing turns the other way");

        VehicleEntity tank = Host.vehicle(level, VehicleKind.TANK_T, 50, 0, 0);
        me.m_20329_(tank);
        // f_20900_ is still 1 from above, so only steering input remains for the tank.
        me.f_20902_ = 0;
        tick(1);
        assertEquals(0, moved(tank), 1e-9);
        assertEquals(-2.2f, tank.m_146908_(), 1e-4, "the tank pivots in place");
    }

    @Test
    void planeHasNoReverseFallsSlowAndClimbsFast() {
        VehicleEntity plane = drive(VehicleKind.PLANE, 10);
        me.f_20902_ = -1;
        tick(1);
        assertEquals(0, plane.m_20189_(), 1e-9);
        assertEquals(10 - 0.04, plane.m_20186_(), 1e-6);
        me.f_20902_ = 1;
        // Negative setXRot is nose up in these tests for the plane, helicopter and submarine
        // alike.
        me.setXRot(-30);
        tick(100);
        assertTrue(plane.m_20186_() > 1 && plane.m_20186_() - plane.f_19855_ > 0.2, "nose up over 0.45 climbs");
    }

    @Test
    void helicopterHoversClimbsByPitchAndSinksWithoutFuel() {
        VehicleEntity heli = drive(VehicleKind.HELICOPTER, 5);
        tick(3);
        assertEquals(5, heli.m_20186_(), 1e-9);
        me.setXRot(-30);
        tick(1);
        assertEquals(5.225, heli.m_20186_(), 1e-6);
        heli.setFuel(0);
        // m_20334_(0, 0, 0) just before the tick leaves the 0.03 drop, 5.225 to 5.195, to this one
        // tick without fuel.
        heli.m_20334_(0, 0, 0);
        tick(1);
        assertEquals(5.195, heli.m_20186_(), 1e-6);
    }

    @Test
    void boatFloatsAndOnlyDrivesInWater() {
        VehicleEntity boat = drive(VehicleKind.BOAT, 0);
        me.f_20902_ = 1;
        tick(5);
        assertEquals(0, boat.m_20189_(), 1e-9, "no throttle out of water");
        // Expected float height: 2 − 0.4 = 1.6, within 0.051.
        level.setWaterSurface(2);
        tick(40);
        assertEquals(1.6, boat.m_20186_(), 0.051, "floats with 0.4 under the surface");
        assertTrue(moved(boat) > 0.1);
    }

    @Test
    void submarineDivesByPitchButNotAboveTheSurface() {
        level.setWaterSurface(10);
        VehicleEntity sub = drive(VehicleKind.SUBMARINE, 5);
        me.setXRot(30);
        tick(1);
        assertTrue(sub.m_20186_() < 5);
        me.setXRot(-90);
        tick(100);
        // Worked bound: 10 − 1.2 × 0.6 + 0.2 = 9.48; y equal to f_19855_ shows the last tick made
        // no vertical change.
        assertTrue(sub.m_20186_() < 10 - 1.2 * 0.6 + 0.2 && sub.m_20186_() == sub.f_19855_, "stops under the surface");
    }

    @Test
    void robotWalksAtRobotSpeedAndTurnsFive() {
        VehicleEntity v = drive(VehicleKind.TRANSFORMER, 0);
        robot(v);
        me.f_20902_ = 1;
        tick(100);
        assertEquals(0.28, moved(v), 1e-6);
        me.f_20900_ = 1;
        float yaw = v.m_146908_();
        tick(1);
        assertEquals(yaw - 5, v.m_146908_(), 1e-4);
    }

    @Test
    void transformKeySendsThePacketAndTheClientAnimates() {
        VehicleEntity onServer = Host.vehicle(server, VehicleKind.TRANSFORMER, 0, 0, 0);
        // The server accepts a toggle only from the driver, so serverPlayer has to sit on
        // onServer.
        serverPlayer.m_20329_(onServer);
        VehicleEntity v = drive(VehicleKind.TRANSFORMER, 0);
        // The packet the key sends is built from m_19879_, so matching it to onServer's makes the
        // packet address the server copy.
        v.setId(onServer.m_19879_());
        ClientEvents.TRANSFORM_KEY.click();
        tick(1);
        assertTrue(onServer.isRobot());
        assertEquals("Modo robô!", Host.last(serverPlayer.messages));
        assertFalse(v.isRobot(), "nothing reached the client yet");
        v.getEntityData().assignValues(onServer.getEntityData());
        assertTrue(v.isRobot());
        assertEquals(0f, v.getTransformProgress(0));
        // Twelve ticks take the progress from 0 to 1, which the model test's half-way check at six
        // ticks depends on.
        tick(12);
        assertEquals(1f, v.getTransformProgress(0));

        // A copy of another kind under the same id: the key sends nothing, so the server's robot stays.
        VehicleEntity car = drive(VehicleKind.SPORT, 0);
        // A sent packet would flip onServer back to car form, so its robot state shows that none
        // went out.
        car.setId(onServer.m_19879_());
        ClientEvents.TRANSFORM_KEY.click();
        tick(1);
        assertTrue(onServer.isRobot());
    }

    @Test
    void robotJumpsFromTheGroundWhileJumpIsHeld() {
        VehicleEntity v = drive(VehicleKind.JET_T, 0);
        robot(v);
        // Holding f_92089_ for two ticks is expected to lift the robot from 0 to 0.58.
        mc.f_91066_.f_92089_.setDown(true);
        tick(2);
        mc.f_91066_.f_92089_.setDown(false);
        assertEquals(0.58, v.m_20186_(), 1e-6);
    }

    /**
     * A new GuiGraphics per call means texts and fills hold this one 400 × 300 render only.
     */
    private GuiGraphics overlay() {
        GuiGraphics g = new GuiGraphics();
        SpeedometerOverlay.OVERLAY.render(new ForgeGui(), g, 0, 400, 300);
        return g;
    }

    @Test
    void speedometerDrawsSpeedBarFuelHeightAndMode() {
        VehicleEntity v = drive(VehicleKind.TRANSFORMER, 0);
        // With m_20185_ at 0, this is a 0.5 step per tick: 0.5 × 20 = 10.0 blocos/s, and 10 × 3.6
        // = 36 km/h.
        v.f_19854_ = -0.5;
        GuiGraphics g = overlay();
        assertEquals(List.of("36 km/h", "10.0 blocos/s", "Gasolina: 100%", "Altura Y: 0", "Modo: CARRO (K)"),
                g.texts.stream().map(GuiGraphics.Text::text).toList());
        // The third fill is the speed bar: 56 wide from x 276, green at this speed.
        assertEquals(new GuiGraphics.Fill(276, 246, 276 + 56, 250, 0xFF2ECC71), g.fills.get(2));
        v.f_19854_ = -0.95;
        assertEquals(0xFFE74C3C, overlay().fills.get(2).argb(), "red over 90 % of top speed");

        mc.f_91066_.f_92062_ = true;
        assertTrue(overlay().fills.isEmpty(), "GUI hidden");
        // f_92062_ is cleared before the m_8127_ case, so each empty result has only one cause.
        mc.f_91066_.f_92062_ = false;
        me.m_8127_();
        assertTrue(overlay().fills.isEmpty(), "not riding");
    }

    @Test
    void cabinHidesTheRiderAndTheHandButTheMotoDoesNot() {
        drive(VehicleKind.SPORT, 0);
        // post returns true when a listener cancelled the event, so in a SPORT both the player
        // render and the hand render are cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me)));
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderHandEvent()));
        drive(VehicleKind.MOTO, 0);
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderHandEvent()));
    }

    @Test
    void emptyVehicleJumpIsReportedInChat() {
        VehicleEntity v = drive(VehicleKind.SPORT, 0);
        VehicleEntity far = Host.vehicle(level, VehicleKind.SPORT, 60, 0, 0);
        // The chat list is cleared so the final check sees only this test's lines.
        List<?> chat = mc.f_91065_.m_93076_().messages;
        chat.clear();
        tick(1);
        v.m_6034_(0, 0, 3);
        tick(1);
        assertTrue(chat.isEmpty(), "a driven vehicle is no jump");
        // One END event alone, with no level tick, reads this 0.5 step and records the 36 km/h
        // that both report lines carry.
        v.f_19854_ = -0.5;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        me.m_8127_();
        v.m_6034_(0, 0, 5);
        far.m_6034_(60, 0, 5);
        tick(1);
        v.m_6034_(0, 0, 3.5);
        tick(1);
        // z 3 to 5 reads as 2.0 forward and 5 to 3.5 as 1.5 backward, while far, moved in the same
        // tick, adds no line.
        assertEquals(List.of("[Veículos] salto de 2.0 blocos pra frente | velocidade antes de sair: 36 km/h",
                "[Veículos] salto de 1.5 blocos pra trás | velocidade antes de sair: 36 km/h"),
                chat.stream().map(c -> ((net.minecraft.network.chat.Component) c).getString()).toList());
    }

    /**
     * Builds the renderer from the provider registered for the vehicle's type and calls m_7392_
     * once into a fresh MultiBufferSource, whose boxes record what was drawn.
     */
    private MultiBufferSource render(VehicleEntity v) {
        @SuppressWarnings("unchecked")
        EntityRenderer<VehicleEntity> r = ((EntityRendererProvider<VehicleEntity>) Host.MOD.renderers.get(v.getType()))
                .create(new EntityRendererProvider.Context(new BlockRenderDispatcher()));
        MultiBufferSource buf = new MultiBufferSource();
        r.m_7392_(v, 0, 0, new PoseStack(), buf, 0);
        return buf;
    }

    @Test
    void modelsDrawEachKindsBoxesAndAnimate() {
        // Box counts: 9 for SPORT, 18 for TRANSFORMER and 14 for HELICOPTER, whose rotor is box
        // 13.
        assertEquals(9, render(Host.vehicle(level, VehicleKind.SPORT, 0, 0, 0)).boxes.size());
        VehicleEntity tf = Host.vehicle(level, VehicleKind.TRANSFORMER, 0, 0, 0);
        assertEquals(18, render(tf).boxes.size());

        VehicleEntity heli = Host.vehicle(level, VehicleKind.HELICOPTER, 0, 0, 0);
        heli.f_19797_ = 1;
        List<MultiBufferSource.Box> still = render(heli).boxes;
        assertEquals(14, still.size());
        heli.f_19797_ = 2;
        assertEquals(still.get(13).pose(), render(heli).boxes.get(13).pose(), "no driver: the rotor rests");
        me.m_20329_(heli);
        assertNotEquals(still.get(13).pose(), render(heli).boxes.get(13).pose(), "driver and fuel: the rotor turns");

        robot(tf);
        // Six of the twelve animation ticks give half progress: both forms draw, 18 + 24 = 42
        // boxes, and the 1.4-wide car body scales to 0.7.
        tick(6);
        List<MultiBufferSource.Box> mid = render(tf).boxes;
        assertEquals(18 + 24, mid.size(), "both forms mid-animation");
        assertEquals(0.7f, mid.get(0).pose().m00(), 1e-5, "the car's 1.4-wide body at half size");
        tick(6);
        // With f_19854_ equal to m_20185_ there is no step, which gives the resting thigh pose to
        // compare with a 0.2 step.
        tf.f_19854_ = tf.m_20185_();
        MultiBufferSource.Box thigh = render(tf).boxes.get(1);
        tf.f_19854_ = tf.m_20185_() - 0.2;
        assertNotEquals(thigh.pose(), render(tf).boxes.get(1).pose(), "limbs swing with speed");
    }
}
