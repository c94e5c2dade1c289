/*
 * Four simple particle types held as shared static fields, each paired with a method that puts it
 * into the particle type registry under the mod namespace. Each method returns the same instance
 * its field holds, so a caller can keep the result or pass it on.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * The types are created when the class loads but are not registered. Registration happens only
 * through the four register methods below that return a type, one type each.
 */
public class ParticleRegistry {
    public static final SimpleParticleType FOOTSTEP = FabricParticleTypes.simple();
    public static final SimpleParticleType POTATO_LIGHTNING = FabricParticleTypes.simple();
    public static final SimpleParticleType REVERSE_POTATO_LIGHTNING = FabricParticleTypes.simple();
    public static final SimpleParticleType TRIAL_SPAWNER_DETECTION = FabricParticleTypes.simple();

    /**
     * The id matches the field name; the types get their ids only in these methods, not when the
     * fields are built.
     */
    public static SimpleParticleType registerTrialSpawnerDetection(){
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "trial_spawner_detection"), TRIAL_SPAWNER_DETECTION);
    }

    public static SimpleParticleType registerFootstep(){
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "footstep"), FOOTSTEP);
    }

    public static SimpleParticleType registerPotatoLightning(){
        // Registered as "lightning", not "potato_lightning"; the reverse type below likewise uses
        // "reverse_lightning".
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "lightning"), POTATO_LIGHTNING);
    }

    public static SimpleParticleType registerReversePotatoLightning(){
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "reverse_lightning"), REVERSE_POTATO_LIGHTNING);
    }

    /**
     * Unlike register() in the other registries here, it causes no registration, because the
     * particle types are registered only by the four methods above.
     */
    public static void register() {}
}
