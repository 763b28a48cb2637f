/*
 * Exercises the server side in a fresh ServerLevel per test. It covers placing vehicle items,
 * seats and dismount spots, refuelling, key locks, storage menus and fittings, breaking, NBT round
 * trips, fuel burn, submarine effects, water crashes and the transform packet. Most steps go
 * through use, which puts a stack in the main hand and calls m_6096_ on the vehicle. Results are
 * then read as the player's last chat line through said, or as the menu title through openStorage.
 * Time moves only with level.tick, and drops are read from the level's ItemEntity instances.
 */
package com.pelvivo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.network.NetworkEvent;

class ServerJobsTest {
    private final ServerLevel level = new ServerLevel();

    static { assertNotNull(Host.MOD); }

    private ServerPlayer player() { return Host.player(level, ItemStack.f_41583_); }

    private static InteractionResult use(VehicleEntity v, ServerPlayer p, ItemLike item) {
        // null stands for f_41583_, which the locked-vehicle test uses as its empty-hand case.
        return use(v, p, item == null ? ItemStack.f_41583_ : new ItemStack(item));
    }

    private static InteractionResult use(VehicleEntity v, ServerPlayer p, ItemStack held) {
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        return v.m_6096_(p, InteractionHand.MAIN_HAND);
    }

    private static String said(ServerPlayer p) { return Host.last(p.messages); }

    /**
     * Crouching with f_41583_ in hand opens storage; the shift flag is cleared again so later use
     * calls run without it.
     */
    private String openStorage(VehicleEntity v, ServerPlayer p) {
        p.setShiftKeyDown(true);
        use(v, p, ItemStack.f_41583_);
        p.setShiftKeyDown(false);
        // The title's number is the slot count, e.g. Armazenamento (5) for a MOTO.
        return p.menuTitle == null ? null : p.menuTitle.getString();
    }

    private List<ItemStack> drops() {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    /**
     * Counts matching stacks, not the items in them, so one stack of five ingots counts as 1.
     */
    private long dropped(ItemLike item) { return drops().stream().filter(s -> s.m_150930_(item.asItem())).count(); }

    @Test
    void placeVehicleOnGroundOrWaterWithItsTags() {
        // Two items, so the count visibly drops to 1; the stack's Fuel and Lock must carry over to
        // the placed vehicle.
        ItemStack stack = new ItemStack(VehicleKind.SPORT.item(), 2);
        UUID lock = UUID.randomUUID();
        stack.m_41784_().m_128350_("Fuel", 30f);
        stack.m_41783_().m_128362_("Lock", lock);
        ServerPlayer p = Host.player(level, stack);
        p.m_146922_(90f);
        // Pitch 90 looks straight down, so the vehicle is placed on the ground at y 0 and sits
        // 0.05 above it.
        p.setXRot(90f);
        assertEquals(InteractionResult.CONSUME, stack.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND).getResult());
        VehicleEntity v = (VehicleEntity) level.getAllEntities().stream().filter(e -> e instanceof VehicleEntity).findFirst().orElseThrow();
        assertEquals(0.05, v.m_20186_(), 1e-6);
        assertEquals(90f, v.m_146908_());
        assertEquals(30f, v.getFuel());
        assertEquals(lock, v.saveWithoutId(new CompoundTag()).m_128342_("Lock"));
        assertEquals(1, stack.getCount());

        // The surface at 1.5 gives 1.55, again 0.05 up; max tells the new vehicle from the first
        // one at 0.05.
        level.setWaterSurface(1.5);
        p.m_150110_().f_35937_ = true;
        stack.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount(), "creative keeps the item");
        assertEquals(1.55, level.getAllEntities().stream().filter(e -> e instanceof VehicleEntity).mapToDouble(Entity::m_20186_).max().getAsDouble(), 1e-6);

