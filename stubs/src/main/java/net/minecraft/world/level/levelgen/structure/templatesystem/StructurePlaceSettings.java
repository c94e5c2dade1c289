// Stands in for Minecraft's StructurePlaceSettings: the processors and random a template is placed with.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class StructurePlaceSettings {
	private final List<StructureProcessor> processors = new ArrayList<>();
	private RandomSource random;

	public StructurePlaceSettings addProcessor(StructureProcessor processor) {
		processors.add(processor);
		return this;
	}

	public List<StructureProcessor> getProcessors() {
		return processors;
	}

	public StructurePlaceSettings setRandom(RandomSource random) {
		this.random = random;
		return this;
	}

	/** The random set on these settings, or else one seeded by the position, its bits mixed so that neighbours draw apart. */
	public RandomSource getRandom(BlockPos pos) {
		if (random != null) {
			return random;
		}
		if (pos == null) {
			return RandomSource.create();
		}
		long seed = pos.getX() * 0x9E3779B97F4A7C15L ^ pos.getY() * 0xC2B2AE3D27D4EB4FL ^ pos.getZ() * 0x165667B19E3779F9L;
		seed = (seed ^ (seed >>> 30)) * 0xBF58476D1CE4E5B9L;
		seed = (seed ^ (seed >>> 27)) * 0x94D049BB133111EBL;
		return RandomSource.create(seed ^ (seed >>> 31));
	}
}
