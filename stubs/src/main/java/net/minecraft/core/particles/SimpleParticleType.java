// Stand-in for the host (Minecraft): a particle type without options, itself spawnable.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