        p.setXRot(-90f);
        assertEquals(InteractionResult.PASS, stack.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND).getResult());
        assertEquals(2, Host.count(level, VehicleEntity.class), "looking at the sky places nothing");
    }

    @Test
    void rideTwoSeatsAtTheKindsSeatsAndLeaveOnAFreeSpot() {
        VehicleEntity car = Host.vehicle(level, VehicleKind.SPORT, 0, 0, 0);
        ServerPlayer a = player(), b = player(), c = player();
        assertEquals(InteractionResult.CONSUME, use(car, a, ItemStack.f_41583_));
        assertEquals(InteractionResult.CONSUME, use(car, b, ItemStack.f_41583_));
        // A SPORT takes two riders, so the third use passes and c stays on foot.
        assertEquals(InteractionResult.PASS, use(car, c, ItemStack.f_41583_));
        assertNull(c.m_20202_());
        level.tick();
        // Worked: the two seats sit at x ±0.3, y −0.35 relative to the car at the origin.
        assertEquals(List.of(0.3, -0.35, 0.0), List.of(a.m_20185_(), a.m_20186_(), a.m_20189_()));
        assertEquals(-0.3, b.m_20185_(), 1e-9);

        VehicleEntity moto = Host.vehicle(level, VehicleKind.MOTO, 10, 0, 0);
        a.m_20329_(moto);
        c.m_20329_(moto);
        level.tick();
        // MOTO seats sit in line along z: 0.15 for the first rider and −0.65 for the second, both
        // at y 0.5 at x 10.
        assertEquals(List.of(10.0, 0.5, 0.15), List.of(a.m_20185_(), a.m_20186_(), a.m_20189_()));
        assertEquals(-0.65, c.m_20189_(), 1e-9);

        VehicleEntity robot = Host.vehicle(level, VehicleKind.TRANSFORMER, 20, 0, 0);
        a.m_20329_(robot);
        robot.toggleRobot(a);
        level.tick();
        assertEquals(1.6, a.m_20186_(), 1e-9);

        // Leaving: beside the car, on the side the id picks, or the other side when that one is blocked.
        double side = (b.m_19879_() & 1) == 0 ? -1.65 : 1.65;
        level.addSolid(new BlockPos((int) Math.floor(side), 1, 0));
        b.m_8127_();
        assertNull(b.m_20202_());
        assertEquals(List.of(-side, 0.0, 0.0), List.of(b.m_20185_(), b.m_20186_(), b.m_20189_()));
    }

    @Test
    void gasCanRefuelsUpToTheTop() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.PICKUP, 0, 0, 0);
        ServerPlayer p = player();
        v.setFuel(70);
        ItemStack cans = new ItemStack(VeiculosMod.GAS_CAN.get(), 2);
        assertEquals(InteractionResult.CONSUME, use(v, p, cans));
        assertEquals(100f, v.getFuel());
        assertEquals(1, cans.getCount());
        v.setFuel(10);
        p.m_150110_().f_35937_ = true;
        use(v, p, cans);
        // One can adds 50: 70 + 50 is held at 100, while 10 + 50 gives 60.
        assertEquals(60f, v.getFuel());
        assertEquals(1, cans.getCount(), "creative keeps the can");
    }

    /**
     * A KEY with no Lock tag locks the vehicle and gets the new UUID written into its own tag,
     * which callers read back.
     */
    private static ItemStack lockWithBlankKey(VehicleEntity v, ServerPlayer owner) {
        ItemStack key = new ItemStack(VeiculosMod.KEY.get());
        use(v, owner, key);
        return key;
    }

    @Test
    void keyLocksAndOnlyItsOwnKeyUnlocks() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.SPORT, 0, 0, 0);
        ServerPlayer owner = player(), other = player();
        ItemStack key = lockWithBlankKey(v, owner);
        assertEquals("Veículo trancado: agora só quem tem a sua chave dirige.", said(owner));
        // The key's Lock and the vehicle's saved Lock must be the same UUID, the pairing that lets
        // this key unlock it below.
        UUID id = key.m_41783_().m_128342_("Lock");
        assertEquals(id, v.saveWithoutId(new CompoundTag()).m_128342_("Lock"));

        ItemStack otherKey = new ItemStack(VeiculosMod.KEY.get());
        otherKey.m_41784_().m_128362_("Lock", UUID.randomUUID());
        use(v, other, otherKey);
        assertEquals("Esta chave não serve para este veículo.", said(other));
        use(v, owner, key);
        assertEquals("Veículo destrancado.", said(owner));
        assertFalse(v.saveWithoutId(new CompoundTag()).m_128403_("Lock"));
    }

    @Test
    void lockedVehicleRefusesStrangersButNotCreativeNorTheKeyHoldersPassenger() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.SPORT, 0, 0, 0);
        ServerPlayer owner = player(), other = player();
        ItemStack key = lockWithBlankKey(v, owner);
        // The key sits in f_35974_ slot 5, carried but not held, and that is enough for the owner
        // to drive.
        owner.m_150109_().f_35974_.set(5, key);

        // Each of these, empty hand included, is refused with the same line before its own action
        // runs.
        for (ItemLike held : new ItemLike[]{VeiculosMod.SCREWDRIVER.get(), VeiculosMod.STORAGE_UPGRADE.get(), VeiculosMod.CARGO_SMALL.get(), null}) {
            other.messages.clear();
            use(v, other, held);
            assertEquals("Veículo trancado.", said(other), String.valueOf(held));
        }
        assertNull(other.m_20202_(), "no driver with the key: a stranger stays out");
        assertNull(openStorage(v, other));
        // m_6469_ returns true while m_213877_ stays false; in the breaking test, both are true.
        assertTrue(v.m_6469_(new DamageSource(other), 1f));
        assertFalse(v.m_213877_(), "a locked vehicle absorbs the hit");
        assertEquals("Veículo trancado.", said(other));

        use(v, owner, ItemStack.f_41583_);
        assertEquals(InteractionResult.CONSUME, use(v, other, ItemStack.f_41583_), "the driver has the key");
        assertSame(v, other.m_20202_());

        // The driver loses the key: thrown off at the next tick.
        owner.m_150109_().f_35974_.set(5, ItemStack.f_41583_);
        // The key check happens on the tick, so the owner stays aboard until level.tick runs.
        level.tick();
        assertNull(owner.m_20202_());
        assertEquals("Você precisa da chave deste veículo para dirigir.", said(owner));

        other.m_8127_();
        other.m_150110_().f_35937_ = true;
        assertEquals("Armazenamento (9)", openStorage(v, other));
    }

    @Test
    void storageOpensWithRowsAndMovesStacksByShiftClick() {
        VehicleEntity moto = Host.vehicle(level, VehicleKind.MOTO, 0, 0, 0);
        ServerPlayer p = player();
        assertEquals("Armazenamento (5)", openStorage(moto, p));
        AbstractContainerMenu menu = p.containerMenu;
        assertSame(MenuType.f_39957_, menu.getType());
        // The 9 container slots come first, then 27 main and 9 hotbar slots, so player slot 0 is
        // menu slot 9 + 27 = 36.
        assertEquals(9 + 36, menu.f_38839_.size());
        ItemStack ingot = new ItemStack(VeiculosMod.TITANIUM_INGOT.get(), 10);
        assertTrue(menu.f_38839_.get(4).m_5857_(ingot));
        // Menu slots past the MOTO's five exist but accept nothing.
        assertFalse(menu.f_38839_.get(5).m_5857_(ingot));

        p.m_150109_().f_35974_.set(0, ingot);
        menu.m_7648_(p, 9 + 27);
        assertEquals(10, menu.f_38839_.get(0).m_7993_().getCount());
        assertTrue(p.m_150109_().f_35974_.get(0).m_41619_());
        // Going back, the stack lands at f_35974_ index 8, not index 0 where it came from.
        menu.m_7648_(p, 0);
        assertFalse(menu.f_38839_.get(0).m_6657_());
        assertEquals(10, p.m_150109_().f_35974_.get(8).getCount(), "back to the player, from the end");

        // Five keys fill the moto's five slots; a sixth stays with the player.
        for (int i = 0; i < 6; i++) p.m_150109_().f_35974_.set(i, new ItemStack(VeiculosMod.KEY.get()));
        for (int i = 0; i < 6; i++) menu.m_7648_(p, 9 + 27 + i);
        assertFalse(p.m_150109_().f_35974_.get(5).m_41619_());
        assertFalse(menu.f_38839_.get(5).m_6657_());
    }

    @Test
    void upgradesBedsAndScrewdriverChangeCapacity() {
        VehicleEntity boat = Host.vehicle(level, VehicleKind.BOAT, 0, 0, 0);
        ServerPlayer p = player();
        ItemStack upgrades = new ItemStack(VeiculosMod.STORAGE_UPGRADE.get(), 3);
        // A BOAT starts at 3; upgrades go 3 → 9 → 18, and the third is refused, so one of the
        // three remains.
        assertEquals("Armazenamento (3)", openStorage(boat, p));
        use(boat, p, upgrades);
        assertEquals("Armazenamento melhorado: 9 espaços.", said(p));
        use(boat, p, upgrades);
        use(boat, p, upgrades);
        assertEquals("Armazenamento no máximo (18). Instale uma caçamba para ter mais.", said(p));
        assertEquals(1, upgrades.getCount());
        assertEquals("Armazenamento (18)", openStorage(boat, p));

        // A small bed on 18 gives 27 and a 27-slot menu; a second bed is refused.
        use(boat, p, VeiculosMod.CARGO_SMALL.get());
        use(boat, p, VeiculosMod.CARGO_LARGE.get());
        assertEquals("Já tem caçamba. Use a chave de fenda para trocar.", said(p));
        assertEquals("Armazenamento (27)", openStorage(boat, p));
        assertSame(MenuType.f_39959_, p.containerMenu.getType());
        // Stacks in slots 20 and 10 show which slots each screwdriver step takes away.
        p.containerMenu.f_38839_.get(20).m_269060_(new ItemStack(VeiculosMod.TITANIUM_RAW.get(), 7));
        p.containerMenu.f_38839_.get(10).m_269060_(new ItemStack(VeiculosMod.TITANIUM_INGOT.get(), 3));

        // The bed comes off first, then one upgrade per use: 27 → 18 drops the bed and slot 20's
        // stack, and 18 → 9 drops slot 10's stack.
        use(boat, p, VeiculosMod.SCREWDRIVER.get());
        assertEquals("Caçamba removida. Espaços agora: 18", said(p));
        assertEquals(1, dropped(VeiculosMod.CARGO_SMALL.get()));
        assertEquals(1, dropped(VeiculosMod.TITANIUM_RAW.get()), "slot 20 no longer fits");
        use(boat, p, VeiculosMod.SCREWDRIVER.get());
        assertEquals("Melhoria removida. Espaços agora: 9", said(p));
        assertEquals(1, dropped(VeiculosMod.TITANIUM_INGOT.get()));
        use(boat, p, VeiculosMod.SCREWDRIVER.get());
        // The third use takes the last upgrade, so the fourth has nothing to remove and two
        // upgrades lie on the ground.
        use(boat, p, VeiculosMod.SCREWDRIVER.get());
        assertEquals("Não há nada para remover.", said(p));
        assertEquals(2, dropped(VeiculosMod.STORAGE_UPGRADE.get()));

        use(boat, p, VeiculosMod.CARGO_LARGE.get());
        assertEquals("Armazenamento (54)", openStorage(boat, p));
        assertSame(MenuType.f_39962_, p.containerMenu.getType());
    }

    @Test
    void breakingDropsTheVehicleWithItsFuelLockCargoAndFittings() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.SPORT, 0, 0, 0);
        ServerPlayer p = player();
        UUID lock = UUID.randomUUID();
        ItemStack key = new ItemStack(VeiculosMod.KEY.get());
        key.m_41784_().m_128362_("Lock", lock);
        // The key in f_35976_ slot 0 is what lets p fit parts to the locked vehicle and break it.
        p.m_150109_().f_35976_.set(0, key);
        v.setLockId(lock);
        v.setFuel(40);
        use(v, p, VeiculosMod.STORAGE_UPGRADE.get());
        use(v, p, VeiculosMod.CARGO_SMALL.get());
        openStorage(v, p);
        p.containerMenu.f_38839_.get(0).m_269060_(new ItemStack(VeiculosMod.TITANIUM_INGOT.get(), 5));

        assertTrue(v.m_6469_(new DamageSource(p), 1f));
        assertTrue(v.m_213877_());
        // The dropped item keeps Fuel and Lock, which placing it again restores, as the placement
        // test shows.
        ItemStack item = drops().stream().filter(s -> s.m_150930_(VehicleKind.SPORT.item())).findFirst().orElseThrow();
        assertEquals(40f, item.m_41783_().m_128457_("Fuel"));
        assertEquals(lock, item.m_41783_().m_128342_("Lock"));
        for (Item i : List.of(VeiculosMod.TITANIUM_INGOT.get(), VeiculosMod.CARGO_SMALL.get(), VeiculosMod.STORAGE_UPGRADE.get()))
            assertEquals(1, dropped(i), i.toString());

        VehicleEntity w = Host.vehicle(level, VehicleKind.SPORT, 5, 0, 0);
        p.m_150110_().f_35937_ = true;
        use(w, p, VeiculosMod.CARGO_LARGE.get());
        w.m_6469_(new DamageSource(p), 1f);
        assertTrue(w.m_213877_());
        // Creative break: the bed drops, but no second vehicle item does, so the count stays at
        // the first break's one.
        assertEquals(1, dropped(VehicleKind.SPORT.item()), "creative: no vehicle item");
        assertEquals(1, dropped(VeiculosMod.CARGO_LARGE.get()));
    }

    @Test
    void saveAndLoadKeepStateAndClampFuelAndTier() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.TRANSFORMER, 0, 0, 0);
        ServerPlayer p = player();
        p.m_150110_().f_35937_ = true;
        v.setFuel(42);
        v.toggleRobot(p);
        use(v, p, VeiculosMod.STORAGE_UPGRADE.get());
        use(v, p, VeiculosMod.CARGO_LARGE.get());
        openStorage(v, p);
        // Slot 30 exists only at 54 slots, so reading it after the load checks both capacity and
        // contents.
        p.containerMenu.f_38839_.get(30).m_269060_(new ItemStack(VeiculosMod.TITANIUM_RAW.get(), 4));
        UUID lock = UUID.randomUUID();
        v.setLockId(lock);

        VehicleEntity w = VeiculosMod.TYPES.get(VehicleKind.TRANSFORMER).get().create(level);
        // saveWithoutId, then load into a new entity of the same type, is the round trip; robot
        // form returns with its 3.6 height.
        w.load(v.saveWithoutId(new CompoundTag()));
        assertEquals(42f, w.getFuel());
        assertTrue(w.isRobot());
        assertEquals(3.6f, w.m_20206_());
        assertEquals(lock, w.saveWithoutId(new CompoundTag()).m_128342_("Lock"));
        assertEquals("Armazenamento (54)", openStorage(w, p));
        assertEquals(4, p.containerMenu.f_38839_.get(30).m_7993_().getCount());
        // The screwdriver takes 54 to 18, so the upgrade tier was saved alongside the bed.
        use(w, p, VeiculosMod.SCREWDRIVER.get());
        assertEquals("Caçamba removida. Espaços agora: 18", said(p), "the upgrade tier survived");

        CompoundTag t = new CompoundTag();
        t.m_128350_("Fuel", 150f);
        t.m_128405_("StorageTier", 9);
        VehicleEntity x = VeiculosMod.TYPES.get(VehicleKind.SPORT).get().create(level);
        // A tag holding only Fuel and StorageTier: 150 loads as 100, tier 9 loads as 18 slots, and
        // −5 loads as 0.
        x.load(t);
        assertEquals(100f, x.getFuel());
        assertEquals("Armazenamento (18)", openStorage(x, p));
        t.m_128350_("Fuel", -5f);
        x.load(t);
        assertEquals(0f, x.getFuel());
    }

    private void tick(int n) { for (int i = 0; i < n; i++) level.tick(); }

    @Test
    void fuelBurnsByDistanceAndIdleWithADriverOnly() {
        VehicleEntity plane = Host.vehicle(level, VehicleKind.PLANE, 0, 0, 0);
        ServerPlayer p = player();
        tick(1);
        // Each m_6034_ between ticks sets the distance the next tick charges, here 2 blocks with
        // nobody aboard.
        plane.m_6034_(2, 0, 0);
        tick(1);
        assertEquals(100f, plane.getFuel(), "nothing burns without a driver");

        p.m_20329_(plane);
        tick(1);
        plane.m_6034_(2, 0, 1);
        tick(1);
        // Worked: two idle ticks at 0.005 and one block at 0.05 leave 100 − 0.01 − 0.05 = 99.94.
        assertEquals(100 - 2 * 0.005 - 1 * 0.05, plane.getFuel(), 1e-4, "distance x burnPerBlock + idleBurn each tick");

        List<ItemStack> armour = p.m_150109_().armor;
        // Armour slots 0 to 3 take boots, legs, chest and helmet.
        for (int i = 0; i < 4; i++) armour.set(i, new ItemStack(List.of(VeiculosMod.PILOT_BOOTS, VeiculosMod.PILOT_LEGS, VeiculosMod.PILOT_CHEST, VeiculosMod.PILOT_HELMET).get(i).get()));
        plane.setFuel(50);
        plane.m_6034_(2, 0, 3);
        tick(1);
        // Worked: (2 × 0.05 + 0.005) × 0.75 = 0.07875, leaving 49.92125; without the helmet the
        // full 0.105 burns.
        assertEquals(50 - (2 * 0.05 + 0.005) * 0.75, plane.getFuel(), 1e-4, "the full pilot set burns 25 % less");
        armour.set(3, ItemStack.f_41583_);
        plane.setFuel(50);
        plane.m_6034_(2, 0, 5);
        tick(1);
        assertEquals(50 - (2 * 0.05 + 0.005), plane.getFuel(), 1e-4, "three pieces are no set");

        plane.setFuel(10);
        p.messages.clear();
        // Five ticks at 10 % produce one warning, not one per tick.
        tick(5);
        assertEquals(List.of("Gasolina: 10%"), p.messages.stream().map(m -> m.getString()).toList());
        assertEquals(net.minecraft.ChatFormatting.RED, ((net.minecraft.network.chat.MutableComponent) p.messages.get(0)).getStyle());
        plane.setFuel(0);
        tick(5);
        assertEquals("Sem gasolina!", said(p));
        plane.setFuel(80);
        tick(5);
        // Index 0 is the red 10 % line and index 1 the empty-tank line, so index 2 is the first
        // line after refuelling to 80.
        assertEquals(net.minecraft.ChatFormatting.WHITE, ((net.minecraft.network.chat.MutableComponent) p.messages.get(2)).getStyle());
    }

    @Test
    void submarineCrewBreathesAndSeesUntilTheyLeave() {
        VehicleEntity sub = Host.vehicle(level, VehicleKind.SUBMARINE, 0, 0, 0);
        ServerPlayer p = player();
        p.m_20329_(sub);
        // Ten ticks aboard give both effects; m_8127_ alone removes them, with no tick in between.
        tick(10);
        assertTrue(p.hasEffect(MobEffects.f_19611_) && p.hasEffect(MobEffects.f_19608_));
        p.m_8127_();
        assertFalse(p.hasEffect(MobEffects.f_19611_) || p.hasEffect(MobEffects.f_19608_));
    }

    @Test
    void planeInWaterCrashesButARobotJetDoesNot() {
        level.setWaterSurface(1);
        // With the surface at 1, both vehicles start under water at y 0.
        VehicleEntity plane = Host.vehicle(level, VehicleKind.PLANE, 0, 0, 0);
        VehicleEntity jet = Host.vehicle(level, VehicleKind.JET_T, 9, 0, 0);
        ServerPlayer p = player(), q = player();
        p.m_20329_(plane);
        q.m_20329_(jet);
        jet.toggleRobot(q);
        plane.setFuel(33);
        // A single tick removes the plane, puts p off and drops the plane item with its 33 fuel.
        tick(1);
        assertEquals("O veículo caiu na água!", said(p));
        assertNull(p.m_20202_());
        assertTrue(plane.m_213877_());
        ItemStack item = drops().get(0);
        assertTrue(item.m_150930_(VehicleKind.PLANE.item()));
        assertEquals(33f, item.m_41783_().m_128457_("Fuel"));
        assertFalse(jet.m_213877_());
        assertSame(jet, q.m_20202_());
    }

    private static void sendToggle(VehicleEntity v, ServerPlayer sender) {
        // Calls the handler directly with the vehicle's m_19879_ and a context naming the sender.
        TransformPacket.handle(new TransformPacket(v.m_19879_()), () -> new NetworkEvent.Context(sender));
    }

    @Test
    void transformTogglesCarAndRobotForItsDriver() {
        VehicleEntity v = Host.vehicle(level, VehicleKind.TRANSFORMER, 0, 0, 0);
        ServerPlayer p = player(), passenger = player();
        p.m_20329_(v);
        passenger.m_20329_(v);
        // m_20334_(0.5, 0, 0) sets an f_82479_ value that the toggle is expected to bring to 0.
        v.m_20334_(0.5, 0, 0);
        sendToggle(v, p);
        assertTrue(v.isRobot());
        // Robot form is 2 wide and 3.6 tall with a 1.6 step; car form is 1.6, 1 and 1.
        assertEquals(List.of(2f, 3.6f, 1.6f), List.of(v.m_20205_(), v.m_20206_(), v.maxUpStep()));
        assertEquals(0, v.m_20184_().f_82479_);
        assertEquals("Modo robô!", said(p));
        sendToggle(v, passenger);
        assertTrue(v.isRobot(), "only the driver's packet toggles");
        sendToggle(v, p);
        assertFalse(v.isRobot());
        assertEquals(List.of(1.6f, 1f, 1f), List.of(v.m_20205_(), v.m_20206_(), v.maxUpStep()));
        assertEquals("Modo carro!", said(p));

        VehicleEntity jet = Host.vehicle(level, VehicleKind.JET_T, 10, 0, 0);
        jet.toggleRobot(p);
        // Two toggles leave the JET_T in car form with a 0.6 step, not the 1 of the land
        // transformer.
        jet.toggleRobot(p);
        assertEquals(0.6f, jet.maxUpStep(), "not a land vehicle");

        VehicleEntity car = Host.vehicle(level, VehicleKind.SPORT, 20, 0, 0);
        car.toggleRobot(p);
        assertFalse(car.isRobot(), "only the three transformers transform");

        // A solid block at y 2 blocks the 3.6-tall robot form, so the toggle is refused and v
        // stays a car.
        level.addSolid(new BlockPos(0, 2, 0));
        sendToggle(v, p);
        assertFalse(v.isRobot());
        assertEquals("Sem espaço para se transformar.", said(p));
    }
}
