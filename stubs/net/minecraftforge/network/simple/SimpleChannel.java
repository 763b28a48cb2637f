// Stand-in for Forge 47 (Minecraft 1.20.1), not the real Forge (see README).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/** Messages go through a byte buffer to the server-side player of this client. */
public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Discriminator " + index + " is taken");
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byIndex.put(index, codec);
        byType.put(type, codec);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(codec.index);
        codec.encoder.accept(message, buf);
        // Unlike Forge, which sends a packet over the connection, this stub decodes the message
        // and runs its handler at once, inside this call, on the caller's thread.
        receive((Codec<Object>) byIndex.get(buf.readInt()), buf);
    }

    private void receive(Codec<Object> codec, FriendlyByteBuf buf) {
        NetworkEvent.Context ctx = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.serverPlayer);
        codec.handler.accept(codec.decoder.apply(buf), () -> ctx);
    }
}
