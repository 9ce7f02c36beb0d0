// Stand-in for Forge's SimpleNetworkWrapper: a channel that carries registered messages as bytes,
// a discriminator byte first, and hands each to a fresh message's handler on a network thread, as Forge does.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> serverTypes = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /** Registers the handler class for messages of the type that arrive on the given side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        discriminators.put(type, discriminator);
        if (side == Side.SERVER) {
            try {
                serverHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make handler " + handler, e);
            }
            serverTypes.put(discriminator, type);
        }
    }

    /** Carries a message from the client of the given player to the server, as bytes, and waits for its handler. */
    public void sendToServer(IMessage message, EntityPlayerMP sender) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalStateException(message.getClass() + " is not registered on channel " + name);
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        int received = buf.readByte();
        Class<? extends IMessage> type = serverTypes.get(received);
        if (type == null) {
            throw new IllegalStateException(message.getClass() + " has no server handler on channel " + name);
        }
        try {
            IMessage copy = type.getDeclaredConstructor().newInstance();
            copy.fromBytes(buf);
            // The handler's reply is dropped, where Forge sends a non-null reply back to the
            // sender.
            Thread network = new Thread(() -> serverHandlers.get(received)
                    .onMessage(copy, new MessageContext(new NetHandlerPlayServer(sender))), "Netty Server IO");
            network.start();
            // Waits for the handler, unlike Forge, whose send returns without waiting.
            network.join();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make message " + type, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
