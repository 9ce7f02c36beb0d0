/*
 * Covers each branch of the server's reaction to a chosen mode: 1 home, 2 temporary point, 3 world
 * spawn. Each case builds a logged-in player with or without a home and temporary point, sets both
 * counters to one value and sends the choice. It then checks three results together: the spawn
 * point, the stored BPR_SelectedSpawnPos with the mode actually applied, and the last chat key.
 * Fallbacks show as a different applied mode, such as 2 becoming 1 when no temporary point exists.
 */
package com.mellaza.betterplayerrespawn;

import static com.mellaza.betterplayerrespawn.LoadedMod.lastChat;
import static com.mellaza.betterplayerrespawn.LoadedMod.loggedInPlayer;
import static com.mellaza.betterplayerrespawn.LoadedMod.persisted;
import static host.ExampleHost.storePoint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellaza.betterplayerrespawn.network.RespawnChoicePacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import org.junit.Test;

/** The client's choice, sent on the mod's channel: each branch of RespawnChoicePacket.Handler. */
public class RespawnChoicePacketTest {
    private static final BlockPos HOME = new BlockPos(10, 64, 10);
    private static final BlockPos TEMP = new BlockPos(50, 70, 50);
    /**
     * The spawn of the world LoadedMod builds, so mode 3 lands here.
     */
    private static final BlockPos WORLD = new BlockPos(0, 64, 0);

    @Test
    public void home() {
        assertChoice(send(true, false, 5, 1), 1, HOME, "respawnModeHome");

        // With no home point, mode 1 stores nothing and leaves the spawn unset, only sending
        // noHomePointExist.
        EntityPlayerMP homeless = send(false, false, 5, 1);
        assertNull(homeless.field_71081_bT);
        assertEquals("{}", persisted(homeless).func_74775_l("BPR_SelectedSpawnPos").toString());
        assertEquals("message.betterplayerrespawn.noHomePointExist", lastChat(homeless).getKey());
    }

    @Test
    public void temp() {
        EntityPlayerMP player = send(true, true, 5, 2);
        assertChoice(player, 2, TEMP, "respawnModeTemp");
        // The remaining count, 5, is filled into the message text.
        assertEquals("You will respawn at your temporary point. Respawns left there: 5", lastChat(player).getText());

        // These are the fallbacks. With the temporary count at 0, the player goes home if a home
        // exists, else to world spawn. With no temporary point the same home-then-world order
        // applies.
        assertChoice(send(true, true, 0, 2), 1, HOME, "tooManyRespawns");
        assertChoice(send(false, true, 0, 2), 3, WORLD, "tooManyRespawnsNoHome");
        assertChoice(send(true, false, 5, 2), 1, HOME, "noTempPointExist");
        assertChoice(send(false, false, 5, 2), 3, WORLD, "noTempPointExist");
    }

    @Test
    public void world() {
        assertChoice(send(true, false, 5, 3), 3, WORLD, "respawnModeWorld");
        // A world count of 0 sends a player who has a home back home. Without a home, mode 3 still
        // applies, with its own message.
        assertChoice(send(true, false, 0, 3), 1, HOME, "tooManyRespawns");
        assertChoice(send(false, false, 0, 3), 3, WORLD, "respawnModeWorldNoHome");
    }

    @Test
    public void unknownModeChangesNothing() {
        // Mode 9 matches no branch: no spawn, no stored choice and no chat.
        EntityPlayerMP player = send(true, true, 5, 9);

        assertNull(player.field_71081_bT);
        assertEquals("{}", persisted(player).func_74775_l("BPR_SelectedSpawnPos").toString());
        assertNull(lastChat(player));
    }

    @Test
    public void choiceIsAppliedOnTheServerThread() {
        EntityPlayerMP player = loggedInPlayer();
        storePoint(player, "BetterBed_Spawnpoint", HOME);
        BetterPlayerRespawn.NETWORK.sendToServer(new RespawnChoicePacket((byte) 1), player);
        // Before the tick the choice is only queued, so neither the spawn nor the chat has changed
        // yet.
        assertNull(player.field_71081_bT);
        assertNull(lastChat(player));

        player.func_71121_q().runScheduledTasks();
        assertChoice(player, 1, HOME, "respawnModeHome");
    }

    /** A logged-in player with the given points and both counters at respawnsLeft chooses mode. */
    private static EntityPlayerMP send(boolean home, boolean temp, int respawnsLeft, int mode) {
        EntityPlayerMP player = loggedInPlayer();
        if (home) {
            storePoint(player, "BetterBed_Spawnpoint", HOME);
        }
        if (temp) {
            storePoint(player, "BetterBed_Spawnpoint_temp", TEMP);
        }
        // These shorts replace the limits set at login, so each case starts from the count it asks
        // for.
        persisted(player).func_74777_a("BPR_TempRespawnsLeft_Count", (short) respawnsLeft);
        persisted(player).func_74777_a("BPR_WorldRespawnsLeft_Count", (short) respawnsLeft);
        LoadedMod.choose(player, mode);
        return player;
    }

    private static void assertChoice(EntityPlayerMP player, int mode, BlockPos spawn, String message) {
        NBTTagCompound selected = persisted(player).func_74775_l("BPR_SelectedSpawnPos");
        assertEquals(spawn, player.field_71081_bT);
        // The expected text relies on NBTTagCompound.toString listing keys in insertion order,
        // joined by a comma and a space, with a b on the byte mode.
        assertEquals("{x:" + spawn.func_177958_n() + ", y:" + spawn.func_177956_o() + ", z:" + spawn.func_177952_p()
                + ", mode:" + mode + "b}", selected.toString());
        assertEquals("message.betterplayerrespawn." + message, lastChat(player).getKey());
    }
}
