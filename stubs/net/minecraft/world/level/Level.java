// Stand-in for the game's level: its solid blocks, and each sound played, in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final Set<BlockPos> solid = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }

    public BlockState m_8055_(BlockPos pos) { return new BlockState(solid.contains(pos)); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // Only records the sound; the game plays it to players nearby.
        sounds.add(sound);
    }
}
