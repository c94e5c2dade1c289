package com.obvelix.reimaginingpotatoes.init;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoMineshaftStructure;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.RuinedPortatolStructure;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class StructureRegistry {
	/**
	 * These are keys only. The structures themselves are read from worldgen data files under these
	 * ids, e.g. "reimaginingpotatoes:colosseum".
	 */
	public static final ResourceKey<Structure> RUINED_PORTATOL = createKey("ruined_portatol");
	public static final ResourceKey<Structure> COLOSSEUM = createKey("colosseum");
	public static final ResourceKey<Structure> VILLAGE_POTATO = createKey("village_potato");
	public static final ResourceKey<Structure> MINESHAFT_POTATO = createKey("mineshaft_potato");

    /**
     * A structure file names one of these ids as its "type". This type shares the path
     * "ruined_portatol" with the key above without clashing, because they live in different
     * registries.
     */
    public static final StructureType<RuinedPortatolStructure> RUINED_PORTATOL_TYPE = register("ruined_portatol", RuinedPortatolStructure.CODEC);
	public static final StructureType<PotatoMineshaftStructure> POTATO_MINESHAFT = register("potato_mineshaft", PotatoMineshaftStructure.CODEC);

    /**
     * StructureType only supplies a codec, so a lambda returning it is enough. The cast gives the
     * lambda its target type.
     */
    private static <S extends Structure> StructureType<S> register(String name, MapCodec<S> codec) {
        return Registry.register(BuiltInRegistries.STRUCTURE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), (StructureType<S>) () -> codec);
    }
    
    private static ResourceKey<Structure> createKey(String name) {
    	return ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }
    
    public static void register() {
    	
    }
}
