// Stand-in for Minecraft 1.12.2's EntityPlayer: its world, entity data, chat and spawn point.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;

public class EntityPlayer {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    public World field_70170_p;
    /** The spawn point, null while none is set. */
    public BlockPos field_71081_bT;
    /** Every chat message the player got, in order. */
    public final List<TextComponentTranslation> chat = new ArrayList<>();
    private final NBTTagCompound entityData = new NBTTagCompound();
    private final String name;

    public EntityPlayer(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    public NBTTagCompound getEntityData() {
        return entityData;
    }

    /** Sends a chat message: it is printed translated, as the player would read it. */
    public void func_145747_a(TextComponentTranslation message) {
        chat.add(message);
        System.out.println("[chat to " + name + "] " + message.getText());
    }

    /** Sets the spawn point unless a PlayerSetSpawnEvent handler cancels it. */
    public void func_180473_a(BlockPos pos, boolean forced) {
        // The forced flag is ignored here, while the game stores it with the spawn point.
        if (!MinecraftForge.EVENT_BUS.post(new PlayerSetSpawnEvent(this, pos))) {
            field_71081_bT = pos;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
