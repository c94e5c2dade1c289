package com.obvelix.reimaginingpotatoes.common.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Keys of the processor lists the structure pools run their templates through. The lists
 * themselves are read from data files under these ids.
 */
public class PotatoProcessorLists {
    public static final ResourceKey<StructureProcessorList> COLOSSEUM_VEINS = createKey("colosseum_veins");
    public static final ResourceKey<StructureProcessorList> SPOIL_10_PERCENT = createKey("spoil_10_percent");
    public static final ResourceKey<StructureProcessorList> SPOIL_20_PERCENT = createKey("spoil_20_percent");
    public static final ResourceKey<StructureProcessorList> SPOIL_70_PERCENT = createKey("spoil_70_percent");
    public static final ResourceKey<StructureProcessorList> ZOMBIE_POTATO = createKey("zombie_potato");
    public static final ResourceKey<StructureProcessorList> STREET_POTATO = createKey("street_potato");
    public static final ResourceKey<StructureProcessorList> FARM_POTATO = createKey("farm_potato");

    private static ResourceKey<StructureProcessorList> createKey(String name) {
        return ResourceKey.create(Registries.PROCESSOR_LIST, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    /**
     * Calling this only loads the class so the static keys exist.
     */
    public static void register() {
    }
}
