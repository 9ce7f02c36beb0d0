// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server.
package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }

    /** The server world the player is in. */
    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }
}
