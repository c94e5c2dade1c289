/*
 * Creates the tag keys that worldgen code and data files share for the mod's biomes and
 * structures, all in the reimaginingpotatoes namespace.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public class PotatoDimTags {
    // BIOME TAGS
    public static final TagKey<Biome> IS_POTATO = create("is_potato");
    /**
     * The field name and the path differ: this key resolves to has_structure/colosseum.
     */
    public static final TagKey<Biome> HAS_COLOSSEA = create("has_structure/colosseum");
    public static final TagKey<Biome> HAS_VILLAGE_POTATO = create("has_structure/village_potato");
    public static final TagKey<Biome> HAS_RUINED_PORTATOLS = create("has_structure/ruined_portatols");
    public static final TagKey<Biome> HAS_GEODE = create("has_geode");
    public static final TagKey<Biome> HAS_POTATO_ORE = create("has_potato_ore");
    
    
    //STRUCTURE TAGS
    public static final TagKey<Structure> COLOSSEUM = createStructureTag("colosseum");
    public static final TagKey<Structure> RUINED_PORTATOL = createStructureTag("ruined_portatol");



    /**
     * Biome tag keys belong to the biome registry. Only the key is made here; which biomes belong
     * to the tag comes from tag data.
     */
    private static TagKey<Biome> create(String path) {
        return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", path));
    }
    
    private static TagKey<Structure> createStructureTag(String path) {
        return TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", path));
   }
    

    /**
     * Empty; calling it only forces class initialization, which builds every key above.
     */
    public static void register() {
    }
}
