// Stands in for Minecraft's TreeGrower: the configured feature a sapling grows into (mega and flowering variants not stood in).
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
	private final String name;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;

	public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
		this.name = name;
		this.megaTree = megaTree;
		this.tree = tree;
		this.flowers = flowers;
	}

	/**
	 * Clears the sapling and places the tree from the level's configured features there; puts the
	 * sapling back and returns false when there is no such feature or it cannot be placed.
	 */
	public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
		if (tree.isEmpty()) {
			return false;
		}
		Optional<Holder.Reference<ConfiguredFeature<?, ?>>> holder = level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(tree.get());
		if (holder.isEmpty()) {
			return false;
		}
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
		if (holder.get().value().place(level, generator, random, pos)) {
			return true;
		}
		level.setBlock(pos, state, Block.UPDATE_NONE);
		return false;
	}
}
