// Stand-in for Minecraft 1.12.2's Blocks: only the vanilla bed, which this mod refuses as a spawn point.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150324_C = new Block();
}
