// Stand-in for Forge's PlayerSetSpawnEvent: posted before a player's spawn point is set; cancelling keeps the old one.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerSetSpawnEvent extends Event {
    private final EntityPlayer player;
    private final BlockPos newSpawn;

    public PlayerSetSpawnEvent(EntityPlayer player, BlockPos newSpawn) {
        this.player = player;
        this.newSpawn = newSpawn;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public BlockPos getNewSpawn() {
        return newSpawn;
    }
}
