// Stand-in for the host (Forge): the game's registries, the particle types holding the game's own.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>();
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();

    static {
        PARTICLE_TYPES.register(new ResourceLocation("flame"), new SimpleParticleType());
        PARTICLE_TYPES.register(new ResourceLocation("smoke"), new SimpleParticleType());
        PARTICLE_TYPES.register(new ResourceLocation("heart"), new SimpleParticleType());
        // Dust is no ParticleOptions itself: its options carry a colour.
        PARTICLE_TYPES.register(new ResourceLocation("dust"), new ParticleType<>());
        PARTICLE_TYPES.register(new ResourceLocation("end_rod"), new SimpleParticleType());
    }
}
