// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.VecDeltaCodec;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 0;

    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public boolean f_19862_;

    private final EntityType<?> type;
    private final Level level;
    private int id = ++nextId;
    private double x, y, z;
    private float yRot, xRot, maxUpStep = 0.6f;
    private Vec3 delta = Vec3.f_82478_;
    private boolean onGround, removed, shiftKeyDown;
    private EntityDimensions dimensions;
    private AABB bb;
    @Nullable private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final VecDeltaCodec positionCodec = new VecDeltaCodec();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<ClientGamePacketListener> m_5654_();

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    /** As the spawn packet gives the client's copy the server's id. */
    public void setId(int id) { this.id = id; }
    public SynchedEntityData getEntityData() { return f_19804_; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        this.bb = dimensions.m_20393_(new Vec3(x, y, z));
    }

    /**
     * Sets only the old position; the game also copies the current rotation into the old rotation
     * fields.
     */
    public void setOldPosAndRot() { f_19854_ = x; f_19855_ = y; f_19856_ = z; }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    public Vec3 m_20184_() { return delta; }
    public void m_20256_(Vec3 v) { this.delta = v; }
    public void m_20334_(double x, double y, double z) { this.delta = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }

    /**
     * Only the water tag gets a height here, measured down from one level-wide water surface.
     */
    public double m_204036_(TagKey<Fluid> fluid) {
        return fluid.equals(FluidTags.f_13131_) ? Math.max(0, level.getWaterSurface() - y) : 0;
    }
    public boolean m_20069_() { return m_204036_(FluidTags.f_13131_) > 0; }

    public void m_274367_(float step) { this.maxUpStep = step; }
    public float maxUpStep() { return maxUpStep; }

    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }
    public void m_6210_() { dimensions = m_6972_(m_20089_()); m_6034_(x, y, z); }
    /**
     * Always standing here; the game reads the pose from synced entity data.
     */
    public Pose m_20089_() { return Pose.STANDING; }
    public float m_20205_() { return dimensions.width; }
    public float m_20206_() { return dimensions.height; }

    public void m_7350_(EntityDataAccessor<?> key) {}
    public boolean m_6087_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_142535_(float dist, float mult, DamageSource src) { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only removal makes the entity immune here; the game also honours its invulnerable flag.
     */
    public boolean m_6673_(DamageSource source) { return removed; }
    public boolean m_213877_() { return removed; }

    /** Removes the entity: its riders get off, and the level lets it go on its next tick. */
    public void m_146870_() { m_20153_(); removed = true; }

    /**
     * Empty here; the game's tick runs the base entity tick.
     */
    public void m_8119_() {}

    public boolean m_6109_() {
        return m_6688_() instanceof Player p ? p.isLocalPlayer() : !level.f_46443_;
    }

    /** Moves the box axis by axis (y, x, z), stopping at solid cells. */
    public void m_6478_(MoverType type, Vec3 d) {
        // The mover type and maxUpStep are ignored, so the entity never steps up onto a block as
        // it does in the game.
        double dy = level.collide(bb, 1, d.f_82480_);
        AABB b = bb.move(0, dy, 0);
        double dx = level.collide(b, 0, d.f_82479_);
        b = b.move(dx, 0, 0);
        double dz = level.collide(b, 2, d.f_82481_);
        b = b.move(0, 0, dz);
        onGround = d.f_82480_ < 0 && dy != d.f_82480_;
        f_19862_ = dx != d.f_82479_ || dz != d.f_82481_;
        if (dy != d.f_82480_) delta = new Vec3(delta.f_82479_, 0, delta.f_82481_);
        m_6034_((b.minX + b.maxX) / 2, b.minY, (b.minZ + b.maxZ) / 2);
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        // Unlike the game, no pickup delay is set on the dropped item.
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    // ---- riding ----

    @Nullable public LivingEntity m_6688_() { return null; }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
    public double m_6048_() { return m_20206_() * 0.75; }
    public double m_6049_() { return 0; }

    protected void m_19956_(Entity passenger, MoveFunction f) {
        if (m_20363_(passenger)) f.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
    }

    protected void m_20351_(Entity passenger) { passengers.remove(passenger); }

    public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(x, bb.maxY, z); }

    public boolean m_20329_(Entity v) {
        if (v == vehicle || !v.m_7310_(this)) return false;
        if (vehicle != null) m_8127_();
        vehicle = v;
        v.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle == null) return;
        Entity v = vehicle;
        vehicle = null;
        v.m_20351_(this);
    }

    public void m_20153_() { for (Entity p : m_20197_()) p.m_8127_(); }

    /** A passenger's tick: its vehicle places it. */
    public void rideTick() { if (vehicle != null) vehicle.m_19956_(this, Entity::m_6034_); }

    @Nullable public Entity m_20202_() { return vehicle; }
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    @Nullable public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }

    public double m_20280_(Entity e) {
        double dx = x - e.x, dy = y - e.y, dz = z - e.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_36341_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public VecDeltaCodec m_217001_() { return positionCodec; }

    // ---- save ----

    public CompoundTag saveWithoutId(CompoundTag tag) { m_7380_(tag); return tag; }
    /**
     * Like saveWithoutId, this handles only subclass data; the game also covers position, motion,
     * rotation and UUID.
     */
    public void load(CompoundTag tag) { m_7378_(tag); }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
