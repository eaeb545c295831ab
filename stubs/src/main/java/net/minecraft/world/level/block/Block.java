// Stand-in for the host (Minecraft): a block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * AIR here is a plain Block, where Minecraft's air is an AirBlock in Blocks.
 */
public class Block extends BlockBehaviour {
    public static final Block AIR = new Block(Properties.m_284310_());

    public Block(Properties properties) {
        super(properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }
}
