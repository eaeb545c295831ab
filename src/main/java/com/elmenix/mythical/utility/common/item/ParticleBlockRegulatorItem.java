/*
 * Item that moves a ParticleBlockEntity's particle count by one on each use on a block, down when
 * m_6144_ is true and up otherwise, then sends the new value to the player. It acts only when
 * f_46443_ is false; in every other case, or on a block without a ParticleBlockEntity, it returns
 * FAIL.
 */
package com.elmenix.mythical.utility.common.item;

import com.elmenix.mythical.utility.common.blockentity.ParticleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public class ParticleBlockRegulatorItem extends Item {
    public ParticleBlockRegulatorItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext context) {
        Player player = context.m_43723_();
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!world.f_46443_) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ParticleBlockEntity particleBlockEntity) {
                // Math.max stops the decrement at 0: a use with m_6144_ true at 0 leaves 0. There is
                // no upper bound.
                if (player.m_6144_()) {
                    particleBlockEntity.setParticleCount(Math.max(0, particleBlockEntity.getParticleCount() - 1));
                    // The count is read back through getParticleCount after the set, so the
                    // message shows what the entity actually holds, not the computed value.
                    player.m_5661_(Component.m_237113_("Количество частиц: " + particleBlockEntity.getParticleCount()), true);
                } else {
                    particleBlockEntity.setParticleCount(particleBlockEntity.getParticleCount() + 1);
                    player.m_5661_(Component.m_237113_("Количество частиц: " + particleBlockEntity.getParticleCount()), true);
                }
                // SUCCESS is returned only when a ParticleBlockEntity was found and its count was
                // set.
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.FAIL;
    }
}
