// Stands in for Minecraft's TreeFeature: a trunk from the trunk placer, foliage at its attachments, then the decorators.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
	public TreeFeature() {
		super(null);
	}

	@Override
	public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		TreeConfiguration config = context.config();
		Set<BlockPos> logs = new HashSet<>();
		Set<BlockPos> leaves = new HashSet<>();
		BiConsumer<BlockPos, BlockState> logSetter = (pos, state) -> {
			logs.add(pos.immutable());
			level.setBlock(pos, state, 19);
		};
		BiConsumer<BlockPos, BlockState> leafSetter = (pos, state) -> {
			leaves.add(pos.immutable());
			level.setBlock(pos, state, 19);
		};
		// Unlike Minecraft's TreeFeature, this stub checks no free height or minimum size, runs no
		// root placer and places no dirt, so decorators get an empty root set.
		int height = config.trunkPlacer.getTreeHeight(random);
		List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level, logSetter, random, height, context.origin(), config);
		if (logs.isEmpty()) {
			return false;
		}
		for (FoliagePlacer.FoliageAttachment attachment : attachments) {
			config.foliagePlacer.createFoliage(level, leafSetter, random, config, attachment);
		}
		TreeDecorator.Context decoratorContext = new TreeDecorator.Context(level, (pos, state) -> level.setBlock(pos, state, 19), random, logs, leaves, new HashSet<>());
		config.decorators.forEach(decorator -> decorator.place(decoratorContext));
		return true;
	}
}
