package com.elmenix.mythical.utility.common.blockentity;

import com.elmenix.mythical.utility.MythicalUtility;
import com.elmenix.mythical.utility.common.block.BlocksRegistry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for mod block entities.
 *
 * @see ParticleBlockEntity
 */

public class BlockEntitiesRegistry {

    /**
     * Block entity types register through this list once register() attaches it to the mod bus.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MythicalUtility.MOD_ID);


    /**
     * The supplier calls PARTICLE_BLOCK.get(), which resolves only once blocks are registered. The
     * type is valid only on that one block. "particle_block_entity" is stored in saved data.
     */
    public static final RegistryObject<BlockEntityType<ParticleBlockEntity>> PARTICLE_BLOCK_ENTITY = BLOCK_ENTITIES.register("particle_block_entity", () -> BlockEntityType.Builder.m_155273_(ParticleBlockEntity::new, BlocksRegistry.PARTICLE_BLOCK.get()).m_58966_(null));

    /**
     * Used in main mod method.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
