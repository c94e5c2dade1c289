package com.obvelix.reimaginingpotatoes.common.worldgen;

import com.obvelix.reimaginingpotatoes.common.worldgen.util.PotatoBlockAgeProcessor;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

/**
 * Keys of the processor lists the structure pools run their templates through. The lists
 * themselves are read from data files under these ids, which the bootstrap below generates.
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
     * The spoil lists let the given share of baked potato bricks expire; the others leave the
     * templates as they are.
     */
    public static void bootstrap(BootstrapContext<StructureProcessorList> context) {
        context.register(COLOSSEUM_VEINS, new StructureProcessorList(List.of()));
        context.register(SPOIL_10_PERCENT, new StructureProcessorList(List.of(new PotatoBlockAgeProcessor(0.1F))));
        context.register(SPOIL_20_PERCENT, new StructureProcessorList(List.of(new PotatoBlockAgeProcessor(0.2F))));
        context.register(SPOIL_70_PERCENT, new StructureProcessorList(List.of(new PotatoBlockAgeProcessor(0.7F))));
        context.register(ZOMBIE_POTATO, new StructureProcessorList(List.of()));
        context.register(STREET_POTATO, new StructureProcessorList(List.of()));
        context.register(FARM_POTATO, new StructureProcessorList(List.of()));
    }

    /**
     * Calling this only loads the class so the static keys exist.
     */
    public static void register() {
    }
}
