/*
 * A block with no drawn model that owns a ParticleBlockEntity and, whenever m_214162_ runs, sprays
 * particles through a box of block cells. The entity supplies a particle type key, a per-cell
 * count and two corner positions. The block resolves the key against the particle type registry,
 * orders the corners, then places count particles at random points in each cell. All state lives
 * in the entity, so the block reads it afresh on each call and keeps none of its own.
 */
package com.elmenix.mythical.utility.common.block;

import com.elmenix.mythical.utility.common.blockentity.BlockEntitiesRegistry;
import com.elmenix.mythical.utility.common.blockentity.ParticleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ParticleBlock extends Block implements EntityBlock {
    public ParticleBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_222994_()
                .m_60955_()
        );
    }

    /**
     * Builds the entity through the registered PARTICLE_BLOCK_ENTITY type, so that type must be
     * registered before any such block gets an entity.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return BlockEntitiesRegistry.PARTICLE_BLOCK_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return super.m_5940_(state, world, pos, context);
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }

    /**
     * INVISIBLE means no block model is drawn, so only the particles show where the block is.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter world, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
        super.m_214162_(state, world, pos, random);
        // The spawn path runs only when the world's f_46443_ flag is set, while
        // ParticleBlockEntity's setters push block updates only when it is clear, so settings
        // changed on one side reach the side that spawns.
        if (world.f_46443_) {
            BlockEntity blockEntity = world.m_7702_(pos);
            // A missing entity, or one of another class at this position, spawns nothing.
            if (blockEntity instanceof ParticleBlockEntity particleBlockEntity) {
                int particleCount = particleBlockEntity.getParticleCount();
                String particleTypeKey = particleBlockEntity.getParticleTypeKey();

                int startX = particleBlockEntity.getStartPos().m_123341_();
                int startY = particleBlockEntity.getStartPos().m_123342_();
                int startZ = particleBlockEntity.getStartPos().m_123343_();
                int endX = particleBlockEntity.getEndPos().m_123341_();
                int endY = particleBlockEntity.getEndPos().m_123342_();
                int endZ = particleBlockEntity.getEndPos().m_123343_();

                // Sorting each axis lets the corners be given in either order: start (2,64,0) and
                // end (0,65,1) give x 0..2, y 64..65 and z 0..1.
                int minX = Math.min(startX, endX);
                int maxX = Math.max(startX, endX);
                int minY = Math.min(startY, endY);
                int maxY = Math.max(startY, endY);
                int minZ = Math.min(startZ, endZ);
                int maxZ = Math.max(startZ, endZ);

                // An unregistered key returns null and nothing spawns, as does a type that is not
                // ParticleOptions (dust needs its options). A key string with illegal characters makes
                // the ResourceLocation constructor throw instead.
                ParticleType<?> particleType = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(particleTypeKey));
                if (particleType instanceof ParticleOptions particleOptions) {
                    // Product of the inclusive edge lengths; the example box above is 3 × 2 × 2 =
                    // 12 cells.
                    int areaSize = (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1);
                    if (areaSize == 0) {
                        return;
                    }

                    // Visits each cell of the box and spawns particleCount particles in it, so 12
                    // cells at the default count of 5 make 60 spawn calls per invocation; the cost
                    // grows with volume times count.
                    for (int x = minX; x <= maxX; x++) {
                        for (int y = minY; y <= maxY; y++) {
                            for (int z = minZ; z <= maxZ; z++) {
                                // i advances only after a spawn call returns normally, and a count
                                // of zero or less skips the cell.
                                for (int i = 0; i < particleCount; ) {
                                    // Each axis takes its own draw from random, added to the
                                    // cell's integer coordinate.
                                    double posX = x + random.m_188500_();
                                    double posY = y + random.m_188500_();
                                    double posZ = z + random.m_188500_();
                                    try {
                                        world.m_7106_(particleOptions, posX, posY, posZ, 0.0, 0.1, 0.0);
                                        i++;
                                    } catch (Exception ex) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
