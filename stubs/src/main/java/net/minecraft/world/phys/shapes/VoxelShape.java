// Stand-in for the host (Minecraft): a block's shape, as a box inside its cell.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
