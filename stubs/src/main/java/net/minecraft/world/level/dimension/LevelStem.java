// Stands in for Minecraft's LevelStem: a dimension's type and its generator.
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
	/**
	 * A dimension's file. Of its generator the stand-in reads the biome source's biomes, so that they
	 * resolve, and writes none; terrain generation is not stood in.
	 */
	public static final Codec<LevelStem> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			RegistryFixedCodec.create(Registries.DIMENSION_TYPE).fieldOf("type").forGetter(LevelStem::type),
			Codec.<ChunkGenerator>of(generator -> {
				throw new UnsupportedOperationException("The stand-in writes no generator");
			}, json -> {
				RegistryCodecs.homogeneousList(Registries.BIOME).decode(json.getAsJsonObject().getAsJsonObject("biome_source").get("biomes"));
				return new ChunkGenerator();
			}).fieldOf("generator").forGetter(LevelStem::generator)
	).apply(instance, LevelStem::new));
}
