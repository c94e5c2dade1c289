// Stands in for Minecraft's StructureProcessorType: the registered kind of a structure processor, holding its codec.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

public interface StructureProcessorType<P extends StructureProcessor> {
	MapCodec<P> codec();
}
