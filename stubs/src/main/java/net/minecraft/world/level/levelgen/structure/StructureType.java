// Stands in for Minecraft's StructureType: the registered kind of a structure, holding its codec.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public interface StructureType<S extends Structure> {
	/** The vanilla type the mod's structures use. */
	StructureType<JigsawStructure> JIGSAW = register("jigsaw", JigsawStructure.CODEC);

	MapCodec<S> codec();

	private static <S extends Structure> StructureType<S> register(String name, MapCodec<S> codec) {
		return Registry.register(BuiltInRegistries.STRUCTURE_TYPE, name, () -> codec);
	}
}
