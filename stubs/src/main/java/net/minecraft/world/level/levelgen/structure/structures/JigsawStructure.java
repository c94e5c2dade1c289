// Stands in for Minecraft's JigsawStructure: a structure grown from its start pool's pieces, joined at their jigsaws; the stand-in lays out no pieces.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public final class JigsawStructure extends Structure {
	/**
	 * This codec reads fewer fields than Minecraft's, which also takes an optional start jigsaw
	 * name. It also lacks the game's check that the distance from center, plus the padding from
	 * terrain adaptation, stays within 128.
	 */
	public static final MapCodec<JigsawStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			settingsCodec(instance),
			RegistryFixedCodec.create(Registries.TEMPLATE_POOL).fieldOf("start_pool").forGetter(structure -> structure.startPool),
			Codec.intRange(0, 20).fieldOf("size").forGetter(structure -> structure.maxDepth),
			HeightProvider.CODEC.fieldOf("start_height").forGetter(structure -> structure.startHeight),
			Codec.BOOL.fieldOf("use_expansion_hack").forGetter(structure -> structure.useExpansionHack),
			Codec.STRING.xmap(Heightmap.Types::valueOf, Heightmap.Types::name).optionalFieldOf("project_start_to_heightmap").forGetter(structure -> structure.projectStartToHeightmap),
			Codec.intRange(1, 128).fieldOf("max_distance_from_center").forGetter(structure -> structure.maxDistanceFromCenter)
	).apply(instance, JigsawStructure::new));

	private final Holder<StructureTemplatePool> startPool;
	private final int maxDepth;
	private final HeightProvider startHeight;
	private final boolean useExpansionHack;
	private final Optional<Heightmap.Types> projectStartToHeightmap;
	private final int maxDistanceFromCenter;

	private JigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int maxDepth, HeightProvider startHeight, boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap, int maxDistanceFromCenter) {
		super(settings);
		this.startPool = startPool;
		this.maxDepth = maxDepth;
		this.startHeight = startHeight;
		this.useExpansionHack = useExpansionHack;
		this.projectStartToHeightmap = projectStartToHeightmap;
		this.maxDistanceFromCenter = maxDistanceFromCenter;
	}

	/** Pieces up to maxDepth jigsaws from the start, within 80 blocks of it. */
	public JigsawStructure(Structure.StructureSettings settings, Holder<StructureTemplatePool> startPool, int maxDepth, HeightProvider startHeight, boolean useExpansionHack, Heightmap.Types projectStartToHeightmap) {
		this(settings, startPool, maxDepth, startHeight, useExpansionHack, Optional.of(projectStartToHeightmap), 80);
	}

	@Override
	protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
		// Minecraft's version picks the start height, places a start piece from the pool and grows
		// the rest from there.
		return Optional.empty();
	}

	@Override
	public StructureType<?> type() {
		return StructureType.JIGSAW;
	}
}
