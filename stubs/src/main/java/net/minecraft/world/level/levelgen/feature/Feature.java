// Stands in for Minecraft's Feature: a kind of world-gen feature, placed at a position with its configuration.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.BlockPileConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DeltaFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.DiskConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NetherForestVegetationConfig;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	public static final Feature<TreeConfiguration> TREE = register("tree", new TreeFeature());
	public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Feature<SimpleBlockConfiguration>(null) {
		@Override
		public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
			// Unlike Minecraft's simple-block feature, which places the state only where it can
			// survive and also places the upper half of a two-block plant, this stub sets the
			// state unchecked and returns setBlock's result.
			return context.level().setBlock(context.origin(), context.config().toPlace().getState(context.random(), context.origin()), 2);
		}
	});
	public static final Feature<BlockPileConfiguration> BLOCK_PILE = register("block_pile", new NotStoodIn<>());
	public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = register("random_patch", new NotStoodIn<>());
	public static final Feature<BlockColumnConfiguration> BLOCK_COLUMN = register("block_column", new NotStoodIn<>());
	public static final Feature<RandomFeatureConfiguration> RANDOM_SELECTOR = register("random_selector", new NotStoodIn<>());
	public static final Feature<OreConfiguration> ORE = register("ore", new NotStoodIn<>());
	public static final Feature<DiskConfiguration> DISK = register("disk", new NotStoodIn<>());
	public static final Feature<GeodeConfiguration> GEODE = register("geode", new NotStoodIn<>());
	public static final Feature<NetherForestVegetationConfig> NETHER_FOREST_VEGETATION = register("nether_forest_vegetation", new NotStoodIn<>());
	public static final Feature<DeltaFeatureConfiguration> DELTA_FEATURE = register("delta_feature", new NotStoodIn<>());

	private final Codec<FC> codec;

	public Feature(Codec<FC> codec) {
		this.codec = codec;
	}

	/** The codec of this feature's configuration; null for vanilla features whose configuration codec is not stood in. */
	public Codec<FC> codec() {
		return codec;
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);

	public boolean place(FC config, WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
		// Minecraft's Feature first checks that the level may be written at the origin and returns
		// false if not; this stub skips that check.
		return place(new FeaturePlaceContext<>(Optional.empty(), level, chunkGenerator, random, origin, config));
	}

	protected void setBlock(LevelAccessor level, BlockPos pos, BlockState state) {
		level.setBlock(pos, state, 3);
	}

	private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
		return Registry.register(BuiltInRegistries.FEATURE, name, feature);
	}

	/** A vanilla feature whose placement the stand-in does not simulate: it places nothing. */
	private static final class NotStoodIn<FC extends FeatureConfiguration> extends Feature<FC> {
		private NotStoodIn() {
			super(null);
		}

		@Override
		public boolean place(FeaturePlaceContext<FC> context) {
			return false;
		}
	}
}
