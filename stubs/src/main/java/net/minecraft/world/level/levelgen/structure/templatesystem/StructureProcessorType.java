// Stands in for Minecraft's StructureProcessorType: the registered kind of a structure processor, holding its codec.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;

public interface StructureProcessorType<P extends StructureProcessor> {
	Codec<StructureProcessor> SINGLE_CODEC = BuiltInRegistries.STRUCTURE_PROCESSOR.byNameCodec().dispatch("processor_type", StructureProcessor::getType, StructureProcessorType::codec);
	/** A processor list's file: {"processors": [...]}. */
	Codec<StructureProcessorList> DIRECT_CODEC = SINGLE_CODEC.listOf().fieldOf("processors").xmap(StructureProcessorList::new, StructureProcessorList::list).codec();

	MapCodec<P> codec();
}
