// Stand-in for the game's plain particle type, known by its name.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
