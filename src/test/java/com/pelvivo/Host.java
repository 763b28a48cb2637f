/*
 * Shared setup for the tests: MOD loads the mod once, and the methods build vehicles from the
 * registered types, server players holding a given stack, and a client whose LocalPlayer points at
 * a server player.
 */
package com.pelvivo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** The host's part for the tests: the mod loaded as Forge loads it, and fresh worlds. */
final class Host {
    /**
     * The test classes read this in their static blocks, so loading happens before any test
     * instance builds its worlds.
     */
    static final FMLModContainer MOD = FMLModContainer.load(VeiculosMod.class);

    static VehicleEntity vehicle(Level level, VehicleKind kind, double x, double y, double z) {
        VehicleEntity v = VeiculosMod.TYPES.get(kind).get().create(level);
        v.m_6034_(x, y, z);
        level.m_7967_(v);
        return v;
    }

    static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer p = new ServerPlayer(level);
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.m_7967_(p);
        return p;
    }

    /** A client whose LocalPlayer is the given server player's. */
    static LocalPlayer client(ServerPlayer server) {
        Minecraft mc = Minecraft.m_91087_();
        // Each call replaces the singleton's level and player, so the latest call decides what
        // f_91073_ and f_91074_ hold everywhere.
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        mc.f_91074_.serverPlayer = server;
        mc.f_91073_.m_7967_(mc.f_91074_);
        return mc.f_91074_;
    }

    static String last(java.util.List<? extends net.minecraft.network.chat.Component> messages) {
        // Returns null on an empty list, so a check expecting a message fails rather than throws.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getString();
    }

    static <T extends Entity> long count(Level level, Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).count();
    }
}
