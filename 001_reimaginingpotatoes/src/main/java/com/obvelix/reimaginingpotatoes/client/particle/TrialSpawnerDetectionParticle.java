/*
 * A small, short-lived flame particle and its provider. The provider passes position and speed
 * straight to the constructor. The constructor sets lifetime, an upward pull and size, and the
 * provider then gives the particle a random sprite from its set.
 */
package com.obvelix.reimaginingpotatoes.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A flame that rises slowly from a spawner that has noticed a player, and is gone within a second.
 */
public class TrialSpawnerDetectionParticle extends TextureSheetParticle {
    protected TrialSpawnerDetectionParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Lives 8 to 19 ticks, since nextInt(12) yields 0 to 11, so at 20 ticks a second it lasts
        // under one second.
        this.lifetime = 8 + this.random.nextInt(12);
        // Negative gravity makes the particle speed up upward each tick instead of falling.
        this.gravity = -0.1F;
        // A fixed size, replacing the randomised size the base particle constructor sets.
        this.quadSize = 0.15F;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            TrialSpawnerDetectionParticle particle = new TrialSpawnerDetectionParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
