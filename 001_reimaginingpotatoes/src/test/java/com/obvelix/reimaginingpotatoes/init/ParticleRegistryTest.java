package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertSame;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class ParticleRegistryTest
{
	@Test
	void fourParticleTypesAreRegisteredOnStart() throws ReflectiveOperationException
	{
		Launcher.boot();
		assertSame(ParticleRegistry.TRIAL_SPAWNER_DETECTION, particle("trial_spawner_detection"));
		assertSame(ParticleRegistry.FOOTSTEP, particle("footstep"));
		assertSame(ParticleRegistry.POTATO_LIGHTNING, particle("lightning"));
		assertSame(ParticleRegistry.REVERSE_POTATO_LIGHTNING, particle("reverse_lightning"));
	}

	private static Object particle(String path)
	{
		return BuiltInRegistries.PARTICLE_TYPE.get(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", path));
	}
}
