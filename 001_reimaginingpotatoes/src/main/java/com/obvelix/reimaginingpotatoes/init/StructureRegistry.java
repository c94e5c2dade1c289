/*
 * Declares the mod's structure keys, registers two custom structure types with their codecs, and
 * defines the four structures stored under those keys. The type registrations run when the class
 * is first initialized, which the empty register() forces. bootstrap runs separately and only when
 * a BootstrapContext is passed in. Each structure gets its biome tag and generation step through
 * settings, so where a structure may appear is decided by the tags and pools, not by this class.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructurePools;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoMineshaftStructure;
import com.obvelix.reimaginingpotatoes.common.worldgen.util.RuinedPortatolStructure;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public class StructureRegistry {
	/**
	 * These are keys only. The structures themselves are read from worldgen data files under these
	 * ids, e.g. "reimaginingpotatoes:colosseum", which the bootstrap below generates.
	 */
	public static final ResourceKey<Structure> RUINED_PORTATOL = createKey("ruined_portatol");
	public static final ResourceKey<Structure> COLOSSEUM = createKey("colosseum");
	public static final ResourceKey<Structure> VILLAGE_POTATO = createKey("village_potato");
	public static final ResourceKey<Structure> MINESHAFT_POTATO = createKey("mineshaft_potato");

    /**
     * Registers the type whose codec reads and writes RuinedPortatolStructure.
     */
    public static final StructureType<RuinedPortatolStructure> RUINED_PORTATOL_TYPE = register("ruined_portatol", RuinedPortatolStructure.CODEC);
	public static final StructureType<PotatoMineshaftStructure> POTATO_MINESHAFT = register("potato_mineshaft", PotatoMineshaftStructure.CODEC);

    /**
     * Registers a StructureType under reimaginingpotatoes:name. The cast lets the lambda stand in
     * for the type's single codec() method, which returns the passed codec.
     */
    private static <S extends Structure> StructureType<S> register(String name, MapCodec<S> codec) {
        return Registry.register(BuiltInRegistries.STRUCTURE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), (StructureType<S>) () -> codec);
    }
    
    /**
     * The two jigsaw structures grow from the start pools, six jigsaws deep, set on the surface.
     * Each structure stands in the biomes of its tag.
     */
    public static void bootstrap(BootstrapContext<Structure> context) {
        // Pool holders are resolved from the context, and getOrThrow fails if a start pool key is
        // absent.
        HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);
        // After the start pool come a depth of 6, a start height of 0 counted from the
        // WORLD_SURFACE_WG heightmap because one is given, and true for the expansion-hack flag,
        // which the colosseum below sets to false.
        context.register(VILLAGE_POTATO, new JigsawStructure(settings(context, PotatoDimTags.HAS_VILLAGE_POTATO, GenerationStep.Decoration.SURFACE_STRUCTURES),
                pools.getOrThrow(PotatoStructurePools.POTATO_VILLAGE_START), 6, ConstantHeight.of(VerticalAnchor.absolute(0)), true, Heightmap.Types.WORLD_SURFACE_WG));
        context.register(COLOSSEUM, new JigsawStructure(settings(context, PotatoDimTags.HAS_COLOSSEA, GenerationStep.Decoration.SURFACE_STRUCTURES),
                pools.getOrThrow(PotatoStructurePools.COLOSSEUM_START), 6, ConstantHeight.of(VerticalAnchor.absolute(0)), false, Heightmap.Types.WORLD_SURFACE_WG));
        // The two custom types take only settings; their layout comes from their own classes.
        context.register(RUINED_PORTATOL, new RuinedPortatolStructure(settings(context, PotatoDimTags.HAS_RUINED_PORTATOLS, GenerationStep.Decoration.SURFACE_STRUCTURES)));
        // The mineshaft uses the underground-structures step and the broader IS_POTATO biome tag
        // instead of a per-structure tag.
        context.register(MINESHAFT_POTATO, new PotatoMineshaftStructure(settings(context, PotatoDimTags.IS_POTATO, GenerationStep.Decoration.UNDERGROUND_STRUCTURES)));
    }

    /**
     * Resolves the biome tag to a holder set through the context, and getOrThrow fails if the tag
     * is unknown there. Every other setting is left to this two-argument constructor.
     */
    private static Structure.StructureSettings settings(BootstrapContext<Structure> context, TagKey<Biome> biomes, GenerationStep.Decoration step) {
        return new Structure.StructureSettings(context.lookup(Registries.BIOME).getOrThrow(biomes), step);
    }

    /**
     * Only creates a key; nothing is registered.
     */
    private static ResourceKey<Structure> createKey(String name) {
    	return ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }
    
    /**
     * Empty; calling it initializes the class, which registers both structure types.
     */
    public static void register() {
    	
    }
}
