// Stands in for Minecraft's StructureTemplate: blocks copied from a region, placed elsewhere through processors.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
	private final List<StructureTemplate.StructureBlockInfo> blocks = new ArrayList<>();
	private Vec3i size = Vec3i.ZERO;

	/** Copies the blocks of the box from corner to corner + size, except toIgnore, relative to corner. */
	public void fillFromWorld(Level level, BlockPos corner, Vec3i size, boolean withEntities, Block toIgnore) {
		blocks.clear();
		this.size = size;
		for (int x = 0; x < size.getX(); x++) {
			for (int y = 0; y < size.getY(); y++) {
				for (int z = 0; z < size.getZ(); z++) {
					// Only block states are copied and withEntities is ignored, while Minecraft's
					// template also saves block entity data and, when asked, entities.
					BlockState state = level.getBlockState(corner.offset(x, y, z));
					if (toIgnore == null || !state.is(toIgnore)) {
						blocks.add(new StructureTemplate.StructureBlockInfo(new BlockPos(x, y, z), state));
					}
				}
			}
		}
	}

	/** Places the blocks (not rotated) with their positions moved by offset, each through the settings' processors. */
	public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
		List<StructureTemplate.StructureBlockInfo> placed = processBlockInfos(level, offset, pos, settings, blocks);
		for (StructureTemplate.StructureBlockInfo info : placed) {
			level.setBlock(info.pos(), info.state(), flags);
		}
		return !placed.isEmpty();
	}

	public static List<StructureTemplate.StructureBlockInfo> processBlockInfos(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, List<StructureTemplate.StructureBlockInfo> blockInfos) {
		List<StructureTemplate.StructureBlockInfo> result = new ArrayList<>();
		for (StructureTemplate.StructureBlockInfo blockInfo : blockInfos) {
			// Only the offset is added here, while Minecraft's version first mirrors and rotates
			// each position around pos by the settings.
			StructureTemplate.StructureBlockInfo relative = new StructureTemplate.StructureBlockInfo(blockInfo.pos().offset(offset), blockInfo.state());
			for (StructureProcessor processor : settings.getProcessors()) {
				if (relative == null) {
					break;
				}
				relative = processor.processBlock(level, offset, pos, blockInfo, relative, settings);
			}
			if (relative != null) {
				result.add(relative);
			}
		}
		return result;
	}

	public record StructureBlockInfo(BlockPos pos, BlockState state) {
	}
}
