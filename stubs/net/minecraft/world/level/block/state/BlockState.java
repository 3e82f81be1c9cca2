// Stand-in for the game's block state: solid, or air.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final boolean solid;

    public BlockState(boolean solid) { this.solid = solid; }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return new VoxelShape(!solid); }
}
