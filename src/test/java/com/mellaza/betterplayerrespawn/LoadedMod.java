/*
 * Shared fixture for the tests. The static block runs the host's loader once into a temporary
 * config folder, and each helper builds on that load. loggedInPlayer posts a login so the mod sets
 * its counters. choose sends a packet and then runs the world's queued tasks as one server tick.
 * lastChat reads the newest chat entry.
 */
package com.mellaza.betterplayerrespawn;

import java.io.File;
import java.nio.file.Files;

import com.mellaza.betterplayerrespawn.network.RespawnChoicePacket;

import host.ExampleHost;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/** Loads the mod once per test JVM, as the host example does, into a fresh config folder. */
final class LoadedMod {
    static final File CONFIG_DIR;

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("bpr-config").toFile();
            ExampleHost.loadMod(CONFIG_DIR);
        } catch (Exception e) {
            // Wrapping lets a checked failure leave the static block; the class then fails to
            // initialize, so every test that uses it fails as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    private LoadedMod() {
    }

    /** A logged-in player in a new server world (spawn 0 64 0) whose server thread is the calling thread. */
    static EntityPlayerMP loggedInPlayer() {
        // Each call builds a new world and player, so tests share only the loaded mod and its
        // config.
        EntityPlayerMP player = new EntityPlayerMP(new WorldServer(new BlockPos(0, 64, 0)), "Tester");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    static NBTTagCompound persisted(EntityPlayer player) {
        // Writes through the result last only if the persisted compound is already stored, which
        // the tests ensure by logging the player in first.
        return player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
    }

    static void choose(EntityPlayerMP player, int mode) {
        BetterPlayerRespawn.NETWORK.sendToServer(new RespawnChoicePacket((byte) mode), player);
        // sendToServer only queues the handler on the player's server world; running the scheduled
        // tasks is what applies the choice.
        player.func_71121_q().runScheduledTasks();
    }

    static TextComponentTranslation lastChat(EntityPlayer player) {
        // Null when the player has had no message, which tests use to show nothing was sent.
        return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1);
    }
}
