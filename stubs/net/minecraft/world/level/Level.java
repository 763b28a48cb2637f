// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flat world: every cell with y below 0 is solid, plus the cells the host adds; water fills
 * from y 0 up to the water surface (0 = no water).
 */
public abstract class Level {
    private static final double EPS = 1e-7;
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solids = new HashSet<>();
    private double waterSurface;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    @Nullable public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id) return e;
        return null;
    }

    public boolean m_7967_(Entity e) { return entities.add(e); }
    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    /**
     * The body is empty, so no sound plays or is sent, unlike Minecraft's level.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {}

    public void addSolid(BlockPos pos) { solids.add(pos); }
    public void setWaterSurface(double y) { waterSurface = y; }
    public double getWaterSurface() { return waterSurface; }

    public boolean isSolid(int x, int y, int z) { return y < 0 || solids.contains(new BlockPos(x, y, z)); }

    private static int lo(double v) { return (int) Math.floor(v + EPS); }
    private static int hi(double v) { return (int) Math.floor(v - EPS); }

    /**
     * Only solid cells block here; Minecraft also checks block shapes, colliding entities such as
     * boats, and the world border.
     */
    public boolean m_45756_(@Nullable Entity entity, AABB b) {
        for (int x = lo(b.minX); x <= hi(b.maxX); x++)
            for (int y = lo(b.minY); y <= hi(b.maxY); y++)
                for (int z = lo(b.minZ); z <= hi(b.maxZ); z++)
                    if (isSolid(x, y, z)) return false;
        return true;
    }

    /** How far the box may move by `amount` along an axis (0 x, 1 y, 2 z) before a solid cell stops it. */
    public double collide(AABB b, int axis, double amount) {
        if (amount == 0) return 0;
        double[] min = {b.minX, b.minY, b.minZ}, max = {b.maxX, b.maxY, b.maxZ};
        double from = amount > 0 ? max[axis] : min[axis];
        if (amount > 0) max[axis] += amount; else min[axis] += amount;
        for (int x = lo(min[0]); x <= hi(max[0]); x++)
            for (int y = lo(min[1]); y <= hi(max[1]); y++)
                for (int z = lo(min[2]); z <= hi(max[2]); z++) {
                    if (!isSolid(x, y, z)) continue;
                    int cell = axis == 0 ? x : axis == 1 ? y : z;
                    double limit = amount > 0 ? cell - from : cell + 1 - from;
                    if (amount > 0 && limit >= -EPS) amount = Math.min(amount, Math.max(0, limit));
                    if (amount < 0 && limit <= EPS) amount = Math.max(amount, Math.min(0, limit));
                }
        return amount;
    }

    /** The first solid cell (or water surface, with Fluid.ANY) on the segment, else a miss at its end. */
    public BlockHitResult clip(Vec3 from, Vec3 to, ClipContext.Fluid fluid) {
        double prev = 0;
        for (int i = 1; i <= 1000; i++) {
            double t = i / 1000.0;
            if (stops(at(from, to, t), fluid)) {
                double a = prev, b = t;
                for (int k = 0; k < 30; k++) {
                    double m = (a + b) / 2;
                    if (stops(at(from, to, m), fluid)) b = m; else a = m;
                }
                return new BlockHitResult(at(from, to, b), false);
            }
            prev = t;
        }
        return new BlockHitResult(to, true);
    }

    private static Vec3 at(Vec3 a, Vec3 b, double t) {
        return new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, a.f_82480_ + (b.f_82480_ - a.f_82480_) * t,
                a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
    }

    private boolean stops(Vec3 p, ClipContext.Fluid fluid) {
        return isSolid((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_))
                || fluid == ClipContext.Fluid.ANY && p.f_82480_ < waterSurface;
    }

    /** One game tick: each entity that rides nothing ticks, then its riders are placed by it. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) {
            if (e.m_20202_() != null || e.m_213877_()) continue;
            e.setOldPosAndRot();
            e.f_19797_++;
            e.m_8119_();
            for (Entity p : e.m_20197_()) {
                p.setOldPosAndRot();
                p.f_19797_++;
                p.rideTick();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
