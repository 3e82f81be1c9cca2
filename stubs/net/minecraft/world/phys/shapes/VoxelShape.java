// Stand-in for the game's collision shape: empty, or a full block.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    private final boolean empty;

    public VoxelShape(boolean empty) { this.empty = empty; }

    public boolean m_83281_() { return empty; }
}
