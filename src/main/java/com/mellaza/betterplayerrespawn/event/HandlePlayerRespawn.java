/*
 * On each server-side respawn, except when leaving the End, reads the player's persisted data and
 * applies a respawn quota chosen by the mode stored under BPR_SelectedSpawnPos. Mode 1 refills
 * both counters from BPRConfig. Modes 2 and 3 each lower their own counter. When that counter
 * drops to zero or below, they set the spawn from BetterBed_Spawnpoint, raise BPR_ForcedHomeSpawn
 * and store mode 1 again. The next mode-1 respawn reports the forced home spawn and clears the
 * flag.
 */
package com.mellaza.betterplayerrespawn.event;

import com.mellaza.betterplayerrespawn.config.BPRConfig;
import com.mellaza.betterplayerrespawn.utils.InitTags;
import com.mellaza.betterplayerrespawn.utils.SpawnPosUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class HandlePlayerRespawn {
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent e) {

        if (e.isEndConquered()) {
            return;
        }

        if (e.player.field_70170_p.field_72995_K || !(e.player instanceof EntityPlayerMP)) {
            return;
        }

        NBTTagCompound persistentPlayerTags = e.player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);

        // Login initialisation normally creates the counters, and this repeats the check for
        // players who reach a respawn without them.
        if (!persistentPlayerTags.func_74764_b("BPR_TempRespawnsLeft_Count") ||
                !persistentPlayerTags.func_74764_b("BPR_WorldRespawnsLeft_Count")) {
            InitTags.initRespawnsLeftTags(persistentPlayerTags);
        }

        byte respawnMode;

        try {
            NBTTagCompound selectedSpawn = persistentPlayerTags.func_74775_l("BPR_SelectedSpawnPos");
            respawnMode = selectedSpawn.func_74771_c("mode");
        } catch (Exception exc) {
            // If reading the selected spawn throws, the code falls back to mode 1, so the counters
            // are refilled rather than lowered.
            respawnMode = 1;
            exc.printStackTrace();
        }

        // Only mode 3 uses this value, and it skips every change when no home point is stored.
        boolean homePointExist = persistentPlayerTags.func_74764_b("BetterBed_Spawnpoint");

        switch (respawnMode) {
            case 1:
                // SLEEP
                persistentPlayerTags.func_74777_a("BPR_TempRespawnsLeft_Count", BPRConfig.TEMP_RESPAWNS_LEFT_MAX);
                persistentPlayerTags.func_74777_a("BPR_WorldRespawnsLeft_Count", BPRConfig.WORLD_RESPAWNS_LEFT_MAX);

                if (persistentPlayerTags.func_74767_n("BPR_ForcedHomeSpawn")) {
                    persistentPlayerTags.func_74757_a("BPR_ForcedHomeSpawn", false);
                    e.player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.forcedHomeSpawn"));
                }
                break;

            case 2:
                // TEMP_RESPAWN
                persistentPlayerTags.func_74777_a("BPR_TempRespawnsLeft_Count", (short) (persistentPlayerTags.func_74765_d("BPR_TempRespawnsLeft_Count") - 1));
                short respawnsLeftTemp = persistentPlayerTags.func_74765_d("BPR_TempRespawnsLeft_Count");

                // Using <= rather than == also covers a configured limit of 0, where the first
                // decrement already yields -1.
                if (respawnsLeftTemp <= 0) {
                    e.player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnsNoMore"));
                    persistentPlayerTags.func_74757_a("BPR_ForcedHomeSpawn", true);
                    // The home point is applied with the flag true. Then the coordinates of
                    // field_71081_bT are stored as the selected spawn with mode 1, so the
                    // following respawn refills the counters and reports the forced home spawn.
                    e.player.func_180473_a(SpawnPosUtils.convertNBTToBlockPos(persistentPlayerTags, "BetterBed_Spawnpoint", (byte) 1), true);
                    persistentPlayerTags.func_74782_a("BPR_SelectedSpawnPos",
                            SpawnPosUtils.tagMaker(
                                    e.player.field_71081_bT.func_177958_n(),
                                    e.player.field_71081_bT.func_177956_o(),
                                    e.player.field_71081_bT.func_177952_p(),
                                    (byte) 1
                            )
                    );
                } else {
                    // The message shows the count already lowered, so it is the number of respawns
                    // still allowed at this point.
                    e.player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnsLeftAfter", respawnsLeftTemp));
                }
                break;

            case 3:
                // WORLD_RESPAWN
                if (!homePointExist) {
                    break;
                }

                persistentPlayerTags.func_74777_a("BPR_WorldRespawnsLeft_Count", (short) (persistentPlayerTags.func_74765_d("BPR_WorldRespawnsLeft_Count") - 1));
                short respawnsLeftWorld = persistentPlayerTags.func_74765_d("BPR_WorldRespawnsLeft_Count");

                // This mirrors the mode-2 limit handling, but checks the world counter.
                if (respawnsLeftWorld <= 0) {
                    e.player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnsNoMore"));
                    persistentPlayerTags.func_74757_a("BPR_ForcedHomeSpawn", true);
                    e.player.func_180473_a(SpawnPosUtils.convertNBTToBlockPos(persistentPlayerTags, "BetterBed_Spawnpoint", (byte) 1), true);
                    persistentPlayerTags.func_74782_a("BPR_SelectedSpawnPos",
                            SpawnPosUtils.tagMaker(
                                    e.player.field_71081_bT.func_177958_n(),
                                    e.player.field_71081_bT.func_177956_o(),
                                    e.player.field_71081_bT.func_177952_p(),
                                    (byte) 1
                            )
                    );
                } else {
                    e.player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.respawnsLeftAfter", respawnsLeftWorld));
                }
                break;

            // Any other stored mode leaves the counters and the spawn unchanged.
            default:
                break;
        }
    }
}
