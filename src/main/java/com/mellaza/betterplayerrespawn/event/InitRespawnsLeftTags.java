/*
 * On server-side login, makes sure the player's persisted compound exists and holds both respawn
 * counters, and hands their creation to InitTags when either is missing. HandlePlayerRespawn
 * repeats the counter check, so a respawn still finds counters even if this handler did not run
 * first.
 */
package com.mellaza.betterplayerrespawn.event;

import com.mellaza.betterplayerrespawn.utils.InitTags;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class InitRespawnsLeftTags {

    @SubscribeEvent
    public void onPlayerJoinWorld(PlayerEvent.PlayerLoggedInEvent e) {

        if (e.player.field_70170_p.field_72995_K) {
            return;
        }

        NBTTagCompound entityData = e.player.getEntityData();
        NBTTagCompound persistentData;

        if (!entityData.func_74764_b(EntityPlayer.PERSISTED_NBT_TAG)) {
            // The new compound is attached to the entity data before it is filled, so the counters
            // written into it are kept with the player.
            persistentData = new NBTTagCompound();
            entityData.func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persistentData);
        } else {
            persistentData = entityData.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        }

        if (!persistentData.func_74764_b("BPR_TempRespawnsLeft_Count") ||
                !persistentData.func_74764_b("BPR_WorldRespawnsLeft_Count")) {
            InitTags.initRespawnsLeftTags(persistentData);
        }

    }
}
