/*
 * Item that records two corner positions in its stack's tag and copies them into a
 * ParticleBlockEntity. Clicking a block that is not a ParticleBlock stores its coordinates as
 * startX/Y/Z, or as endX/Y/Z when m_6144_ is true. Clicking a ParticleBlock passes both stored
 * points to setStartPos and setEndPos. The tooltip reads the same six keys and shows either the
 * points or a placeholder.
 */
package com.elmenix.mythical.utility.common.item;

import com.elmenix.mythical.utility.common.block.ParticleBlock;
import com.elmenix.mythical.utility.common.blockentity.ParticleBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ParticleBlockRegionSelectorItem extends Item {
    public ParticleBlockRegionSelectorItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResult m_6225_(@NotNull UseOnContext context) {
        Player player = context.m_43723_();
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        InteractionHand hand = context.m_43724_();
        ItemStack stack = player.m_21120_(hand);

        // The stack is read again from the hand and checked with m_150930_(this); FAIL is returned
        // when f_46443_ is true or that check does not pass.
        if (!world.f_46443_ && stack != null && stack.m_150930_(this)) {
            // A missing tag is replaced by a new one, but it is written back to the stack only in
            // the point-recording branch, so clicking a ParticleBlock never adds a tag.
            CompoundTag tag = stack.m_41783_();
            if (tag == null) {
                tag = new CompoundTag();
            }
            if (world.m_8055_(pos).m_60734_() instanceof ParticleBlock) {
                // All six keys must be present; a stack with only the first point set gets the
                // warning and nothing is changed.
                if (!tag.m_128441_("startX") || !tag.m_128441_("startY") || !tag.m_128441_("startZ") || !tag.m_128441_("endX") || !tag.m_128441_("endY") || !tag.m_128441_("endZ")) {
                    player.m_5661_(Component.m_237113_("Вы не выбрали область !"), true);
                } else {
                    BlockEntity blockEntity = world.m_7702_(pos);
                    // A ParticleBlock without a ParticleBlockEntity gets no change and no message,
                    // yet SUCCESS is still returned below.
                    if (blockEntity instanceof ParticleBlockEntity particleBlockEntity) {
                        // Corners are passed as stored, not sorted: start (10, 64, 5) and end (2,
                        // 70, 5) reach the entity exactly as given.
                        particleBlockEntity.setStartPos(new BlockPos(tag.m_128451_("startX"), tag.m_128451_("startY"), tag.m_128451_("startZ")));
                        particleBlockEntity.setEndPos(new BlockPos(tag.m_128451_("endX"), tag.m_128451_("endY"), tag.m_128451_("endZ")));
                        player.m_5661_(Component.m_237113_("Область успешно установлена!"), true);
                    }
                }
            } else {
                // Each click rewrites only the three keys of one point, so the other point is
                // kept; without m_6144_ the first point is replaced, with it the second.
                if (!player.m_6144_()) {
                    tag.m_128405_("startX", pos.m_123341_());
                    tag.m_128405_("startY", pos.m_123342_());
                    tag.m_128405_("startZ", pos.m_123343_());
                    player.m_5661_(Component.m_237113_("Первая точка: " + tag.m_128451_("startX") + " " + tag.m_128451_("startY") + " " + tag.m_128451_("startZ")), true);
                } else {
                    tag.m_128405_("endX", pos.m_123341_());
                    tag.m_128405_("endY", pos.m_123342_());
                    tag.m_128405_("endZ", pos.m_123343_());
                    player.m_5661_(Component.m_237113_("Вторая точка: " + tag.m_128451_("endX") + " " + tag.m_128451_("endY") + " " + tag.m_128451_("endZ")), true);
                }
                stack.m_41751_(tag);
            }
            // SUCCESS covers every use that passed the checks above, including the case where the
            // warning was shown.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level world, List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        // m_41782_ is tested first so m_41783_ is not dereferenced on a stack with no tag. If any
        // of the six keys is missing, both lines show the placeholder, even when the first point
        // alone is set.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("startX") && stack.m_41783_().m_128441_("startY") && stack.m_41783_().m_128441_("startZ") &&
                stack.m_41783_().m_128441_("endX") && stack.m_41783_().m_128441_("endY") && stack.m_41783_().m_128441_("endZ")) {

            CompoundTag tag = stack.m_41783_();
            tooltip.add(Component.m_237113_("Первая точка: " + tag.m_128451_("startX") + " " + tag.m_128451_("startY") + " " + tag.m_128451_("startZ")));
            tooltip.add(Component.m_237113_("Вторая точка: " + tag.m_128451_("endX") + " " + tag.m_128451_("endY") + " " + tag.m_128451_("endZ")));
        } else {
            tooltip.add(Component.m_237113_("Первая точка: Отсутствует"));
            tooltip.add(Component.m_237113_("Вторая точка: Отсутствует"));
        }
    }
}
