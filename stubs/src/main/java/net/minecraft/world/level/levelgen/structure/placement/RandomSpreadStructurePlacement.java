// Stands in for Minecraft's RandomSpreadStructurePlacement: one start per grid cell of a spacing, kept a separation apart.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;

import net.minecraft.core.Vec3i;

/**
 * Only stores spacing, separation and spread; unlike Minecraft's, it cannot compute which chunk of
 * a cell holds a start.
 */
public class RandomSpreadStructurePlacement extends StructurePlacement {
	private final int spacing;
	private final int separation;
	private final RandomSpreadType spreadType;

	public RandomSpreadStructurePlacement(Vec3i locateOffset, StructurePlacement.FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<StructurePlacement.ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType) {
		super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
		this.spacing = spacing;
		this.separation = separation;
		this.spreadType = spreadType;
	}

	public RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
		this(Vec3i.ZERO, StructurePlacement.FrequencyReductionMethod.DEFAULT, 1.0F, salt, Optional.empty(), spacing, separation, spreadType);
	}

	public int spacing() {
		return spacing;
	}

	public int separation() {
		return separation;
	}

	public RandomSpreadType spreadType() {
		return spreadType;
	}
}
