// Stand-in for the host (Minecraft): who used an item on which block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record UseOnContext(Player m_43723_, Level m_43725_, InteractionHand m_43724_, BlockPos m_8083_) {
}
