// Stand-in for Minecraft's VoxelShape: one box, or none.
package net.minecraft;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
    public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
    public static final VoxelShape SLAB = new VoxelShape(0, 0, 0, 1, 0.5, 1);
    public static final VoxelShape TOP_SLAB = new VoxelShape(0, 0.5, 0, 1, 1, 1);
}
