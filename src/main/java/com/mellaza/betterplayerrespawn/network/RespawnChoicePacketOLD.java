/*
 * Carries one string tag name, which is read on the server and handled on the server thread. The
 * handler acts only on the name "WorldSpawn": it passes the world's spawn position to the sending
 * player with the flag set to true. fromBytes and toBytes must use the same string format.
 */
package com.mellaza.betterplayerrespawn.network;

import com.mellaza.betterplayerrespawn.BetterPlayerRespawn;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class RespawnChoicePacketOLD implements IMessage {

    private String tagName;

    /**
     * The network layer uses this empty constructor and then fills tagName through fromBytes.
     */
    public RespawnChoicePacketOLD () {

    }

    public RespawnChoicePacketOLD(String tagName) {
        this.tagName = tagName;

        BetterPlayerRespawn.LOGGER.info("RespawnChoicePacket...");
    }



    @Override
    public void fromBytes(ByteBuf buf) {
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        // The 32767 cap bounds how long a name the sender can submit.
        tagName = packetBuffer.func_150789_c(32767);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        PacketBuffer packetBuffer = new PacketBuffer(buf);
        packetBuffer.func_180714_a(tagName);
    }

    public static class Handler implements IMessageHandler<RespawnChoicePacketOLD, IMessage> {

        @Override
        public IMessage onMessage(RespawnChoicePacketOLD message, MessageContext ctx) {



            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            // Forge calls this on the network thread; the player is only changed on the server
            // thread, so the message is handled again there.
            if (!player.func_71121_q().func_152345_ab()) {
                player.func_71121_q().func_152344_a(() -> onMessage(message, ctx));
                return null;
            }

            // Any other name is ignored, and the message has no effect.
            if (message.tagName.equals("WorldSpawn")) {
                player.func_180473_a(player.field_70170_p.func_175694_M(),true);
            }

            return null;
        }
    }
}
