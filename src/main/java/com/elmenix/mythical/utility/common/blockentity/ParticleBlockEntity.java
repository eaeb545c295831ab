/*
 * Holds the settings that ParticleBlock reads: a particle type key, a per-cell particle count and
 * two corner positions. m_183515_ writes them as named tags and m_142466_ reads the same names
 * back. m_5995_ reuses that writer so its tag carries every setting, and onDataPacket applies an
 * incoming packet's tag through handleUpdateTag. Each setter stores its value, calls m_6596_, and
 * pushes a block update when a world is attached and its f_46443_ flag is clear.
 */
package com.elmenix.mythical.utility.common.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ParticleBlockEntity extends BlockEntity {
    /**
     * Defaults to the first key in the particle type registry's key list, evaluated for each new
     * instance; an empty registry would make get(0) throw and so fail construction.
     */
    private String particleTypeKey = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().toList().get(0).toString();
    private int particleCount = 5;
    private BlockPos startPos;
    private BlockPos endPos;

    /**
     * Both corners start at the entity's own position, so a fresh block covers just its own cell
     * with five particles.
     */
    public ParticleBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntitiesRegistry.PARTICLE_BLOCK_ENTITY.get(), pos, state);
        this.startPos = pos;
        this.endPos = pos;
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Tag names here must match those written in m_183515_ exactly, or a reloaded value will
        // not match what was saved.
        this.particleTypeKey = nbt.m_128461_("particleTypeKey");
        this.particleCount = nbt.m_128451_("particleCount");
        // Each corner is stored as three separate int tags and rebuilt here.
        this.startPos = new BlockPos(
                nbt.m_128451_("startX"),
                nbt.m_128451_("startY"),
                nbt.m_128451_("startZ")
        );
        this.endPos = new BlockPos(
                nbt.m_128451_("endX"),
                nbt.m_128451_("endY"),
                nbt.m_128451_("endZ")
        );
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128359_("particleTypeKey", this.particleTypeKey);
        nbt.m_128405_("particleCount", this.particleCount);
        nbt.m_128405_("startX", this.startPos.m_123341_());
        nbt.m_128405_("startY", this.startPos.m_123342_());
        nbt.m_128405_("startZ", this.startPos.m_123343_());
        nbt.m_128405_("endX", this.endPos.m_123341_());
        nbt.m_128405_("endY", this.endPos.m_123342_());
        nbt.m_128405_("endZ", this.endPos.m_123343_());
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // Writing into the parent's tag with m_183515_ puts the key, count and both corners into
        // the tag this method returns.
        this.m_183515_(tag);
        return tag;
    }

    public String getParticleTypeKey() {
        return particleTypeKey;
    }

    public void setParticleTypeKey(String key) {
        this.particleTypeKey = key;
        this.m_6596_();
        // An update is pushed only when a world is attached and its f_46443_ flag is clear; before
        // the entity joins a world the value is only stored. m_7260_ gets the current state as
        // both the old and the new state.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public int getParticleCount() {
        return particleCount;
    }

    public void setParticleCount(int count) {
        // No range check: a count of zero or less makes ParticleBlock spawn nothing in each cell.
        this.particleCount = count;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public BlockPos getStartPos() {
        return startPos;
    }

    public BlockPos getEndPos() {
        return endPos;
    }

    public void setStartPos(BlockPos startPos) {
        // Corners are not ordered here; ParticleBlock sorts them per axis when spawning.
        this.startPos = startPos;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    public void setEndPos(BlockPos endPos) {
        this.endPos = endPos;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // Replaces the parent's handling by passing the packet's tag to handleUpdateTag.
        handleUpdateTag(pkt.m_131708_());
    }
}
