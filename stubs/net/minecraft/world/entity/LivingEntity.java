// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** Forward input (+1 W, -1 S) and strafe input (+1 A, -1 D). */
    public float f_20902_, f_20900_;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public abstract ItemStack m_21120_(InteractionHand hand);
    public abstract Iterable<ItemStack> m_6168_();

    /**
     * Replaces any instance of the same effect; the game first checks that the entity can take the
     * effect and merges it with an existing one.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }

    /** On the server the rider steps off where its vehicle says. */
    @Override
    public void m_8127_() {
        Entity v = m_20202_();
        super.m_8127_();
        if (v != null && !m_9236_().f_46443_) {
            Vec3 p = v.m_7688_(this);
            m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
        }
    }

    @Override protected void m_8097_() {}
    /**
     * Empty here; the game's LivingEntity saves health and effects.
     */
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
