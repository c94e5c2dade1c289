// Stands in for Minecraft's TreeDecorator: adds blocks to a tree once its trunk and leaves are placed.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TreeDecorator {
	protected abstract TreeDecoratorType<?> type();

	public abstract void place(TreeDecorator.Context context);

	public static final class Context {
		private final LevelSimulatedReader level;
		private final BiConsumer<BlockPos, BlockState> decorationSetter;
		private final RandomSource random;
		private final List<BlockPos> logs;
		private final List<BlockPos> leaves;
		private final List<BlockPos> roots;

		public Context(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random, Set<BlockPos> logs, Set<BlockPos> leaves, Set<BlockPos> roots) {
			this.level = level;
			this.decorationSetter = decorationSetter;
			this.random = random;
			this.logs = sorted(logs);
			this.leaves = sorted(leaves);
			this.roots = sorted(roots);
		}

		private static List<BlockPos> sorted(Set<BlockPos> positions) {
			List<BlockPos> list = new ArrayList<>(positions);
			list.sort(Comparator.comparingInt(BlockPos::getY));
			return list;
		}

		public void setBlock(BlockPos pos, BlockState state) {
			decorationSetter.accept(pos, state);
		}

		public boolean isAir(BlockPos pos) {
			return level.isStateAtPosition(pos, BlockState::isAir);
		}

		public LevelSimulatedReader level() {
			return level;
		}

		public RandomSource random() {
			return random;
		}

		/** The trunk's positions, lowest first. */
		public List<BlockPos> logs() {
			return logs;
		}

		/** The leaves' positions, lowest first. */
		public List<BlockPos> leaves() {
			return leaves;
		}

		public List<BlockPos> roots() {
			return roots;
		}
	}
}
