/*
 * Drives the mod's login, respawn and set-spawn handlers by posting events straight onto the bus.
 * Login fills only missing counters. Each ordinary respawn at the temporary point spends one
 * count, while leaving the End spends none. Running out forces the home point until the next
 * respawn refills the count. World respawns are charged only when a home exists, and the vanilla
 * bed block cannot become a spawn point.
 */
package com.mellaza.betterplayerrespawn;

import static com.mellaza.betterplayerrespawn.LoadedMod.lastChat;
import static com.mellaza.betterplayerrespawn.LoadedMod.loggedInPlayer;
import static com.mellaza.betterplayerrespawn.LoadedMod.persisted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import host.ExampleHost;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.Test;

/** The handlers that CommonProxy registers, reached through the event bus. */
public class PlayerEventsTest {
    private static final BlockPos HOME = new BlockPos(10, 64, 10);

    @Test
    public void loginSetsMissingCountersToLimitsAndKeepsPresentOnes() {
        EntityPlayerMP player = loggedInPlayer();
        // A fresh player starts with both counters at the configured limit of 5.
        assertEquals("{BPR_TempRespawnsLeft_Count:5s, BPR_WorldRespawnsLeft_Count:5s}", persisted(player).toString());

        // The count is lowered to 2 and the player logs in again; keeping 2 shows that login only
        // fills counters that are absent.
        persisted(player).func_74777_a("BPR_TempRespawnsLeft_Count", (short) 2);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(2, persisted(player).func_74765_d("BPR_TempRespawnsLeft_Count"));
    }

    @Test
    public void tempRespawnsRunOutIntoForcedHomeSpawnThatHomeRespawnClears() {
        EntityPlayerMP player = loggedInPlayer();
        ExampleHost.storePoint(player, "BetterBed_Spawnpoint", HOME);
        ExampleHost.storePoint(player, "BetterBed_Spawnpoint_temp", new BlockPos(50, 70, 50));
        LoadedMod.choose(player, 2);
        // Later asserts read this one object, so they hold only if the handlers write into this
        // compound rather than replace it.
        NBTTagCompound tags = persisted(player);

        // With mode 2 and a count of 5, each of four respawns spends one and reports what is left,
        // from 4 down to 1.
        for (int left = 4; left > 0; left--) {
            respawn(player, false);
            assertEquals("Respawns left at this point: " + left, lastChat(player).getText());
        }
        // Leaving the End passes endConquered true and must not spend a respawn, so the count
        // stays at 1.
        respawn(player, true);
        assertEquals(1, tags.func_74765_d("BPR_TempRespawnsLeft_Count"));

        // This respawn uses the last count. The player is sent home, the forced flag becomes 1 and
        // the selected mode becomes 1, home.
        respawn(player, false);
        assertEquals("message.betterplayerrespawn.respawnsNoMore", lastChat(player).getKey());
        assertEquals(HOME, player.field_71081_bT);
        assertEquals(1, tags.func_74771_c("BPR_ForcedHomeSpawn"));
        assertEquals(1, tags.func_74775_l("BPR_SelectedSpawnPos").func_74771_c("mode"));

        // With the forced flag set, the next respawn refills the temporary count to the limit of
        // 5, clears the flag and tells the player.
        respawn(player, false);
        assertEquals(5, tags.func_74765_d("BPR_TempRespawnsLeft_Count"));
        assertEquals(0, tags.func_74771_c("BPR_ForcedHomeSpawn"));
        assertEquals("message.betterplayerrespawn.forcedHomeSpawn", lastChat(player).getKey());
    }

    @Test
    public void worldRespawnsAreSpentOnlyWithAHome() {
        EntityPlayerMP homeless = loggedInPlayer();
        LoadedMod.choose(homeless, 3);
        // Without a home point, a world respawn is not charged and the count stays at 5.
        respawn(homeless, false);
        assertEquals(5, persisted(homeless).func_74765_d("BPR_WorldRespawnsLeft_Count"));

        EntityPlayerMP player = loggedInPlayer();
        ExampleHost.storePoint(player, "BetterBed_Spawnpoint", HOME);
        LoadedMod.choose(player, 3);
        // With a home point, one world respawn spends one count: 5 becomes 4.
        respawn(player, false);
        assertEquals(4, persisted(player).func_74765_d("BPR_WorldRespawnsLeft_Count"));
    }

    @Test
    public void vanillaBedIsRefusedAsSpawnPointAndOtherBlocksAreNot() {
        EntityPlayerMP player = loggedInPlayer();
        // The vanilla bed block is placed, and setting the spawn there is cancelled through
        // PlayerSetSpawnEvent, so the spawn stays null and nospawn is sent.
        player.field_70170_p.setBlock(HOME, Blocks.field_150324_C);
        player.func_180473_a(HOME, false);
        assertNull(player.field_71081_bT);
        assertEquals("message.betterplayerrespawn.nospawn", lastChat(player).getKey());

        BlockPos otherBed = new BlockPos(11, 64, 10);
        // A new Block is not the vanilla bed instance, so the same call goes through.
        player.field_70170_p.setBlock(otherBed, new Block());
        player.func_180473_a(otherBed, false);
        assertEquals(otherBed, player.field_71081_bT);
    }

    /**
     * endConquered true stands for a respawn after leaving the End.
     */
    private static void respawn(EntityPlayer player, boolean endConquered) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
    }
}
