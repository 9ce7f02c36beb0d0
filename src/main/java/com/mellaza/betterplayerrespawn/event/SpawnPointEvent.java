/*
 * Cancels any spawn-point change whose target block is Blocks.field_150324_C and sends the player
 * the nospawn message; every other block lets the change go ahead.
 */
package com.mellaza.betterplayerrespawn.event;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class SpawnPointEvent {
    @SubscribeEvent
    public void playerSetSpawnEvent(PlayerSetSpawnEvent e) {
        EntityPlayer player = e.getEntityPlayer();
        // This checks the block at the requested new spawn position in the player's own world, not
        // the player's current position.
        Block block = player.field_70170_p.func_180495_p(e.getNewSpawn()).func_177230_c();
        if (block == Blocks.field_150324_C) {
            e.setCanceled(true);
            player.func_145747_a(new TextComponentTranslation("message.betterplayerrespawn.nospawn"));
        }
    }
}
