/*
 * A particle that moves opposite to the speed it is spawned with and is otherwise the same as the
 * portal spark it extends. Its own provider builds it and picks a random sprite, the same two
 * steps the parent's provider takes.
 */
package com.obvelix.reimaginingpotatoes.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The potato portal's lightning running the other way: it drifts against the speed it is given.
 */
public class ReversePotatoPortalParticle extends PotatoPortalPartcle {
    protected ReversePotatoPortalParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Negating all three components reverses the direction: spawned with speed (0.1, 0, -0.2),
        // it moves at (-0.1, 0, 0.2). Lifetime, gravity and collision come from the parent
        // constructor.
        super(level, x, y, z, -xSpeed, -ySpeed, -zSpeed);
    }

    public static class ReversePortalProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public ReversePortalProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            ReversePotatoPortalParticle particle = new ReversePotatoPortalParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
