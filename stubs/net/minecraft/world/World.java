// Stand-in for Minecraft 1.12.2's World: its side, its spawn point and the blocks placed in it.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final Block PLAIN_BLOCK = new Block();

    /** True on the client, false on the server. */
    public final boolean field_72995_K;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private BlockPos spawn;

    public World(boolean remote, BlockPos spawn) {
        this.field_72995_K = remote;
        this.spawn = spawn;
    }

    public BlockPos func_175694_M() {
        return spawn;
    }

    public void setSpawn(BlockPos spawn) {
        this.spawn = spawn;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        // Unset positions give a plain block, not Minecraft's air.
        return blocks.getOrDefault(pos, PLAIN_BLOCK);
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }
}
