/*
 * Converts between BlockPos values and NBT compounds with integer x, y and z fields. It records
 * the chosen respawn under BPR_SelectedSpawnPos as x, y, z plus a mode byte (1 home, 2 temp, 3
 * world). convertNBTToBlockPos records a stored point as the selection, and writeWorldSpawnToNBT
 * records the world spawn with mode 3.
 */
package com.mellaza.betterplayerrespawn.utils;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SpawnPosUtils {

    /**
     * Returns the stored position unchanged; the side effect is that each call replaces
     * BPR_SelectedSpawnPos.
     */
    public static BlockPos convertNBTToBlockPos(NBTTagCompound persistentData, String key, byte mode) {
        BlockPos blockPos = getBlockPosFromNBT(persistentData, key);
        int x = blockPos.func_177958_n();
        int y = blockPos.func_177956_o();
        int z = blockPos.func_177952_p();

        persistentData.func_74782_a("BPR_SelectedSpawnPos", tagMaker(x,y,z, mode));

        return blockPos;
    }

    public static void writeWorldSpawnToNBT(NBTTagCompound persistentData, BlockPos worldSpawn) {
        int x = worldSpawn.func_177958_n();
        int y = worldSpawn.func_177956_o();
        int z = worldSpawn.func_177952_p();

        persistentData.func_74782_a("BPR_SelectedSpawnPos", tagMaker(x,y,z, (byte) 3));
    }

    public static NBTTagCompound tagMaker(int x, int y, int z, byte mode) {
        NBTTagCompound tag = new NBTTagCompound();

        tag.func_74768_a("x", x);
        tag.func_74768_a("y", y);
        tag.func_74768_a("z", z);
        tag.func_74774_a("mode", mode);

        return tag;
    }

    /**
     * Reads x, y and z from the compound under key; for example, {x:10,y:64,z:-5} gives
     * BlockPos(10,64,-5).
     */
    public static BlockPos getBlockPosFromNBT (NBTTagCompound persistentData, String key) {
        if (key == null) {
            return null;
        }

        int x = persistentData.func_74775_l(key).func_74762_e("x");
        int y = persistentData.func_74775_l(key).func_74762_e("y");
        int z = persistentData.func_74775_l(key).func_74762_e("z");

        return new BlockPos(x,y,z);
    }

    /**
     * Modes 1 and 2 map to their stored point keys, and every other value, including 3, gives
     * null.
     */
    public static String getTagNameFromNumber(byte respawnMode) {
        String tagName;

        switch (respawnMode) {
            case 1: //BetterBed default save nbt key
                tagName = "BetterBed_Spawnpoint";
                break;
            case 2: //BetterBed TEMP save nbt key
                tagName = "BetterBed_Spawnpoint_temp";
                break;


            default:
                tagName = null;
                break;
        }

        return tagName;
    }
}
