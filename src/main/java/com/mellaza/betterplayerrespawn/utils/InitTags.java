/*
 * Overwrites both respawn counters in the player's persistent data with their configured maximums,
 * under the TEMP and WORLD count keys.
 */
package com.mellaza.betterplayerrespawn.utils;

import com.mellaza.betterplayerrespawn.config.BPRConfig;

import net.minecraft.nbt.NBTTagCompound;

public class InitTags {
    public static void initRespawnsLeftTags (NBTTagCompound persistentData) {
        persistentData.func_74777_a("BPR_TempRespawnsLeft_Count", BPRConfig.TEMP_RESPAWNS_LEFT_MAX);
        persistentData.func_74777_a("BPR_WorldRespawnsLeft_Count", BPRConfig.WORLD_RESPAWNS_LEFT_MAX);
    }
}
