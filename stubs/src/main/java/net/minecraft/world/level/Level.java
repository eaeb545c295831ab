// Stand-in for the host (Minecraft): a level, the server's (linked to its client's) or the client's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    /** The client level this server level sends to; null in the client level itself. */
    public final Level client;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public boolean changed;

    public Level(Level client) {
        this.client = client;
        this.f_46443_ = client == null;
    }

    public void place(BlockPos pos, BlockState state) {
        put(pos, state, state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null);
    }

    /** Sets the block and its block entity; the server sends both to its client, as a chunk's first send does. */
    public void put(BlockPos pos, BlockState state, BlockEntity blockEntity) {
        blocks.put(pos, state);
        if (blockEntity != null) {
            blockEntity.f_58857_ = this;
            blockEntities.put(pos, blockEntity);
        }
        if (client != null) {
            client.place(pos, state);
            if (blockEntity != null) {
                client.m_7702_(pos).handleUpdateTag(blockEntity.m_5995_());
            }
        }
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, new BlockState(Block.AIR));
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = m_7702_(pos);
        // The game queues the change and sends the block entity's update packet with the chunk's
        // next broadcast; this stub hands the packet to the client's block entity at once.
        if (client != null && blockEntity != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            client.m_7702_(pos).onDataPacket(null, packet);
        }
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (f_46443_) {
            particles.add(new Particle(particle, x, y, z));
        }
    }

    public record Particle(ParticleOptions type, double x, double y, double z) {
    }
}
