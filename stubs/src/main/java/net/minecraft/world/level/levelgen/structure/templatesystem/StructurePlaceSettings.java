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

	/** The random set on these settings, or else one seeded by the position. */
	public RandomSource getRandom(BlockPos pos) {
		if (random != null) {
			return random;
		}
		return pos == null ? RandomSource.create() : RandomSource.create(pos.hashCode());
	}
}
