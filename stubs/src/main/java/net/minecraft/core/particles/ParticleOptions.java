// Stand-in for the host (Minecraft): what a level spawns as a particle.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
