package com.obvelix.reimaginingpotatoes.common.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoConfiguredFeaturesTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void bootstrapRegistersEveryDeclaredKey() throws IllegalAccessException
	{
		RecordingBootstrapContext<ConfiguredFeature<?, ?>> context = new RecordingBootstrapContext<>();
		PotatoConfiguredFeatures.bootstrap(context);

		assertEquals(RecordingBootstrapContext.declaredKeys(PotatoConfiguredFeatures.class), context.registered.keySet());
		assertSame(FeatureRegistry.LARGE_DRIPSTONE, context.registered.get(PotatoConfiguredFeatures.LARGE_POTATOSTONE).feature());
		ConfiguredFeature<?, ?> tree = context.registered.get(PotatoConfiguredFeatures.POTATO_TREE);
		assertSame(Feature.TREE, tree.feature());
		assertSame(BlockRegistry.POTATO_STEM, ((TreeConfiguration) tree.config()).trunkProvider.getState(RandomSource.create(), BlockPos.ZERO).getBlock());
	}
}
