// Stand-in for the game's particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123747_ = new SimpleParticleType("flash");
}
