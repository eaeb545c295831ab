// Stand-in for the host (Minecraft): an item that places its block in the empty cell it is used on.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_().m_8055_(context.m_8083_()).m_60734_() != Block.AIR) {
            return InteractionResult.FAIL;
        }
        context.m_43725_().place(context.m_8083_(), new BlockState(block));
        return InteractionResult.SUCCESS;
    }
}
