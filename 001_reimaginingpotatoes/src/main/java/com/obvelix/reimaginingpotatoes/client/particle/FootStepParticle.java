package com.obvelix.reimaginingpotatoes.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import org.joml.Quaternionf;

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

    /**
     * Flat on the ground, facing up, with the top of its sprite towards where the walker looks.
     */
    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
        this.renderRotatedQuad(buffer, camera, new Quaternionf().rotationYXZ((float) Math.toRadians(180.0F - this.yaw), (float) (-Math.PI / 2), 0.0F), partialTicks);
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
            FootStepParticle particle = new FootStepParticle(level, x, y, z, xSpeed);
            particle.pickSprite(this.sprites);
            return particle;
        }
    }
}
