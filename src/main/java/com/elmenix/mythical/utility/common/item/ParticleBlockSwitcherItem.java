/*
 * Item that cycles through the keys of the Forge particle type registry and applies the chosen key
 * to a ParticleBlockEntity. Using it in the air through m_7203_ stores the next key, or the
 * previous one when m_6144_ is true, as particleTypeKey in the stack's tag. Using it on a
 * ParticleBlock through m_6225_ copies that stored key into the block entity with
 * setParticleTypeKey. The tooltip shows the stored key or a placeholder, and both uses act only
 * when f_46443_ is false.
 */
package com.elmenix.mythical.utility.common.item;

import com.elmenix.mythical.utility.common.block.ParticleBlock;
import com.elmenix.mythical.utility.common.blockentity.ParticleBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ParticleBlockSwitcherItem extends Item {
    public ParticleBlockSwitcherItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!world.f_46443_) {
            CompoundTag tag = stack.m_41783_();
            if (tag == null) {
                tag = new CompoundTag();
            }
            String particleTypeKey;

            // The list is rebuilt from getKeys() on every use, and the position in the cycle is
            // just the index of the stored key in it.
            List<ResourceLocation> list = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().toList();

            if (tag.m_128441_("particleTypeKey")) {
                particleTypeKey = tag.m_128461_("particleTypeKey");

                String nextParticleKey;

                // floorMod wraps around to the end of the list when stepping back from the first entry
                if (player.m_6144_()) {
                    // With 5 keys and the stored key at index 0, stepping back gives floorMod(-1,
                    // 5) = 4. If the stored key is not in the list, indexOf gives -1, so stepping
                    // forward selects index 0 and stepping back selects index 3.
                    nextParticleKey = list.get(Math.floorMod(list.indexOf(new ResourceLocation(particleTypeKey)) - 1, list.size())).toString();
                } else {
                    nextParticleKey = list.get(Math.floorMod(list.indexOf(new ResourceLocation(particleTypeKey)) + 1, list.size())).toString();
                }

                tag.m_128359_("particleTypeKey", nextParticleKey);
            } else {
                // With no key stored yet, the first use selects entry 0 whatever the value of
                // m_6144_.
                tag.m_128359_("particleTypeKey", list.get(0).toString());
            }

            player.m_5661_(Component.m_237113_("Текущий тип частиц: " + tag.m_128461_("particleTypeKey")), true);
            stack.m_41751_(tag);

        }

        // The stack is returned with m_19090_ in every case, including when f_46443_ is true and
        // nothing was changed.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        Level world = context.m_43725_();
        BlockPos pos = context.m_8083_();
        InteractionHand hand = context.m_43724_();
        ItemStack stack = player.m_21120_(hand);

        if (!world.f_46443_) {
            if (stack != null && stack.m_150930_(this)) {
                if (world.m_8055_(pos).m_60734_() instanceof ParticleBlock) {
                    // A stack with no tag, or with a tag lacking the key, gets a warning and
                    // leaves the block unchanged.
                    if (stack.m_41783_() == null || !stack.m_41783_().m_128441_("particleTypeKey")) {
                        player.m_5661_(Component.m_237113_("Вы не выбрали тип частиц !"), true);
                    } else {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity instanceof ParticleBlockEntity particleBlockEntity) {
                            CompoundTag tag = stack.m_41783_();

                            // The string is passed exactly as stored in the tag; it is not checked
                            // against the registry at this point.
                            particleBlockEntity.setParticleTypeKey(tag.m_128461_("particleTypeKey"));
                            player.m_5661_(Component.m_237113_("Тип частиц успешно изменен!"), true);
                        }
                    }
                }
                // SUCCESS is returned for every use that passes the stack check, even on blocks
                // that are not a ParticleBlock; FAIL is returned only when f_46443_ is true or
                // that check fails.
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.FAIL;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level world, List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        // m_41782_ guards the m_41783_ calls, so a stack with no tag falls through to the
        // placeholder line.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("particleTypeKey")) {
            CompoundTag tag = stack.m_41783_();
            tooltip.add(Component.m_237113_("Текущий тип частиц: " + tag.m_128461_("particleTypeKey")));
        } else {
            tooltip.add(Component.m_237113_("Текущий тип частиц: Отсутствует"));
        }
    }
}
