package com.mellaza.betterplayerrespawn.network;

import com.mellaza.betterplayerrespawn.BetterPlayerRespawn;
import com.mellaza.betterplayerrespawn.respawn.RespawnServerSide;
import com.mellaza.betterplayerrespawn.utils.SpawnPosUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client-to-server message carrying the respawn mode the player picked, sent as a single byte.
 */
public class RespawnChoicePacket implements IMessage {

    /**
     * Any other value is logged as invalid by the handler and causes no respawn.
     */
    private byte respawnMode; //RespawnMode: 1 = HOME, 2 = TEMP, 3 = WORLD

    /**
     * Forge needs the no-argument constructor to build the message before fromBytes fills it.
     */
    public RespawnChoicePacket() {

    }

    public RespawnChoicePacket(byte respawnMode) {
        this.respawnMode = respawnMode;
    }



    @Override
    public void fromBytes(ByteBuf buf) {
        // Must read exactly what toBytes writes: one byte.
        this.respawnMode = buf.readByte();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(respawnMode);
    }


    /**
     * Resolves the requested mode against the player's stored points and remaining counters, then
     * respawns the player only if a position was chosen.
     */
    public static class Handler implements IMessageHandler<RespawnChoicePacket, IMessage> {

        @Override
        public IMessage onMessage(RespawnChoicePacket message, MessageContext ctx) {

            /**
             * BPR team NBT keys:
             *
             * 1) BPR_TempRespawnsLeft_Count - the value is the amount of left respawns
             * 3) BPR_WorldRespawnsLeft_Count - the value is the amount of left respawns
             * 4) BPR_SelectedSpawnPos - BlockPosNBT data Wrapped in NBT Tag. Respawn place on the current info
             */

            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Forge calls this on the network thread; the player is only changed on the server
            // thread, so the message is handled again there.
            if (!player.func_71121_q().func_152345_ab()) {
                player.func_71121_q().func_152344_a(() -> onMessage(message, ctx));
                return null;
            }
            // All spawn points and counters are kept under this persisted sub-compound, which
            // survives the player's death.
            NBTTagCompound persistentData = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);

            BlockPos newSpawnPos = null;
            boolean homePointExist = persistentData.func_74764_b("BetterBed_Spawnpoint");
            boolean tempPointExist = persistentData.func_74764_b("BetterBed_Spawnpoint_temp");
            // Captured up front because several branches fall back to the world spawn.
            BlockPos worldSpawn = player.field_70170_p.func_175694_M();

            //Respawn modes (converted from byte):
            //1 = HOME, 2 = TEMP, 3 = WORLD
            switch (message.respawnMode) {
                case 1: //HOME
                    // With no home point, HOME only sends a message; newSpawnPos stays null, so no
                    // respawn happens.
                    if (!homePointExist) {
                        player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.noHomePointExist"));
                        break;
                    }

                    // Also records the chosen position with mode 1 under BPR_SelectedSpawnPos.
                    newSpawnPos = SpawnPosUtils.convertNBTToBlockPos(persistentData, "BetterBed_Spawnpoint", message.respawnMode);

                    player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnModeHome"));

                    break;

                case 2: //TEMP
                    if (!tempPointExist) {
                        // A missing TEMP point falls back to HOME, or to the world spawn when
                        // there is no home either.
                        player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.noTempPointExist"));

                        //The player does not have TEMP point.
                        //Spawn to Home or (if no home exists) hard spawn to the world spawn
                        if (homePointExist) {
                            // Mode is forced to 1 so the stored selection reflects the HOME
                            // fallback, not the requested TEMP.
                            newSpawnPos = SpawnPosUtils.convertNBTToBlockPos(persistentData, "BetterBed_Spawnpoint", (byte) 1);

                        } else {
                            newSpawnPos = worldSpawn;
                            SpawnPosUtils.writeWorldSpawnToNBT(persistentData, worldSpawn);
                        }

                        break;
                    }

                    //The player has a TEMP point. Check if respawns are left.
                    short respawnsLeftTemp = persistentData.func_74765_d("BPR_TempRespawnsLeft_Count");

                    // A missing counter reads as 0, so without initialised tags TEMP always falls
                    // back here.
                    if (respawnsLeftTemp <= 0) {
                        //No respawns left. Spawn to the world or to the home positions
                        if (homePointExist) {
                            //Select spawnpoint to be HOME if it exist
                            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.tooManyRespawns"));
                            newSpawnPos = SpawnPosUtils.convertNBTToBlockPos(persistentData, "BetterBed_Spawnpoint", (byte) 1);

                        } else {
                            //we no longer have temporal or home respawns left. World spawns are forced
                            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.tooManyRespawnsNoHome"));
                            SpawnPosUtils.writeWorldSpawnToNBT(persistentData, worldSpawn);
                            newSpawnPos = worldSpawn;
                        }

                        break;
                    }

                    //Everything is fine, spawn to a TEMP position
                    newSpawnPos = SpawnPosUtils.convertNBTToBlockPos(persistentData, "BetterBed_Spawnpoint_temp", message.respawnMode);

                    // The counter is only read here, never decremented, so the number shown is the
                    // value currently stored.
                    player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnModeTemp", respawnsLeftTemp));

                    break;

                case 3: //WORLD
                    // Stays false when the home exists but world respawns are used up; the HOME
                    // fallback is chosen instead.
                    boolean worldSpawnAllowed = false;
                    // Placeholder that is only shown to the player when a home exists, and in that
                    // case it has been overwritten by the stored count.
                    short respawnsLeftWorld = -99;

                    // World respawns are rationed only for players with a home; without one, WORLD
                    // is always allowed.
                    if (homePointExist) {
                        //The player has home respawn set, check for reamining world respawns.
                        respawnsLeftWorld = persistentData.func_74765_d("BPR_WorldRespawnsLeft_Count");

                        //World spawn is only allowed while world respawns are left, otherwise spawn at HOME.
                        if (respawnsLeftWorld > 0) {
                            worldSpawnAllowed = true;
                        } else {
                            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.tooManyRespawns"));
                            newSpawnPos = SpawnPosUtils.convertNBTToBlockPos(persistentData, "BetterBed_Spawnpoint", (byte) 1);
                        }

                    } else {
                        //World spawns ARE allowed cause the player does NOT have a home point
                        worldSpawnAllowed = true;
                        BetterPlayerRespawn.LOGGER.info("Player does not have any spawn points. World spawn is forced.");
                    }

                    // Saves the world spawn with mode 3 before respawning, so the stored selection
                    // matches the position used.
                    if (worldSpawnAllowed) {
                        BetterPlayerRespawn.LOGGER.info("World spawn pos is: " + worldSpawn.toString());

                        SpawnPosUtils.writeWorldSpawnToNBT(persistentData, worldSpawn);
                        newSpawnPos = worldSpawn;

                        if (homePointExist) {
                            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnModeWorld", respawnsLeftWorld));

                        } else {
                            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnModeWorldNoHome"));
                        }
                    }

                    break;

                // An unknown mode leaves newSpawnPos null; the player is not respawned and no
                // reply is sent.
                default:
                    BetterPlayerRespawn.LOGGER.error("[RespawnChoicePacket]: respawn choice mode is invalid!");
                    BetterPlayerRespawn.LOGGER.error(message.respawnMode);
            }

            // Null means the request was rejected, and the player gets only the message sent
            // above.
            if (newSpawnPos != null) {
                RespawnServerSide.respawnPlayerCustom(player, newSpawnPos);
            }

            // No reply message is sent back to the client.
            return null;
        }
    }
}
