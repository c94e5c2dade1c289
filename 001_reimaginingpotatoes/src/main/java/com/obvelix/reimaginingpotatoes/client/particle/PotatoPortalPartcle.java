/*
 * A drifting spark particle and the provider the particle engine calls to build it. The provider
 * passes the spawn position and speed through unchanged, then gives the particle a random sprite
 * from its set. ReversePotatoPortalParticle reuses this constructor with the speed negated.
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
 * The potato portal's lightning: a spark that drifts with the speed it is given and fades after
 * about two seconds.
 */
public class PotatoPortalPartcle extends TextureSheetParticle {
    protected PotatoPortalPartcle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Lives 40 to 49 ticks, since nextInt(10) yields 0 to 9.
        this.lifetime = 40 + this.random.nextInt(10);
        // With no gravity and no collision, the spark keeps the direction it was given and passes
        // through blocks.
        this.gravity = 0.0F;
        this.hasPhysics = false;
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
            PotatoPortalPartcle particle = new PotatoPortalPartcle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // pickSprite chooses at random among the set's sprites, so sparks from one set can
            // look different.
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
