// Stands in for Minecraft's StructureSet: structures that share one placement grid.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public record StructureSet(List<StructureSet.StructureSelectionEntry> structures, StructurePlacement placement) {
	public StructureSet(Holder<Structure> structure, StructurePlacement placement) {
		this(List.of(entry(structure)), placement);
	}

	public static StructureSet.StructureSelectionEntry entry(Holder<Structure> structure, int weight) {
		return new StructureSet.StructureSelectionEntry(structure, weight);
	}

	public static StructureSet.StructureSelectionEntry entry(Holder<Structure> structure) {
		return entry(structure, 1);
	}

	public record StructureSelectionEntry(Holder<Structure> structure, int weight) {
	}
}
