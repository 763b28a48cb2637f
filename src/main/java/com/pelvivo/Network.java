/*
 * Creates the mod's one channel, "veiculos:main", and binds TransformPacket to discriminator 0.
 * register() has to run before the first packet is sent.
 */
package com.pelvivo;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {
    private static final String PROTOCOL = "1";
    /**
     * Both sides accept only the exact string "1", so peers whose PROTOCOL differs refuse this
     * channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("veiculos", "main"), () -> PROTOCOL,
            PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        CHANNEL.registerMessage(0, TransformPacket.class,
                TransformPacket::encode, TransformPacket::decode, TransformPacket::handle);
    }
}
