/*
 * Declares four simple particle types in a deferred register. On the client only, it binds each
 * type to a provider that builds its particles from a sprite set when the particle provider event
 * fires. All four types are created the same way with SimpleParticleType(false) and carry no extra
 * data, so spawning one needs only the type itself.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.client.particle.FootStepParticle;
import com.obvelix.reimaginingpotatoes.client.particle.PotatoPortalPartcle;
import com.obvelix.reimaginingpotatoes.client.particle.TrialSpawnerDetectionParticle;

import net.minecraft.client.particle.PortalParticle;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The MOD bus and CLIENT dist mean the listener below is only subscribed on a client, where
 * particles are rendered.
 */
@Mod.EventBusSubscriber(modid = "reimaginingpotatoes", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "reimaginingpotatoes");

    public static final RegistryObject<SimpleParticleType>
            FOOTSTEP = PARTICLES.register("footstep", () -> new SimpleParticleType(false)),
            POTATO_LIGHTNING = PARTICLES.register("lightning", () -> new SimpleParticleType(false)),
            REVERSE_POTATO_LIGHTNING = PARTICLES.register("reverse_lightning", () -> new SimpleParticleType(false)),
            TRIAL_SPAWNER_DETECTION = PARTICLES.register("trial_spawner_detection", () -> new SimpleParticleType(false));

    /**
     * Runs once the particle types exist, which is why get() on each RegistryObject works here.
     */
    @SubscribeEvent
    public static void setupParticles(final RegisterParticleProvidersEvent event) {
        // registerSpriteSet loads the sprites named in the particle json that shares the type's
        // id, then passes that sprite set to the provider constructor.
        event.registerSpriteSet(FOOTSTEP.get(), FootStepParticle.Provider::new);
        event.registerSpriteSet(POTATO_LIGHTNING.get(), PotatoPortalPartcle.Provider::new);
        // The reverse type reuses the vanilla portal particle provider, while the forward
        // lightning type above uses the mod's own portal particle class.
        event.registerSpriteSet(REVERSE_POTATO_LIGHTNING.get(), PortalParticle.Provider::new);
        event.registerSpriteSet(TRIAL_SPAWNER_DETECTION.get(), TrialSpawnerDetectionParticle.Provider::new);
    }
}
