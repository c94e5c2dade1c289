// Stands in for Minecraft's StructurePlacement: where a structure set may start, and how often.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.StructureSet;

/**
 * Holds these settings only, while Minecraft's StructurePlacement also uses them to decide whether
 * a given chunk may hold a start.
 */
public abstract class StructurePlacement {
	private final Vec3i locateOffset;
	private final StructurePlacement.FrequencyReductionMethod frequencyReductionMethod;
	private final float frequency;
	private final int salt;
	private final Optional<StructurePlacement.ExclusionZone> exclusionZone;

	protected StructurePlacement(Vec3i locateOffset, StructurePlacement.FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<StructurePlacement.ExclusionZone> exclusionZone) {
		this.locateOffset = locateOffset;
		this.frequencyReductionMethod = frequencyReductionMethod;
		this.frequency = frequency;
		this.salt = salt;
		this.exclusionZone = exclusionZone;
	}

	public float frequency() {
		return frequency;
	}

	public int salt() {
		return salt;
	}

	public enum FrequencyReductionMethod {
		DEFAULT,
		LEGACY_TYPE_1,
		LEGACY_TYPE_2,
		LEGACY_TYPE_3
	}

	public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
	}
}
