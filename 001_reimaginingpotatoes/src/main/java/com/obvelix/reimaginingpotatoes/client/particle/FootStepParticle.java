package com.obvelix.reimaginingpotatoes.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A footprint lying still on the ground, turned to the walker's yaw.
 */
public class FootStepParticle extends TextureSheetParticle {
    /** The walker's yaw in degrees; it arrives in the first speed slot. */
    private final float yaw;

    protected FootStepParticle(ClientLevel level, double x, double y, double z, double yaw) {
        super(level, x, y, z);
        this.yaw = (float) yaw;
        this.lifetime = 200;
        this.gravity = 0.0F;
        this.hasPhysics = false;
        this.quadSize = 0.25F;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            FootStepParticle particle = new FootStepParticle(level, x, y, z, xSpeed);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
