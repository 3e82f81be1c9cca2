// Stand-in for the game's sounds.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_144243_ = new SoundEvent("block.amethyst_block.chime");
    public static final SoundEvent f_11899_ = new SoundEvent("entity.enderman.ambient");
    public static final SoundEvent f_11736_ = new SoundEvent("block.beacon.activate");
    public static final SoundEvent f_11852_ = new SoundEvent("entity.enderman.teleport");
}
