// Stands in for Minecraft's Structure: a kind of structure that finds where in a chunk it starts and which pieces it has.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
	/** A structure's file: its type's id and the fields its type's codec writes. */
	public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch(Structure::type, StructureType::codec);

	protected final Structure.StructureSettings settings;

	protected Structure(Structure.StructureSettings settings) {
		this.settings = settings;
	}

	public HolderSet<Biome> biomes() {
		return settings.biomes();
	}

	public GenerationStep.Decoration step() {
		return settings.step();
	}

	protected static <S extends Structure> RecordCodecBuilder<S, Structure.StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
		return Structure.StructureSettings.CODEC.forGetter(structure -> structure.settings);
	}

	public static <S extends Structure> MapCodec<S> simpleCodec(Function<Structure.StructureSettings, S> factory) {
		return RecordCodecBuilder.mapCodec(instance -> instance.group(settingsCodec(instance)).apply(instance, factory));
	}

	/**
	 * The host's part: this structure's start in the chunk, with the pieces its generation point
	 * lays out, or INVALID_START when it finds no place there.
	 */
	public StructureStart generate(ChunkGenerator chunkGenerator, LevelReader heightAccessor, RandomSource random, ChunkPos chunkPos) {
		return findGenerationPoint(new Structure.GenerationContext(chunkGenerator, heightAccessor, random, chunkPos))
				.map(stub -> new StructureStart(this, chunkPos, 0, stub.getPiecesBuilder().build()))
				.filter(StructureStart::isValid)
				.orElse(StructureStart.INVALID_START);
	}

	protected abstract Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context);

	public abstract StructureType<?> type();

	public record StructureSettings(HolderSet<Biome> biomes, GenerationStep.Decoration step) {
		public static final MapCodec<Structure.StructureSettings> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(Structure.StructureSettings::biomes),
				Codec.of((GenerationStep.Decoration step) -> new JsonPrimitive(step.name().toLowerCase()), json -> GenerationStep.Decoration.valueOf(json.getAsString().toUpperCase())).fieldOf("step").forGetter(Structure.StructureSettings::step)
		).apply(instance, Structure.StructureSettings::new));
	}

	/** What a structure reads to find its place: the generator, the heights of the level and the chunk. */
	public record GenerationContext(ChunkGenerator chunkGenerator, LevelReader heightAccessor, RandomSource random, ChunkPos chunkPos) {
	}

	public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
		public StructurePiecesBuilder getPiecesBuilder() {
			StructurePiecesBuilder builder = new StructurePiecesBuilder();
			generator.accept(builder);
			return builder;
		}
	}
}
