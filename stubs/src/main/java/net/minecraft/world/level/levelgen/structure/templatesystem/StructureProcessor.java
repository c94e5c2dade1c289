// Stands in for Minecraft's StructureProcessor: changes (or drops) each block of a template as it is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public abstract class StructureProcessor {
	/**
	 * blockInfo is the block as the template holds it, relativeBlockInfo the block as it is about to
	 * be placed (at its world position); returns the block to place, or null to place none.
	 */
	public StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos, StructureTemplate.StructureBlockInfo blockInfo, StructureTemplate.StructureBlockInfo relativeBlockInfo, StructurePlaceSettings settings) {
		return relativeBlockInfo;
	}

	protected abstract StructureProcessorType<?> getType();
}
