/*
 * Applies a chosen respawn position to a server-side player by logging it and then passing it to
 * the player with the flag set to true.
 */
package com.mellaza.betterplayerrespawn.respawn;

import com.mellaza.betterplayerrespawn.BetterPlayerRespawn;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;

public class RespawnServerSide {
    public static void respawnPlayerCustom(EntityPlayerMP player, BlockPos newSpawnPos) {
        BetterPlayerRespawn.LOGGER.info("respawnPlayerCustom. Player: " + player + ", spawn pos: " + newSpawnPos);
        player.func_180473_a(newSpawnPos, true);
    }
}
