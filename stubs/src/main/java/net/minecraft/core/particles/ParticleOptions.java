// Stands in for Minecraft's ParticleOptions: a particle type with the options of one particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}
