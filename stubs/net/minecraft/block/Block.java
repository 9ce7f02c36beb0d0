// Stand-in for Minecraft 1.12.2's Block: a block type, which here is its own single state.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block implements IBlockState {
    @Override
    public Block func_177230_c() {
        // A block is its own state here, unlike Minecraft.
        return this;
    }
}
