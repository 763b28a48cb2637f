package com.pelvivo;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Veículo dirigível genérico, descrito por um {@link VehicleKind}: terrestre, avião, helicóptero,
 * barco ou submarino. Suporta combustível (FUEL), transformação carro↔robô (para os veículos
 * {@link VehicleKind#canTransform()}), dois assentos, trancamento por chave e armazenamento.
 *
 * O movimento é simulado no lado que controla a entidade; o modo robô e o combustível são
 * sincronizados por dados de entidade.
 */
@SuppressWarnings("null")
public class VehicleEntity extends Entity {

    /**
     * Fuel is always clamped to 0..MAX_FUEL by setFuel. One gas can adds 50, so two cans fill an
     * empty tank, and the HUD percentage is fuel / MAX_FUEL * 100.
     */
    public static final float MAX_FUEL = 100f;
    /** Assentos do veículo: motorista + 1 passageiro. */
    public static final int SEATS = 2;

    // ---- DataParameters (sincronizados) ----
    private static final EntityDataAccessor<Float> FUEL =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135029_);
    /** true = modo robô. Só tem efeito para veículos canTransform. */
    private static final EntityDataAccessor<Boolean> ROBOT =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);

    /** Hitbox do robô. */
    private static final EntityDimensions ROBOT_DIM = EntityDimensions.m_20395_(2.0f, 3.6f);
    /** Duração (ticks) da animação de transformação. */
    private static final int ANIM_TICKS = 12;

    /**
     * kind is assigned only after super(type, level) returns. Any overridable method that runs
     * during that super call sees kind as null, which is why isRobot, m_6972_ and m_7350_ check it
     * before use.
     */
    public final VehicleKind kind;
    /**
     * Set by requestJump and cleared on every movement tick, whether used or not, so a request
     * never carries over to a later tick.
     */
    private boolean jumpRequested = false;

    /** Progresso da animação de transformação (ticks restantes); 0 = estável. */
    private int animTicks = 0;
    /** Velocidade escalar com inércia, compartilhada entre carro e robô. */
    private double speed = 0.0;

    /** Posição do último tick de combustível (server), para gastar conforme a distância percorrida. */
    private double fuelX, fuelY, fuelZ;
    /**
     * False means the next burnFuel call takes the current position as its base. Distance covered
     * while driverless is therefore never charged to the next driver.
     */
    private boolean fuelPosSet = false;

    /** Carga guardada (até 54 espaços). */
    private final SimpleContainer cargo = new SimpleContainer(54);
    /** Caçamba instalada: 0 = nenhuma, 1 = pequena (27), 2 = grande (54). */
    private int cargoLevel = 0;
    /** Nível de melhoria de armazenamento (índice em kind.storage()). */
    private int storageTier = 0;

    /** Trancamento (null = destrancado). Quem tem a chave com este UUID pode dirigir. */
    @Nullable
    private UUID lockId = null;

    /** Ticks até reenviar a posição ao cliente (server), após desmontar. */
    private int resync = 0;

    public VehicleEntity(EntityType<?> type, Level level, VehicleKind kind) {
        super(type, level);
        this.kind = kind;
        if (kind.isLand()) this.m_274367_(1.0f); // degraus baixos
    }

    // ---- Dados sincronizados ----

    @Override
    protected void m_8097_() {
        // New vehicles start with a full tank. Loading overrides this only when the saved tag has
        // a Fuel entry.
        this.f_19804_.m_135372_(FUEL, MAX_FUEL);
        this.f_19804_.m_135372_(ROBOT, false);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Goes through setFuel, so an out-of-range saved value is clamped to 0..MAX_FUEL.
        if (tag.m_128441_("Fuel")) this.setFuel(tag.m_128457_("Fuel"));
        // The saved Robot entry can only switch robot mode on. Otherwise the false default from
        // m_8097_ stays.
        if (tag.m_128471_("Robot")) this.f_19804_.m_135381_(ROBOT, true);
        // Not clamped. capacity() treats any value other than 1 or 2 as no bed and falls back to
        // the storage tier.
        this.cargoLevel = tag.m_128451_("CargoLevel");
        // Kept to a valid index of kind.storage(). For example, a three-entry table allows 0..2.
        this.storageTier = Mth.m_14045_(tag.m_128451_("StorageTier"), 0, this.kind.storage().length - 1);
        // The container always has 54 slots whatever the capacity. Slots beyond the capacity are
        // emptied only by shrinkToCapacity.
        if (tag.m_128441_("Cargo")) this.cargo.m_7797_(tag.m_128437_("Cargo", 10));
        if (tag.m_128403_("Lock")) this.lockId = tag.m_128342_("Lock");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Fuel", this.getFuel());
        tag.m_128379_("Robot", this.isRobot());
        tag.m_128405_("CargoLevel", this.cargoLevel);
        tag.m_128405_("StorageTier", this.storageTier);
        tag.m_128365_("Cargo", this.cargo.m_7927_());
        if (this.lockId != null) tag.m_128362_("Lock", this.lockId);
    }

    public float getFuel() {
        return this.f_19804_.m_135370_(FUEL);
    }

    public void setFuel(float fuel) {
        this.f_19804_.m_135381_(FUEL, Mth.m_14036_(fuel, 0f, MAX_FUEL));
    }

    /** Trava o veículo para o dono desta chave. */
    public void setLockId(@Nullable UUID id) {
        this.lockId = id;
    }

    // ---- Render / física ----

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override public boolean m_6087_() { return true; }
    @Override public boolean m_5829_() { return false; }
    @Override public boolean m_142535_(float dist, float mult, DamageSource src) { return false; }

    @Override
    protected boolean m_7310_(Entity passenger) {
        // Accepts a rider only while fewer than SEATS are aboard. The first rider in the list is
        // the driver.
        return this.m_20197_().size() < SEATS;
    }

    // ---- Transformação carro ↔ robô ----

    /** Se está em modo robô. Veículos sem canTransform ficam sempre no modo carro. */
    public boolean isRobot() {
        return this.kind != null && this.kind.canTransform() && this.f_19804_.m_135370_(ROBOT);
    }

    /** Solicita um pulo do robô (consumido no tick de movimento). */
    public void requestJump() {
        this.jumpRequested = true;
    }

    /** Progresso 0..1 da animação de transformação (1 = concluída), para o renderer. */
    public float getTransformProgress(float pt) {
        // Example with ANIM_TICKS = 12: animTicks 12 at pt 0 gives 0, and animTicks 6 at pt 0.5
        // gives 1 - 5.5/12 ≈ 0.54. The clamp keeps the result within 0..1.
        if (this.animTicks <= 0) return 1f;
        return Mth.m_14036_(1f - (this.animTicks - pt) / ANIM_TICKS, 0f, 1f);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Also checks f_19804_, because this can run before construction has finished.
        if (this.kind != null && this.f_19804_ != null && this.isRobot()) return ROBOT_DIM;
        return super.m_6972_(pose);
    }

    /** Ao mudar o modo robô: recalcula hitbox e altura de degrau; no cliente, inicia a animação. */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ROBOT.equals(key) && this.kind != null) {
            this.m_6210_(); // recalcula a hitbox
            // Same step heights as in toggleRobot. The two places must stay in step.
            this.m_274367_(this.isRobot() ? 1.6f : (this.kind.isLand() ? 1.0f : 0.6f));
            // Only the client counts animTicks down, in m_8119_. The server never plays the
            // animation.
            if (this.m_9236_().f_46443_) this.animTicks = ANIM_TICKS; // toca a animação no cliente
        }
        super.m_7350_(key);
    }

    /** Alterna carro ↔ robô (só em canTransform, no servidor). Feedback + sincronia automática. */
    public void toggleRobot(Player p) {
        // Mode changes are decided on the server only. The client sees them through the synced
        // ROBOT value.
        if (!this.kind.canTransform() || this.m_9236_().f_46443_) return;
        boolean toRobot = !this.isRobot();
        if (toRobot) {
            // Evita ficar preso num teto baixo: confere se o corpo alto cabe na posição atual.
            AABB box = ROBOT_DIM.m_20393_(this.m_20182_());
            if (!this.m_9236_().m_45756_(this, box)) {
                say(p, "Sem espaço para se transformar.");
                return;
            }
        }
        this.f_19804_.m_135381_(ROBOT, toRobot);
        this.m_6210_();
        this.m_274367_(toRobot ? 1.6f : (this.kind.isLand() ? 1.0f : 0.6f));
        // Momentum is dropped because car and robot use different speed limits and acceleration.
        this.speed = 0;
        this.m_20256_(Vec3.f_82478_);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0,
                    this.m_20189_(), 30, 0.7, 0.9, 0.7, 0.05);
        }
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12009_, SoundSource.NEUTRAL, 1.2f, 0.8f);
        say(p, toRobot ? "Modo robô!" : "Modo carro!");
    }

    // ---- Chaves e trancamento ----

    private boolean isMatchingKey(ItemStack s) {
        // Never matches while unlocked. The key must carry a Lock UUID equal to this vehicle's.
        return this.lockId != null && s.m_150930_(VeiculosMod.KEY.get()) && s.m_41782_()
                && s.m_41783_().m_128403_("Lock") && s.m_41783_().m_128342_("Lock").equals(this.lockId);
    }

    /** Tem a chave correta (ou o veículo está destrancado)? */
    private boolean hasKey(Player p) {
        if (this.lockId == null) return true;
        // Only the two lists scanned here count. A key held anywhere else does not unlock.
        for (ItemStack s : p.m_150109_().f_35974_) if (isMatchingKey(s)) return true;
        for (ItemStack s : p.m_150109_().f_35976_) if (isMatchingKey(s)) return true; // mão secundária
        return false;
    }

    /** Pode mexer (estribar/usar/dirigir)? A chave libera; o criativo passa. */
    private boolean canUse(Player p) {
        // The call here lets creative players through even without the key.
        return this.lockId == null || hasKey(p) || p.m_7500_();
    }

    private static void say(Player p, String s) {
        p.m_5661_(Component.m_237113_(s), true);
    }

    /** Usa a chave: destrancado, cria o trancamento; trancado, a chave certa destrava. */
    private void toggleLock(Player player, ItemStack held) {
        // Locking reuses a UUID already on the key, so one key can lock several vehicles. A blank
        // key gets a fresh random UUID written to it.
        CompoundTag t = held.m_41784_();
        if (this.lockId == null) {
            UUID id = t.m_128403_("Lock") ? t.m_128342_("Lock") : UUID.randomUUID();
            t.m_128362_("Lock", id);
            this.lockId = id;
            say(player, "Veículo trancado: agora só quem tem a sua chave dirige.");
        } else if (isMatchingKey(held)) {
            this.lockId = null;
            say(player, "Veículo destrancado.");
        } else {
            say(player, "Esta chave não serve para este veículo.");
        }
    }

    // ---- Armazenamento (caçamba + melhorias) ----

    /** Com caçamba, ela define a capacidade; sem caçamba, vale o nível de melhoria do tipo. */
    private int capacity() {
        // A bed overrides the tier table entirely. Without one, for example, a table {9, 18, 27}
        // at tier 1 gives 18.
        if (this.cargoLevel == 1) return 27;
        if (this.cargoLevel == 2) return 54;
        int[] t = this.kind.storage();
        return t[Math.min(this.storageTier, t.length - 1)];
    }

    /** Solta os itens que excedem a capacidade (ao remover caçamba/melhoria). */
    private void shrinkToCapacity() {
        // Everything from slot capacity() up to 53 is spilled as a copy, then cleared. Removing a
        // large bed with an 18-slot tier left spills slots 18..53.
        for (int i = this.capacity(); i < this.cargo.m_6643_(); i++) {
            ItemStack st = this.cargo.m_8020_(i);
            if (!st.m_41619_()) {
                this.m_19983_(st.m_41777_());
                this.cargo.m_6836_(i, ItemStack.f_41583_);
            }
        }
    }

    /** Solta a carga, a caçamba e as melhorias instaladas. */
    private void dropCargo() {
        Containers.m_19002_(this.m_9236_(), this.m_20183_(), this.cargo);
        // Cleared after spilling so the same contents cannot be dropped twice.
        this.cargo.m_6211_();
        if (this.cargoLevel > 0) {
            this.m_19983_(new ItemStack(this.cargoLevel == 1 ? VeiculosMod.CARGO_SMALL.get() : VeiculosMod.CARGO_LARGE.get()));
        }
        // One upgrade item comes back per tier, matching the one item consumed per tier step.
        for (int i = 0; i < this.storageTier; i++) {
            this.m_19983_(new ItemStack(VeiculosMod.STORAGE_UPGRADE.get()));
        }
        this.cargoLevel = 0;
        this.storageTier = 0;
    }

    /** Abre o armazenamento com a capacidade atual. */
    private void openCargo(Player player) {
        final int cap = this.capacity();
        // Rows are capacity divided by 9, rounded up, with at least 1. So 27 gives 3 rows, 10
        // gives 2, and 0 gives 1.
        final int rows = Math.max(1, (cap + 8) / 9);
        player.m_5893_(new SimpleMenuProvider(
                (id, inv, p) -> new VehicleMenu(id, inv, this.cargo, rows, cap),
                Component.m_237113_("Armazenamento (" + cap + ")")));
    }

    /** Converte em item (preserva combustível e trava) e solta a carga. */
    private void dropAsItem() {
        // Fuel and lock are written onto the item so they travel with it.
        ItemStack drop = new ItemStack(this.kind.item());
        CompoundTag t = drop.m_41784_();
        t.m_128350_("Fuel", this.getFuel());
        if (this.lockId != null) t.m_128362_("Lock", this.lockId);
        this.m_19983_(drop);
        dropCargo();
    }

    /**
     * Branch order matters. Gas can, key, screwdriver, upgrade and bed items are handled before
     * sneaking, so holding one of them never opens storage. Mounting comes last.
     */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        boolean client = this.m_9236_().f_46443_;

        // Abastecer com galão (clique direito, se o tanque não estiver cheio).
        if (held.m_150930_(VeiculosMod.GAS_CAN.get()) && this.getFuel() < MAX_FUEL) {
            if (!client) {
                this.setFuel(this.getFuel() + 50f);
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_11778_, SoundSource.NEUTRAL, 1.0f, 1.0f);
            }
            return InteractionResult.m_19078_(client);
        }

        // Chave: trava/destrava (não consome).
        if (held.m_150930_(VeiculosMod.KEY.get())) {
            // No canUse check here. Permission is decided inside toggleLock by the key's UUID.
            if (!client) toggleLock(player, held);
            return InteractionResult.m_19078_(client);
        }

        // Chave de fenda: remove a caçamba ou uma melhoria (solta como item) — só com o veículo destravado para você.
        if (held.m_150930_(VeiculosMod.SCREWDRIVER.get())) {
            if (!client) {
                if (!canUse(player)) {
                    say(player, "Veículo trancado.");
                } else if (this.cargoLevel > 0) {
                    ItemStack back = new ItemStack(this.cargoLevel == 1
                            ? VeiculosMod.CARGO_SMALL.get() : VeiculosMod.CARGO_LARGE.get());
                    // cargoLevel must be zeroed before shrinkToCapacity so the spill uses the new,
                    // smaller capacity.
                    this.cargoLevel = 0;
                    this.shrinkToCapacity();
                    this.m_19983_(back);
                    say(player, "Caçamba removida. Espaços agora: " + this.capacity());
                } else if (this.storageTier > 0) {
                    // Same ordering: lower the tier first, then spill against the reduced
                    // capacity.
                    this.storageTier--;
                    this.shrinkToCapacity();
                    this.m_19983_(new ItemStack(VeiculosMod.STORAGE_UPGRADE.get()));
                    say(player, "Melhoria removida. Espaços agora: " + this.capacity());
                } else {
                    say(player, "Não há nada para remover.");
                }
            }
            return InteractionResult.m_19078_(client);
        }

        // Melhoria de armazenamento: sobe um nível (até o último do tipo), consome 1 item.
        if (held.m_150930_(VeiculosMod.STORAGE_UPGRADE.get())) {
            if (!client) {
                int[] t = this.kind.storage();
                if (!canUse(player)) {
                    say(player, "Veículo trancado.");
                } else if (this.storageTier >= t.length - 1) {
                    say(player, "Armazenamento no máximo (" + t[this.storageTier] + "). Instale uma caçamba para ter mais.");
                } else {
                    this.storageTier++;
                    if (!player.m_150110_().f_35937_) held.m_41774_(1);
                    say(player, "Armazenamento melhorado: " + t[this.storageTier] + " espaços.");
                }
            }
            return InteractionResult.m_19078_(client);
        }

        // Caçamba: pequena (27) ou grande (54). Só uma por vez (troque com a chave de fenda).
        boolean small = held.m_150930_(VeiculosMod.CARGO_SMALL.get());
        boolean large = held.m_150930_(VeiculosMod.CARGO_LARGE.get());
        if (small || large) {
            if (!client) {
                if (!canUse(player)) {
                    say(player, "Veículo trancado.");
                } else if (this.cargoLevel != 0) {
                    say(player, "Já tem caçamba. Use a chave de fenda para trocar.");
                } else {
                    this.cargoLevel = small ? 1 : 2;
                    if (!player.m_150110_().f_35937_) held.m_41774_(1);
                    say(player, small ? "Caçamba pequena instalada (27 espaços)." : "Caçamba grande instalada (54 espaços).");
                }
            }
            return InteractionResult.m_19078_(client);
        }

        // Armazenamento: ABRIR requer agachar (shift). Sem shift, montar normalmente.
        if (player.m_36341_()) {
            if (!client) {
                if (!canUse(player)) say(player, "Veículo trancado.");
                else openCargo(player);
            }
            return InteractionResult.m_19078_(client);
        }

        // Entrada no veículo.
        if (client) return InteractionResult.SUCCESS;
        if (this.m_20197_().size() >= SEATS) return InteractionResult.PASS;
        // Trancado: sem a chave, só entra se o motorista atual tiver a chave.
        if (this.lockId != null && !canUse(player)) {
            LivingEntity d = this.m_6688_();
            if (!(d instanceof Player dp) || !hasKey(dp)) {
                say(player, "Veículo trancado.");
                return InteractionResult.CONSUME;
            }
        }
        return player.m_20329_(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        // Só quem pode usar (chave ou criativo) destrói e recoleta o veículo.
        if (!this.m_9236_().f_46443_ && !this.m_213877_() && source.m_7639_() instanceof Player p && !this.m_20363_(p)) {
            if (!canUse(p)) {
                say(p, "Veículo trancado.");
                // Reported as handled, so a locked vehicle absorbs the hit and stays.
                return true;
            }
            // With the abilities flag checked here set, only cargo and fittings drop, with no
            // vehicle item. Otherwise the vehicle drops as an item with its fuel and lock.
            if (p.m_150110_().f_35937_) {
                this.dropCargo();
            } else {
                this.dropAsItem();
            }
            this.m_146870_();
        }
        return true;
    }

    // ---- Passageiros: motorista é o primeiro ----

    @Nullable
    public LivingEntity m_6688_() {
        // The first passenger is the driver. A non-living first passenger means no driver.
        return this.m_146895_() instanceof LivingEntity le ? le : null;
    }

    @Override
    public double m_6048_() {
        // Altura do assento: robô fica mais alto; demais usam a altura definida no tipo.
        return this.isRobot() ? 1.6 : this.kind.seatHeight;
    }

    /**
     * 2 assentos: motorista (0) e passageiro (1). Tandem = um atrás do outro; demais = lado a lado.
     */
    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
        if (!this.m_20363_(passenger)) return;
        int idx = this.m_20197_().indexOf(passenger);
        double lat = 0, lon = 0;
        if (this.kind.tandem()) {
            // motorista na frente (+lon), passageiro atrás (-lon), alinhados.
            lon = (idx == 0) ? 0.15 : -0.65;
        } else {
            // 2 bancos lado a lado, olhando para a frente.
            lat = (idx == 0) ? 0.3 : -0.3;
        }
        // At yaw 90° this works out to x = X - lon and z = Z + lat.
        float yr = this.m_146908_() * ((float) Math.PI / 180f);
        double x = this.m_20185_() + Mth.m_14089_(yr) * lat - Mth.m_14031_(yr) * lon;
        double z = this.m_20189_() + Mth.m_14031_(yr) * lat + Mth.m_14089_(yr) * lon;
        double y = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
        callback.m_20372_(passenger, x, y, z);
    }

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        // Dismounting stops the vehicle, so a driverless vehicle does not keep rolling.
        this.speed = 0;
        this.m_20256_(Vec3.f_82478_);
        if (!this.m_9236_().f_46443_) {
            // Counted down in serverTick. The position packet goes out two ticks later.
            this.resync = 2; // reenvia a posição ao cliente após desmontar
            // Submarino: remove os efeitos de quem sai.
            if (this.kind.isSub() && passenger instanceof LivingEntity le) {
                le.m_21195_(MobEffects.f_19611_);
                le.m_21195_(MobEffects.f_19608_);
            }
        }
    }

    /** Onde colocar o jogador ao sair: bem pro lado, verificando que não cai dentro do veículo. */
    @Override
    public Vec3 m_7688_(LivingEntity passenger) {
        // The exit point is half the vehicle width plus 0.9 from the centre.
        double side = this.m_20205_() / 2.0 + 0.9;
        float yr = this.m_146908_() * ((float) Math.PI / 180f);
        double rx = -Mth.m_14089_(yr), rz = -Mth.m_14031_(yr); // direita
        // ordem de tentativa: lado conforme o id do passageiro, depois o oposto, depois por cima
        double first = ((passenger.m_19879_() & 1) == 0) ? 1 : -1;
        for (double sgn : new double[]{first, -first}) {
            for (double dy : new double[]{0, 1}) {
                Vec3 c = new Vec3(this.m_20185_() + rx * side * sgn, this.m_20186_() + dy,
                        this.m_20189_() + rz * side * sgn);
                if (this.m_9236_().m_45756_(passenger, passenger.m_6972_(passenger.m_20089_()).m_20393_(c))) {
                    return c;
                }
            }
        }
        // acima do teto, sem encostar no veículo
        return new Vec3(this.m_20185_(), this.m_20186_() + this.m_20206_() + 0.1, this.m_20189_());
    }

    // ---- Bônus de combustível com o set completo de piloto ----

    private static boolean hasFullPilotSet(LivingEntity e) {
        // Every armour slot must be pilot armour. An empty slot holds no ArmorItem and fails the
        // check.
        for (ItemStack s : e.m_6168_()) {
            if (!(s.m_41720_() instanceof ArmorItem a)
                    || a.m_40401_() != PilotArmorMaterial.PILOT) return false;
        }
        return true;
    }

    // ---- Loop de movimento (física única: veículo e robô) ----

    /** Avisa o(s) passageiro(s) e solta o veículo como item ao cair na água. */
    private void crashIntoWater() {
        // Riders are messaged first, while the passenger list is still filled.
        for (Entity e : this.m_20197_()) {
            if (e instanceof Player p) say(p, "O veículo caiu na água!");
        }
        this.m_20153_();
        this.dropAsItem();
        this.m_146870_();
    }

    /** Ações do servidor por tick: ressincronizar, queda na água, trancamento, efeitos do submarino e combustível. */
    private void serverTick(@Nullable LivingEntity driver) {
        // Fires once, on the tick resync reaches zero.
        if (this.resync > 0 && --this.resync == 0 && this.m_9236_() instanceof ServerLevel sl) {
            sl.m_7726_().m_8445_(this, new ClientboundTeleportEntityPacket(this));
        }

        // Avião/helicóptero caindo na água: avisa e some, soltando o item.
        if ((this.kind.isPlane() || this.kind.isHeli()) && !this.isRobot() && this.m_20069_()) {
            crashIntoWater();
            return;
        }

        // Trancamento: só quem tem a chave dirige.
        if (this.lockId != null && driver instanceof Player p && !canUse(p)) {
            say(p, "Você precisa da chave deste veículo para dirigir.");
            p.m_8127_();
            return;
        }

        // Submarino (a cada 10 ticks): tripulantes recebem efeitos.
        if (this.kind.isSub() && this.f_19797_ % 10 == 0) {
            for (Entity e : this.m_20197_()) {
                if (e instanceof LivingEntity le) {
                    le.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, true, false, false));
                    le.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 400, 0, true, false, false));
                }
            }
        }

        burnFuel(driver);
    }

    /**
     * Com motorista, gasta combustível conforme a distância percorrida mais um gasto ocioso, e
     * mostra o marcador. Com o set completo de piloto, consome 75%.
     */
    private void burnFuel(@Nullable LivingEntity driver) {
        if (driver == null) {
            this.fuelPosSet = false;
            return;
        }
        if (!this.fuelPosSet) { this.fuelX = this.m_20185_(); this.fuelY = this.m_20186_(); this.fuelZ = this.m_20189_(); this.fuelPosSet = true; }
        double dx = this.m_20185_() - this.fuelX, dy = this.m_20186_() - this.fuelY, dz = this.m_20189_() - this.fuelZ;
        this.fuelX = this.m_20185_(); this.fuelY = this.m_20186_(); this.fuelZ = this.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        float f = this.getFuel();
        if (f > 0) {
            // Example with burnPerBlock 0.02 and idleBurn 0.001: moving 0.5 blocks costs 0.011 a
            // tick, or 0.00825 with the pilot set. Any overshoot below zero is clamped by setFuel.
            double use = dist * this.kind.burnPerBlock + this.kind.idleBurn;
            if (hasFullPilotSet(driver)) use *= 0.75; // piloto: -25% de consumo
            this.setFuel((float) (f - use));
        }

        // The HUD refreshes every 5 ticks. For example, 42.4 fuel shows "42%", and anything below
        // 15 is shown in red.
        if (this.f_19797_ % 5 == 0 && driver instanceof ServerPlayer sp) {
            float cur = this.getFuel();
            Component msg = cur <= 0
                    ? Component.m_237113_("Sem gasolina!").m_130940_(ChatFormatting.RED)
                    : Component.m_237113_("Gasolina: " + Math.round(cur / MAX_FUEL * 100) + "%")
                            .m_130940_(cur < 15 ? ChatFormatting.RED : ChatFormatting.WHITE);
            sp.m_5661_(msg, true);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Contadores da animação de transformação (lado cliente).
        if (this.m_9236_().f_46443_ && this.animTicks > 0) this.animTicks--;

        LivingEntity driver = this.m_6688_();

        if (!this.m_9236_().f_46443_) {
            this.serverTick(driver);
            // serverTick may have removed the vehicle, for example after a water crash.
            if (this.m_213877_()) return; // foi removido
        }

        // Only the side for which this check holds simulates movement. Elsewhere a pending jump is
        // discarded so it cannot fire later.
        if (!this.m_6109_()) {
            this.jumpRequested = false;
            return;
        }

        // Parâmetros efetivos: modo robô usa atributos próprios (pode pular).
        final boolean robot = this.isRobot();
        final double maxSpd = robot ? this.kind.robotSpeed() : this.kind.maxSpeed;
        final double acc = robot ? 0.03 : this.kind.accel;
        final float trn = robot ? 5.0f : this.kind.turn;

        // Sem gasolina, o motor não funciona: não acelera.
        final boolean engine = driver != null && this.getFuel() > 0;
        // An empty tank zeroes throttle only. Steering still applies except on helicopters, whose
        // grip needs the engine.
        float throttle = engine ? driver.f_20902_ : 0; // W acelera, S freia/ré
        float steer = driver != null ? driver.f_20900_ : 0;
        final boolean plane = this.kind.isPlane() && !robot;
        final boolean heli = this.kind.isHeli();
        final boolean boat = this.kind.isBoat();
        final boolean sub = this.kind.isSub();
        final boolean wet = boat || sub;
        final double water = wet ? this.m_204036_(FluidTags.f_13131_) : 0;
        if (wet && water <= 0) throttle = 0; // fora da água o barco/sub não acelera

        // Each tick with throttle adds acc in its direction before friction and clamping.
        if (throttle != 0) speed += Math.signum(throttle) * acc;

        if (plane) {
            // Quase sem atrito no ar, mais no chão; sem ré.
            speed *= this.m_20096_() ? 0.99 : 0.997;
            if (throttle < 0) speed *= 0.97;
            // Planes have no reverse. S only brakes, and speed never drops below 0.
            speed = Mth.m_14008_(speed, 0, maxSpd);
        } else if (heli) {
            speed *= throttle == 0.0f ? 0.96 : 0.99;        // drift curto ao soltar o acelerador
            // Reverse is capped at 35% of maxSpd. For example, a 0.5 maximum gives -0.175.
            speed = Mth.m_14008_(speed, -maxSpd * 0.35, maxSpd);
        } else {
            speed *= throttle == 0.0f ? (robot ? 0.70 : 0.92) : 0.985; // inércia
            if (wet && water <= 0) speed *= 0.80; // arrastando fora da água
            speed = Mth.m_14008_(speed, -maxSpd * 0.35, maxSpd);
        }
        // Autoridade do leme: avião depende da velocidade; helicóptero só com motor; robô e tipos
        // pivotTurn viram sempre; os demais proporcional à velocidade.
        double grip;
        // Planes steer in proportion to speed up to 0.3. For example, 0.15 gives half authority.
        if (plane) grip = Math.min(1.0, speed / 0.3);
        else if (heli) grip = engine ? 1.0 : 0.0;
        else if (robot || this.kind.pivotTurn()) grip = 1.0;
        else grip = Mth.m_14008_(speed / 0.20, -1.0, 1.0); // ré vira ao contrário
        this.m_146922_(this.m_146908_() - steer * trn * (float) grip);

        float yr = this.m_146908_() * ((float) Math.PI / 180f);
        double dx = -Mth.m_14031_(yr) * speed;
        double dz = Mth.m_14089_(yr) * speed;

        Vec3 dm = this.m_20184_();
        double vy;
        if (plane) {
            // Em velocidade, sobe/desce com o nariz (olhar); abaixo disso, cai.
            if (speed > 0.45 && driver != null) {
                vy = -Math.sin(Math.toRadians(driver.m_146909_())) * speed * 0.9;
            } else {
                // Below flying speed the plane falls, gaining 0.04 per tick up to -0.6.
                vy = Math.max(dm.f_82480_ - 0.04, -0.6);
            }
        } else if (heli) {
            // Paira; subida/descida controlada pelo olhar.
            if (engine) vy = -Math.sin(Math.toRadians(driver.m_146909_())) * 0.45;
            else vy = Math.max(dm.f_82480_ - 0.03, -0.4); // desligado: desce
        } else if (boat) {
            // Deep water lifts the boat, shallow water holds it level, and out of water it falls.
            vy = water > 0.4 ? 0.05 : (water > 0 ? 0.0 : (dm.f_82480_ - 0.08) * 0.98);
        } else if (sub) {
            if (water > 0) {
                // Na água: com motor, sobe/desce pelo olhar; sem motor, afunda devagar.
                if (engine) vy = -Math.sin(Math.toRadians(driver.m_146909_())) * (0.10 + Math.abs(speed) * 0.60);
                else vy = -0.02;
                // Climbing stops once the water depth is under 60% of the hull height.
                if (vy > 0 && water < this.kind.height * 0.6) vy = 0; // não sobe além da superfície
            } else {
                vy = (dm.f_82480_ - 0.08) * 0.98; // fora d'água, cai com a gravidade
            }
        } else {
            // A small downward push while on the ground keeps the vehicle pressed to slopes.
            vy = this.m_20096_() ? -0.1 : (dm.f_82480_ - 0.08) * 0.98;
            // Pulo do robô.
            if (robot && engine && this.jumpRequested && this.m_20096_()) vy = 0.58;
        }
        this.jumpRequested = false;

        this.m_20334_(dx, vy, dz);
        this.m_6478_(MoverType.SELF, this.m_20184_());

        if (this.f_19862_) this.speed *= 0.5;
        if (this.m_9236_().f_46443_) this.m_217001_().m_238033_(this.m_20182_());
    }
}
