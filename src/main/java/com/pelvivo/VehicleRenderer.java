/*
 * Draws each vehicle entity as a stack of scaled block models arranged into a rough vehicle shape.
 * The render entry point stores the pose stack, buffer source and light in fields, rotates by the
 * negated yaw and hands off to one shape method chosen by the entity's kind. Each shape method
 * builds its model only from repeated box calls, and box reads those stored fields, so shapes can
 * only be drawn from inside a render call. Helicopter blades and the transformer kinds are
 * animated from entity state plus pt; the transformer kinds fade between a vehicle form and a
 * robot form by scaling.
 */
package com.pelvivo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Procedural voxel-style model for vehicles. */
public class VehicleRenderer extends EntityRenderer<VehicleEntity> {
    /**
     * Dispatcher taken from the renderer context once and reused for every box.
     */
    private final BlockRenderDispatcher blocks;
    /**
     * Pose stack, buffer source and packed light of the render call in progress; m_7392_ sets all
     * three before any shape method runs, and box reads them, so a box call outside that window
     * would use stale or null values.
     */
    private PoseStack ps;
    private MultiBufferSource buf;
    private int light;

    public VehicleRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.blocks = ctx.m_234597_();
        // Sets the inherited f_114477_ to zero for every vehicle this renderer draws.
        this.f_114477_ = 0f;
    }

    @Override
    public ResourceLocation m_5478_(VehicleEntity e) {
        // Every kind returns the same InventoryMenu.f_39692_, since all geometry comes from block
        // models rather than a per-entity texture.
        return InventoryMenu.f_39692_;
    }

    @Override
    public void m_7392_(VehicleEntity e, float yaw, float pt, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // These must be stored before the switch, because every shape method draws through box,
        // which has no parameters for them.
        this.ps = poseStack;
        this.buf = buffer;
        this.light = packedLight;
        poseStack.m_85836_();
        // The rotation is applied once here, so all shape coordinates are local: z points to the
        // vehicle's front and x to its sides, and each part turns with the entity's yaw.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-yaw));
        switch (e.kind) {
            case SPORT -> sport();
            case PICKUP -> pickup();
            case BOAT -> boat();
            case PLANE -> plane();
            case MOTO -> moto();
            case SUBMARINE -> submarine();
            case TRUCK -> truck();
            case HELICOPTER -> heli(e, pt);
            // The three transformer kinds share one method, which then chooses their form-specific
            // parts by kind again.
            case TRANSFORMER, TANK_T, JET_T -> transformer(e, pt);
            case SUPERCAR -> supercar();
            case CLASSIC_TRUCK -> classicTruck();
        }
        // Closes the m_85836_ opened above before the superclass call, so the superclass receives
        // the pose stack without this method's rotation.
        poseStack.m_85849_();
        super.m_7392_(e, yaw, pt, poseStack, buffer, packedLight);
    }

    /**
     * Places one block scaled to sx by sy by sz. The translation subtracts half the size on x and
     * z but not y, so x and z are the box centre and y is its bottom. For a block model filling
     * the unit cube, box(b, 0, 0.25, 0, 1.4, 0.4, 2.4) spans x -0.7..0.7, y 0.25..0.65 and z
     * -1.2..1.2.
     */
    private void box(Block b, double x, double y, double z, double sx, double sy, double sz) {
        // Paired with the m_85849_ below so this box's translate and scale do not carry over to
        // the next box.
        ps.m_85836_();
        ps.m_85837_(x - sx / 2, y, z - sz / 2);
        ps.m_85841_((float) sx, (float) sy, (float) sz);
        blocks.m_110912_(b.m_49966_(), ps, buf, light, OverlayTexture.f_118083_);
        ps.m_85849_();
    }

    private void sport() {
        box(Blocks.f_50108_, 0, 0.25, 0, 1.4, 0.4, 2.4);
        box(Blocks.f_50545_, 0, 0.65, -0.15, 1.2, 0.35, 1.0);
        box(Blocks.f_50108_, 0, 1.0, -0.15, 1.2, 0.06, 1.0);
        // The nested loops take sx and sz through -1 and 1 only, giving four wheels at the corners
        // x = ±0.75, z = ±0.8.
        for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2)
            box(Blocks.f_50505_, sx * 0.75, 0.0, sz * 0.8, 0.3, 0.5, 0.5);
        // Two small boxes at z 1.2, the front edge of the 2.4-long body, spaced 0.9 apart.
        box(Blocks.f_50494_, -0.45, 0.4, 1.2, 0.25, 0.15, 0.05);
        box(Blocks.f_50494_, 0.45, 0.4, 1.2, 0.25, 0.15, 0.05);
    }

    private void pickup() {
        // Front body at z 0.45 and rear body at z -0.75, both 1.2 long, so together they cover z
        // -1.35..1.05 with no gap.
        box(Blocks.f_50105_, 0, 0.3, 0.45, 1.5, 0.5, 1.2);
        box(Blocks.f_50545_, 0, 0.8, 0.25, 1.3, 0.45, 0.8);
        box(Blocks.f_50105_, 0, 1.25, 0.25, 1.3, 0.06, 0.8);
        box(Blocks.f_50497_, 0, 0.3, -0.75, 1.5, 0.5, 1.2);
        for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2)
            box(Blocks.f_50505_, sx * 0.8, 0.0, sz * 0.85, 0.3, 0.6, 0.6);
        box(Blocks.f_50494_, -0.5, 0.5, 1.05, 0.25, 0.15, 0.05);
        box(Blocks.f_50494_, 0.5, 0.5, 1.05, 0.25, 0.15, 0.05);
    }

    private void boat() {
        // Hull plus a narrower 0.4-deep piece in front of it at z 1.5, overlapping the hull's
        // front edge at 1.3.
        box(Blocks.f_50041_, 0, 0.3, 0, 1.2, 0.5, 2.6);
        box(Blocks.f_50041_, 0, 0.3, 1.5, 0.7, 0.5, 0.4);
        box(Blocks.f_50108_, 0, 0.75, 0.8, 1.22, 0.05, 1.0);
        box(Blocks.f_50545_, 0, 0.8, -0.2, 0.9, 0.5, 0.9);
        box(Blocks.f_50041_, 0, 1.3, -0.2, 1.0, 0.06, 1.0);
        box(Blocks.f_50505_, 0, 0.4, -1.45, 0.3, 0.6, 0.25);
    }

    private void plane() {
        // Fuselage of length 3.0; the wide flat box after it spans 4.2 on x, more than the
        // fuselage's length.
        box(Blocks.f_50041_, 0, 0.3, 0, 0.7, 0.7, 3.0);
        box(Blocks.f_50108_, 0, 0.55, 0.3, 4.2, 0.08, 0.9);
        box(Blocks.f_50108_, 0, 0.7, -1.3, 1.5, 0.08, 0.5);
        box(Blocks.f_50108_, 0, 0.9, -1.35, 0.08, 0.7, 0.5);
        box(Blocks.f_50545_, 0, 0.95, 0.4, 0.55, 0.3, 0.8);
        // Tall thin box at the front end of the fuselage, at z 1.55.
        box(Blocks.f_50505_, 0, 0.45, 1.55, 0.1, 1.2, 0.1);
        box(Blocks.f_50505_, -0.3, 0, 0.5, 0.15, 0.3, 0.3);
        box(Blocks.f_50505_, 0.3, 0, 0.5, 0.15, 0.3, 0.3);
    }

    private void moto() {
        // The two wheels sit on the centreline at z ±0.65, the rear one slightly wider.
        box(Blocks.f_50505_, 0, 0, 0.65, 0.18, 0.55, 0.55);
        box(Blocks.f_50505_, 0, 0, -0.65, 0.22, 0.55, 0.55);
        box(Blocks.f_50042_, 0, 0.3, 0, 0.3, 0.3, 1.2);
        box(Blocks.f_50108_, 0, 0.55, 0.3, 0.35, 0.25, 0.5);
        box(Blocks.f_50505_, 0, 0.55, -0.25, 0.3, 0.1, 0.55);
        box(Blocks.f_50497_, 0, 0.3, 0.62, 0.08, 0.6, 0.08);
        box(Blocks.f_50497_, 0, 0.9, 0.55, 0.7, 0.08, 0.08);
        box(Blocks.f_50494_, 0, 0.75, 0.68, 0.15, 0.12, 0.05);
        box(Blocks.f_50498_, 0.17, 0.2, -0.5, 0.08, 0.1, 0.8);
    }

    private void submarine() {
        // Hull plus smaller end pieces at z ±1.8, each overlapping the hull's 3.2 length, which
        // ends at ±1.6.
        box(Blocks.f_50494_, 0, 0.2, 0, 1.2, 0.8, 3.2);
        box(Blocks.f_50494_, 0, 0.3, 1.8, 0.8, 0.6, 0.4);
        box(Blocks.f_50494_, 0, 0.35, -1.8, 0.6, 0.5, 0.4);
        // dome
        box(Blocks.f_50494_, 0, 1.0, 0, 0.5, 0.4, 0.8);
        box(Blocks.f_50497_, 0, 1.4, 0.1, 0.08, 0.4, 0.08);
        // side windows
        box(Blocks.f_50545_, 0.61, 0.55, 0.6, 0.02, 0.3, 0.4);
        box(Blocks.f_50545_, -0.61, 0.55, 0.6, 0.02, 0.3, 0.4);
        // tail fin + rudder
        box(Blocks.f_50494_, 0, 0.9, -1.8, 0.08, 0.5, 0.4);
        box(Blocks.f_50505_, 0, 0.6, -2.05, 0.5, 0.08, 0.08);
        box(Blocks.f_50505_, 0, 0.4, -2.05, 0.08, 0.5, 0.08);
    }

    private void truck() {
        // Chassis under a front cab at z 0.8 and a taller rear box at z -0.8.
        box(Blocks.f_50497_, 0, 0.35, -0.2, 1.6, 0.25, 3.0);
        box(Blocks.f_50108_, 0, 0.4, 0.8, 1.8, 1.3, 1.0);
        box(Blocks.f_50545_, 0, 1.0, 1.32, 1.5, 0.5, 0.05);
        box(Blocks.f_50041_, 0, 0.6, -0.8, 1.9, 1.4, 1.8);
        // Three wheels per side at z 0.9, -0.6 and -1.4, six in all, at x ±0.95.
        for (int sx = -1; sx <= 1; sx += 2) {
            box(Blocks.f_50505_, sx * 0.95, 0, 0.9, 0.3, 0.7, 0.7);
            box(Blocks.f_50505_, sx * 0.95, 0, -0.6, 0.3, 0.7, 0.7);
            box(Blocks.f_50505_, sx * 0.95, 0, -1.4, 0.3, 0.7, 0.7);
        }
        box(Blocks.f_50494_, -0.6, 0.55, 1.32, 0.3, 0.15, 0.05);
        box(Blocks.f_50494_, 0.6, 0.55, 1.32, 0.3, 0.15, 0.05);
    }

    private void heli(VehicleEntity e, float pt) {
        box(Blocks.f_50108_, 0, 0.4, 0, 1.2, 1.0, 1.8);
        box(Blocks.f_50545_, 0, 0.7, 0.8, 1.0, 0.7, 0.5);
        box(Blocks.f_50108_, 0, 0.8, -1.5, 0.3, 0.3, 1.8);
        box(Blocks.f_50108_, 0, 1.0, -2.3, 0.08, 0.6, 0.3);
        box(Blocks.f_50505_, 0.1, 1.1, -2.3, 0.05, 0.5, 0.1);
        // Mast under the rotor; its top at 1.4 + 0.3 = 1.7 meets the blades' base height.
        box(Blocks.f_50497_, 0, 1.4, 0, 0.12, 0.3, 0.12); // mast
        for (int sx = -1; sx <= 1; sx += 2) {
            box(Blocks.f_50497_, sx * 0.6, 0, 0, 0.08, 0.08, 1.8);
            box(Blocks.f_50497_, sx * 0.6, 0.05, 0.4, 0.08, 0.4, 0.08);
            box(Blocks.f_50497_, sx * 0.6, 0.05, -0.4, 0.08, 0.4, 0.08);
        }
        // rotating blades
        boolean on = e.m_6688_() != null && e.getFuel() > 0;
        // Angle grows by 60 degrees per unit of f_19797_, with pt added to blend between steps;
        // for example f_19797_ 3 and pt 0.5 give 210 degrees.
        float angle = on ? (e.f_19797_ + pt) * 60f : 0f;
        // The blade rotation is bracketed separately so it does not affect anything drawn later.
        ps.m_85836_();
        ps.m_252781_(Axis.f_252436_.m_252977_(angle));
        // Two crossing 3.6-long blades, one along x and one along z, at slightly different
        // heights.
        box(Blocks.f_50505_, 0, 1.7, 0, 3.6, 0.05, 0.2);
        box(Blocks.f_50505_, 0, 1.72, 0, 0.2, 0.05, 3.6);
        ps.m_85849_();
    }

    private void transformer(VehicleEntity e, float pt) {
        // Both scales come from one progress value t: when isRobot is true the robot grows with t
        // and the vehicle shrinks, otherwise the reverse. For example, t 0.25 with robot true
        // gives robotScale 0.25 and carScale 0.75.
        float t = e.getTransformProgress(pt);
        boolean robot = e.isRobot();
        // animate: shrink one form, grow the other
        float robotScale = robot ? t : (1f - t);
        float carScale = robot ? (1f - t) : t;

        // A form scaled to 0.04 or less is skipped entirely. Scaling happens about the local
        // origin at ground level, so a shrinking form collapses toward the base centre.
        if (carScale > 0.04f) {
            ps.m_85836_();
            ps.m_85841_(carScale, carScale, carScale);
            switch (e.kind) {
                case TANK_T -> tfTank();
                case JET_T -> tfJet();
                default -> tfCar();
            }
            ps.m_85849_();
        }
        if (robotScale > 0.04f) {
            ps.m_85836_();
            ps.m_85841_(robotScale, robotScale, robotScale);
            switch (e.kind) {
                // Each robot takes three blocks in the order main, dark, accent; only the first
                // and third change by kind.
                case TANK_T -> tfRobot(e, pt, Blocks.f_50503_, Blocks.f_50505_, Blocks.f_50504_);
                case JET_T -> tfRobot(e, pt, Blocks.f_50497_, Blocks.f_50505_, Blocks.f_50495_);
                default -> tfRobot(e, pt, Blocks.f_50503_, Blocks.f_50505_, Blocks.f_50495_);
            }
            ps.m_85849_();
        }
    }

    /** Car form of the transformer. */
    private void tfCar() {
        // Same body size as the sport shape, with extra thin trim boxes layered on top.
        box(Blocks.f_50503_, 0, 0.25, 0, 1.4, 0.4, 2.4);
        box(Blocks.f_50505_, 0, 0.66, 0.7, 0.3, 0.02, 1.0);
        box(Blocks.f_50505_, 0, 0.65, -0.15, 1.2, 0.35, 1.0);
        box(Blocks.f_50503_, 0, 1.0, -0.15, 1.2, 0.06, 1.0);
        box(Blocks.f_50505_, 0, 1.06, -0.15, 0.3, 0.02, 1.0);
        box(Blocks.f_50505_, 0, 0.85, -1.15, 1.3, 0.06, 0.25); // windshield
        // Four wheels at x ±0.75, z ±0.8; each gets a thin hub box at x ±0.92, just past the
        // wheel's outer face at 0.9.
        for (int sx = -1; sx <= 1; sx += 2) for (int sz = -1; sz <= 1; sz += 2) {
            box(Blocks.f_50505_, sx * 0.75, 0, sz * 0.8, 0.3, 0.5, 0.5);
            box(Blocks.f_50495_, sx * 0.92, 0.15, sz * 0.8, 0.05, 0.2, 0.2);
        }
        for (int sx = -1; sx <= 1; sx += 2) {
            box(Blocks.f_50505_, sx * 0.5, 0.65, -1.15, 0.06, 0.2, 0.06);
            box(Blocks.f_50495_, sx * 0.45, 0.4, 1.2, 0.25, 0.15, 0.05);
        }
    }

    /** Robot form. accent = stripe color. */
    private void tfRobot(VehicleEntity e, float pt, Block main, Block dark, Block accent) {
        // Speed is the straight-line distance between the current and previous values of the two
        // coordinate pairs. amp is speed times 5, capped at 1, then times 40 degrees: a speed of
        // 0.1 gives 20, and any speed of 0.2 or more gives 40. A stationary robot therefore has
        // zero swing.
        float spd = (float) Math.hypot(e.m_20185_() - e.f_19854_, e.m_20189_() - e.f_19856_);
        float amp = Math.min(1.0f, spd * 5f) * 40f;
        // Swing oscillates with f_19797_ + pt at rate 0.7 and peaks at plus or minus amp.
        float sw = (float) Math.sin((e.f_19797_ + pt) * 0.7f) * amp;

        // pelvis
        box(dark, 0, 1.25, 0, 1.1, 0.3, 0.7);

        // Each leg is drawn from a hip pivot at (±0.45, 1.3, 0) and rotated by sg * sw, so the two
        // legs always swing in opposite directions.
        for (int sg = -1; sg <= 1; sg += 2) {
            ps.m_85836_();
            ps.m_85837_(sg * 0.45, 1.3, 0);
            ps.m_252781_(Axis.f_252529_.m_252977_(sg * sw));
            // Boxes below the pivot use negative y: the thigh spans local -1.3..0, reaching from
            // the hip down to ground level at rest.
            box(dark, 0, -1.3, 0, 0.5, 1.3, 0.5);   // thigh
            box(main, 0, -0.85, 0, 0.58, 0.45, 0.58); // knee joint
            box(main, 0, -1.3, 0.15, 0.6, 0.2, 0.85); // boot
            ps.m_85849_();
        }

        // torso
        box(main, 0, 1.55, 0, 1.5, 1.2, 0.9);
        box(dark, 0, 2.0, 0.46, 1.1, 0.55, 0.05);   // grille
        box(dark, 0, 1.6, 0.46, 0.6, 0.35, 0.05);
        box(accent, 0, 1.55, 0.46, 0.8, 0.04, 0.04); // chest stripe

        // Arm pivots at (±1.0, 2.6, 0) rotate by -sg * sw, the opposite of the same side's leg.
        for (int sg = -1; sg <= 1; sg += 2) {
            ps.m_85836_();
            ps.m_85837_(sg * 1.0, 2.6, 0);
            ps.m_252781_(Axis.f_252529_.m_252977_(-sg * sw));
            box(dark, 0, -0.5, 0, 0.55, 0.55, 0.55);  // shoulder
            // The arm spans local y -1.5..0, hanging 1.5 below the shoulder pivot.
            box(dark, 0, -1.5, 0, 0.4, 1.5, 0.4);     // arm
            box(main, 0, -1.1, 0, 0.46, 0.5, 0.46);   // elbow
            box(main, 0, -1.6, 0, 0.46, 0.3, 0.46);   // fist
            ps.m_85849_();
        }

        // head
        box(dark, 0, 2.75, 0, 0.7, 0.6, 0.7);
        box(accent, 0, 2.9, 0.36, 0.5, 0.12, 0.04);  // visor
        // head fin and side antennas
        box(main, 0, 3.35, 0, 0.12, 0.3, 0.5);
        box(main, -0.4, 2.9, 0, 0.1, 0.3, 0.1);
        box(main, 0.4, 2.9, 0, 0.1, 0.3, 0.1);

        // mode-specific accessories
        if (e.kind == VehicleKind.TANK_T) {
            // shoulder cannon
            box(main, 1.3, 2.75, -0.1, 0.4, 0.3, 0.5);
            box(dark, 1.3, 2.85, 0.5, 0.22, 0.22, 1.6);
        }
        if (e.kind == VehicleKind.JET_T) {
            // jet wings
            for (int sg = -1; sg <= 1; sg += 2) {
                // Wings centred at x ±1.5, each 1.8 wide, so each reaches out to 2.4 from the
                // centreline.
                box(main, sg * 1.5, 2.3, -0.55, 1.8, 0.1, 0.8);
                box(dark, sg * 0.5, 3.0, -0.55, 0.08, 0.8, 0.5);
            }
        }
    }

    private void supercar() {
        // Low, wide body; its nose piece at z 1.3 extends the front past the body's end at 1.35.
        box(Blocks.f_50494_, 0, 0.2, 0, 1.6, 0.3, 2.7);            // flat body
        box(Blocks.f_50494_, 0, 0.15, 1.3, 1.5, 0.2, 0.8);         // long nose
        box(Blocks.f_50505_, 0, 0.5, -0.2, 1.1, 0.25, 1.1); // occupant bubble
        box(Blocks.f_50494_, 0, 0.75, -0.2, 1.1, 0.05, 1.0);        // roof
        box(Blocks.f_50494_, 0, 0.5, -1.0, 1.4, 0.2, 0.7);         // tail
        box(Blocks.f_50505_, 0, 0.7, -1.0, 1.0, 0.02, 0.4); // spoiler
        box(Blocks.f_50505_, 0, 0.05, 1.6, 1.5, 0.06, 0.3); // front splitter
        box(Blocks.f_50505_, 0, 0.9, -1.3, 1.5, 0.05, 0.3); // rear wing
        // Per side: a wing strut, front and rear lights, and two wheels through the inner loop,
        // four wheels in all.
        for (int sx = -1; sx <= 1; sx += 2) {
            box(Blocks.f_50505_, sx * 0.55, 0.65, -1.3, 0.06, 0.25, 0.06); // wing strut
            box(Blocks.f_50542_, sx * 0.5, 0.3, 1.68, 0.3, 0.08, 0.04);   // DRL front
            box(Blocks.f_50504_, sx * 0.55, 0.3, -1.38, 0.3, 0.08, 0.04);   // tail light
            for (int sz = -1; sz <= 1; sz += 2) {
                box(Blocks.f_50505_, sx * 0.85, 0, sz * 0.9, 0.35, 0.55, 0.6);
                // Thin plate at x ±1.04, just past the wheel's outer face at 0.85 + 0.175.
                box(Blocks.f_50498_, sx * 1.04, 0.12, sz * 0.9, 0.03, 0.3, 0.3);
            }
        }
    }

    private void classicTruck() {
        // low flatbed
        box(Blocks.f_50497_, 0, 0.5, -0.6, 1.6, 0.3, 4.6);
        // hood
        box(Blocks.f_50504_, 0, 0.8, 1.3, 1.4, 0.8, 1.2);
        box(Blocks.f_50498_, 0, 0.9, 1.92, 1.1, 0.6, 0.05); // grille
        // cabin
        box(Blocks.f_50504_, 0, 0.8, 0, 1.9, 1.9, 1.1);
        box(Blocks.f_50545_, 0, 1.55, 0.56, 1.6, 0.6, 0.05);  // windshield
        box(Blocks.f_50504_, 0, 0.8, -0.9, 1.9, 2.1, 0.8);
        // sleeper box
        box(Blocks.f_50501_, 0, 0.9, -2.4, 2.1, 2.3, 2.4);
        box(Blocks.f_50542_, 0, 1.6, -2.4, 2.12, 0.15, 2.4); // top edge
        // exhaust stacks
        for (int sx = -1; sx <= 1; sx += 2) {
            box(Blocks.f_50498_, sx * 0.85, 1.0, -0.45, 0.12, 2.2, 0.12);
            // headlights
            box(Blocks.f_50494_, sx * 0.5, 1.0, 1.95, 0.25, 0.15, 0.05);
            // wheels
            for (double z : new double[]{1.1, -1.4, -2.2, -3.0})
                box(Blocks.f_50505_, sx * 1.0, 0, z, 0.35, 0.8, 0.8);
        }
    }

    private void tfTank() {
        // tracks
        for (int sx = -1; sx <= 1; sx += 2) {
            // Tracks at x ±1.0 run the full 3.2 length; the three studs per side sit at z -1, 0
            // and 1 on their outer faces.
            box(Blocks.f_50505_, sx * 1.0, 0, 0, 0.6, 0.5, 3.2);
            box(Blocks.f_50497_, sx * 1.0, 0.5, 0, 0.7, 0.08, 3.2);
            for (int i = -1; i <= 1; i++)
                box(Blocks.f_50498_, sx * 1.32, 0.1, i * 1.0, 0.04, 0.3, 0.3); // track studs
        }
        // hull
        box(Blocks.f_50503_, 0, 0.35, 0, 1.8, 0.45, 3.0);
        box(Blocks.f_50503_, 0, 0.45, 1.5, 1.7, 0.3, 0.4);   // front slope
        box(Blocks.f_50503_, 0, 0.8, -0.1, 1.3, 0.4, 1.4);   // low turret block
        // cannon
        box(Blocks.f_50505_, 0, 0.9, 1.5, 0.18, 0.18, 1.8);
        // turret top details
        box(Blocks.f_50505_, 0, 1.2, -0.3, 0.4, 0.08, 0.4);
        box(Blocks.f_50495_, 0, 0.5, 1.72, 0.4, 0.06, 0.04);
    }

    private void tfJet() {
        // fuselage
        box(Blocks.f_50505_, 0, 0.35, 0, 0.8, 0.5, 3.6);
        // nose
        box(Blocks.f_50505_, 0, 0.35, 2.0, 0.5, 0.35, 0.7);
        // cockpit
        box(Blocks.f_50495_, 0, 0.65, 0.7, 0.5, 0.3, 1.0);
        // main wings
        box(Blocks.f_50497_, 0, 0.4, -0.3, 3.8, 0.08, 1.6);
        box(Blocks.f_50505_, 0, 0.45, 0.5, 1.2, 0.05, 0.4);
        // tail
        box(Blocks.f_50497_, 0, 0.45, -1.7, 1.8, 0.06, 0.5);
        // Per side: a vertical tail fin, an engine with a smaller box 0.2 behind it, and one
        // landing leg.
        for (int sx = -1; sx <= 1; sx += 2) {
            // vertical tail
            box(Blocks.f_50497_, sx * 0.4, 0.8, -1.5, 0.08, 0.7, 0.6);
            // engine
            box(Blocks.f_50505_, sx * 0.2, 0.35, -1.9, 0.3, 0.3, 0.3);
            box(Blocks.f_50543_, sx * 0.2, 0.35, -2.1, 0.2, 0.2, 0.1);
            // landing gear
            box(Blocks.f_50505_, sx * 0.3, 0, 0.5, 0.15, 0.3, 0.3);
        }
        // Front landing leg on the centreline; with the two side legs at z 0.5 it makes three
        // supports.
        box(Blocks.f_50505_, 0, 0, 1.2, 0.15, 0.3, 0.3);
    }
}
