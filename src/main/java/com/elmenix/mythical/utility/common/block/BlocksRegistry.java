package com.elmenix.mythical.utility.common.block;

import com.elmenix.mythical.utility.MythicalUtility;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for mod block.
 *
 * @see ParticleBlock
 */

public class BlocksRegistry {

    /**
     * Entries added to BLOCKS only reach the game registry after register() attaches it to the mod
     * bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MythicalUtility.MOD_ID);


    /**
     * The name "particle_block" is stored in saved worlds.
     */
    public static final RegistryObject<Block> PARTICLE_BLOCK = BLOCKS.register("particle_block", ParticleBlock::new);

    /**
     * Used in main mod method.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
