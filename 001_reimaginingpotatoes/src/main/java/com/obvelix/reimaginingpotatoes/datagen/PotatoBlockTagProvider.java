/*
 * Declares which vanilla and custom block tags the mod's blocks belong to, for Fabric data
 * generation, so the tag JSON files are generated rather than written by hand. The data generator
 * builds the provider with an output location and a future registry lookup, then calls addTags.
 * For each tag, addTags gets a builder and appends blocks, mostly from BlockRegistry and once
 * vanilla farmland. Some builders take whole tags instead of blocks: the mod's own TagUtils tags
 * are filled here and then nested inside vanilla tool and carver tags, so their members flow into
 * those tags when tags load.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;

public class PotatoBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    /**
     * The registry future goes straight to the superclass, which waits for it and passes the
     * resolved lookup into addTags as its argument.
     */
    public PotatoBlockTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider arg) {
        getOrCreateTagBuilder(BlockTags.PLANKS).add(BlockRegistry.POTATO_PLANKS);
        getOrCreateTagBuilder(BlockTags.WOODEN_BUTTONS).add(BlockRegistry.POTATO_BUTTON);
        getOrCreateTagBuilder(BlockTags.WOODEN_DOORS).add(BlockRegistry.POTATO_DOOR);
        getOrCreateTagBuilder(BlockTags.WOODEN_STAIRS).add(BlockRegistry.POTATO_STAIRS);
        getOrCreateTagBuilder(BlockTags.WOODEN_SLABS).add(BlockRegistry.POTATO_SLAB);
        getOrCreateTagBuilder(BlockTags.WOODEN_FENCES).add(BlockRegistry.POTATO_FENCE);
        getOrCreateTagBuilder(BlockTags.LOGS).add(BlockRegistry.POTATO_STEM);
        getOrCreateTagBuilder(BlockTags.LOGS_THAT_BURN).add(BlockRegistry.POTATO_STEM);
        getOrCreateTagBuilder(BlockTags.SMALL_FLOWERS).add(BlockRegistry.POTATO_FLOWER);
        // The three soil blocks join the vanilla dirt tag, so vanilla checks keyed on that tag
        // treat them as dirt; the same three are listed again in SNIFFER_DIGGABLE_BLOCK further
        // down.
        getOrCreateTagBuilder(BlockTags.DIRT).add(BlockRegistry.TERREDEPOMME, BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        getOrCreateTagBuilder(BlockTags.ENDERMAN_HOLDABLE).add(BlockRegistry.GRAVTATER);

        // The potato plate is listed in both the wooden and the general pressure-plate tag, so
        // code that reads either tag finds it.
        getOrCreateTagBuilder(BlockTags.WOODEN_PRESSURE_PLATES).add(BlockRegistry.POTATO_PRESSURE_PLATE);
        getOrCreateTagBuilder(BlockTags.PRESSURE_PLATES).add(BlockRegistry.POTATO_PRESSURE_PLATE);
        // These are the stone-like stairs, slabs and walls from the potone, taterstone and three
        // baked-brick families. The wooden potato stairs and slab were already placed in their
        // wooden tags above.
        getOrCreateTagBuilder(BlockTags.STAIRS).add(BlockRegistry.POTONE_STAIRS, BlockRegistry.TATERSTONE_STAIRS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.BAKED_POTATO_BRICK_STAIRS);
        getOrCreateTagBuilder(BlockTags.SLABS).add(BlockRegistry.POTONE_SLAB, BlockRegistry.BAKED_POTATO_BRICK_SLAB, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB, BlockRegistry.TATERSTONE_SLAB, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB);
        getOrCreateTagBuilder(BlockTags.WALLS).add(BlockRegistry.POTONE_WALL, BlockRegistry.TATERSTONE_WALL, BlockRegistry.BAKED_POTATO_BRICK_WALL, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL);
        // GRAVTATER appears in many tags in this method: sand, glass smelting, enderman holding,
        // lush and azalea replaceables, sculk, two spawn tags, shovel mining, GROWS_POTATOES and
        // POTATOSTONE_BASE. Renaming or removing it changes many generated files.
        getOrCreateTagBuilder(BlockTags.SAND).add(BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.SMELTS_TO_GLASS).add(BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.VALID_SPAWN).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);

        getOrCreateTagBuilder(BlockTags.LEAVES).add(BlockRegistry.POTATO_LEAVES);

        getOrCreateTagBuilder(BlockTags.WOODEN_TRAPDOORS).add(BlockRegistry.POTATO_TRAPDOOR);

        getOrCreateTagBuilder(BlockTags.STANDING_SIGNS).add(BlockRegistry.POTATO_SIGN);
        getOrCreateTagBuilder(BlockTags.WALL_SIGNS).add(BlockRegistry.POTATO_WALL_SIGN);
        getOrCreateTagBuilder(BlockTags.CEILING_HANGING_SIGNS).add(BlockRegistry.POTATO_HANGING_SIGN);
        getOrCreateTagBuilder(BlockTags.WALL_HANGING_SIGNS).add(BlockRegistry.POTATO_WALL_HANGING_SIGN);

        // This custom tag lists the soils potatoes may grow on. Vanilla FARMLAND is included, so
        // ordinary farmland still counts alongside the mod's poison farmland, both peelgrass
        // blocks and GRAVTATER.
        getOrCreateTagBuilder(TagUtils.GROWS_POTATOES).add(BlockRegistry.POISON_FARMLAND, Blocks.FARMLAND, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.GRAVTATER);

        getOrCreateTagBuilder(BlockTags.PORTALS).add(BlockRegistry.POTATO_PORTAL);
        getOrCreateTagBuilder(BlockTags.NYLIUM).add(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);

        getOrCreateTagBuilder(BlockTags.BEACON_BASE_BLOCKS).add(BlockRegistry.AMBER_BLOCK);

        getOrCreateTagBuilder(BlockTags.GOLD_ORES).add(BlockRegistry.POTONE_GOLD_ORE);
        getOrCreateTagBuilder(BlockTags.IRON_ORES).add(BlockRegistry.POTONE_IRON_ORE);
        // This tag is filled here and then referenced as a whole in three places below: carver
        // replaceables, pickaxe mining and the stone-tool tier. A new poisonous ore therefore only
        // needs to be added on this line.
        getOrCreateTagBuilder(TagUtils.POISONOUS_POTATO_ORES).add(BlockRegistry.POISONOUS_POTATO_ORE, BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE);
        getOrCreateTagBuilder(BlockTags.DIAMOND_ORES).add(BlockRegistry.POTONE_DIAMOND_ORE);
        getOrCreateTagBuilder(BlockTags.REDSTONE_ORES).add(BlockRegistry.POTONE_REDSTONE_ORE);
        getOrCreateTagBuilder(BlockTags.COPPER_ORES).add(BlockRegistry.POTONE_COPPER_ORE);
        getOrCreateTagBuilder(BlockTags.LAPIS_ORES).add(BlockRegistry.POTONE_LAPIS_ORE);

        getOrCreateTagBuilder(BlockTags.CAMPFIRES).add(BlockRegistry.FRYING_TABLE);

        getOrCreateTagBuilder(BlockTags.FENCE_GATES).add(BlockRegistry.POTATO_FENCE_GATE);

        getOrCreateTagBuilder(BlockTags.BASE_STONE_OVERWORLD).add(BlockRegistry.POTONE);

        // addTag nests the ore tag rather than copying its members, so the carver tag holds
        // whatever POISONOUS_POTATO_ORES contains when tags load.
        getOrCreateTagBuilder(BlockTags.OVERWORLD_CARVER_REPLACEABLES).addTag(TagUtils.POISONOUS_POTATO_ORES);

        getOrCreateTagBuilder(BlockTags.COMBINATION_STEP_SOUND_BLOCKS).add(BlockRegistry.POISONOUS_MASHED_POTATO);
        getOrCreateTagBuilder(BlockTags.LUSH_GROUND_REPLACEABLE).add(BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.AZALEA_ROOT_REPLACEABLE).add(BlockRegistry.GRAVTATER);

        // This tag groups every potone, taterstone and baked-brick block plus RESIN_ORE. The hoe
        // tag below includes it whole, so each block added here also counts as hoe-mineable.
        getOrCreateTagBuilder(TagUtils.POTONE_MINEABLE).add(BlockRegistry.RESIN_ORE, BlockRegistry.POTONE_DIAMOND_ORE, BlockRegistry.POTONE_REDSTONE_ORE, BlockRegistry.POTONE_COPPER_ORE, BlockRegistry.POTONE_IRON_ORE, BlockRegistry.POTONE_GOLD_ORE, BlockRegistry.POTONE_LAPIS_ORE, BlockRegistry.POTONE, BlockRegistry.POTONE_SLAB, BlockRegistry.POTONE_STAIRS, BlockRegistry.POTONE_WALL, BlockRegistry.TATERSTONE, BlockRegistry.TATERSTONE_SLAB, BlockRegistry.TATERSTONE_STAIRS, BlockRegistry.TATERSTONE_WALL, BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL, BlockRegistry.CHARRED_BAKED_POTATO_BRICKS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL, BlockRegistry.BAKED_POTATO_BRICKS, BlockRegistry.BAKED_POTATO_BRICK_SLAB, BlockRegistry.BAKED_POTATO_BRICK_STAIRS, BlockRegistry.BAKED_POTATO_BRICK_WALL);
        getOrCreateTagBuilder(BlockTags.MINEABLE_WITH_AXE).add(BlockRegistry.BIG_BRAIN, BlockRegistry.FLETCHING_TABLE);
        // addTag and add are chained on one builder: the hoe tag receives the whole
        // POTONE_MINEABLE tag and also FLOATATO on its own.
        getOrCreateTagBuilder(BlockTags.MINEABLE_WITH_HOE).addTag(TagUtils.POTONE_MINEABLE).add(BlockRegistry.FLOATATO);
        // This chain ends with the poisonous ore tag, so both poisonous potato ores are
        // pickaxe-mineable along with the amber, cutter, floatater and compressed poisonous potato
        // blocks.
        getOrCreateTagBuilder(BlockTags.MINEABLE_WITH_PICKAXE).add(BlockRegistry.AMBER_BLOCK, BlockRegistry.POISONOUS_POTATO_CUTTER, BlockRegistry.FLOATATER, BlockRegistry.POISONOUS_POTATO_BLOCK, BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK, BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK)
                .addTag(TagUtils.POISONOUS_POTATO_ORES);
        getOrCreateTagBuilder(BlockTags.MINEABLE_WITH_SHOVEL).add(BlockRegistry.POISON_FARMLAND, BlockRegistry.POISON_PATH, BlockRegistry.TERREDEPOMME, BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.GRAVTATER, BlockRegistry.POISONOUS_MASHED_POTATO);
        getOrCreateTagBuilder(BlockTags.SWORD_EFFICIENT).add(BlockRegistry.POTATO_BUD, BlockRegistry.POTATO_STEM, BlockRegistry.POTATO_LEAVES, BlockRegistry.POTATO_FRUIT, BlockRegistry.POTATO_SPROUTS);
        // Tier tags only set the minimum tool material and work together with the mineable tags
        // above. The amber block and the potone diamond, gold and redstone ores need iron or
        // better, while the ores on the next line, including the nested poisonous ore tag, need
        // stone.
        getOrCreateTagBuilder(BlockTags.NEEDS_IRON_TOOL).add(BlockRegistry.AMBER_BLOCK, BlockRegistry.POTONE_DIAMOND_ORE, BlockRegistry.POTONE_GOLD_ORE, BlockRegistry.POTONE_REDSTONE_ORE);
        getOrCreateTagBuilder(BlockTags.NEEDS_STONE_TOOL).add(BlockRegistry.POTONE_IRON_ORE, BlockRegistry.POTONE_LAPIS_ORE, BlockRegistry.POTONE_COPPER_ORE)
                .addTag(TagUtils.POISONOUS_POTATO_ORES);


        //ENTITY CAN SPAWN ON TAG
        getOrCreateTagBuilder(BlockTags.ANIMALS_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        getOrCreateTagBuilder(BlockTags.ARMADILLO_SPAWNABLE_ON).add(BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.GOATS_SPAWNABLE_ON).add(BlockRegistry.POTONE);
        getOrCreateTagBuilder(BlockTags.PARROTS_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        getOrCreateTagBuilder(BlockTags.RABBITS_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.FOXES_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        getOrCreateTagBuilder(BlockTags.WOLVES_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        getOrCreateTagBuilder(BlockTags.FROGS_SPAWNABLE_ON).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);

        getOrCreateTagBuilder(BlockTags.SCULK_REPLACEABLE).add(BlockRegistry.GRAVTATER);
        getOrCreateTagBuilder(BlockTags.CONVERTABLE_TO_MUD).add(BlockRegistry.TERREDEPOMME);
        // Two chained add calls append to the same builder, which is the same as a single add with
        // both blocks.
        getOrCreateTagBuilder(BlockTags.SNAPS_GOAT_HORN).add(BlockRegistry.POTONE).add(BlockRegistry.POISONOUS_POTATO_ORE);
        getOrCreateTagBuilder(BlockTags.SNIFFER_DIGGABLE_BLOCK).add(BlockRegistry.TERREDEPOMME, BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);

        getOrCreateTagBuilder(TagUtils.POTATOSTONE_BASE).add(BlockRegistry.PEELGRASS_BLOCK, BlockRegistry.CORRUPTED_PEELGRASS_BLOCK, BlockRegistry.GRAVTATER, BlockRegistry.TERREDEPOMME);
        // forEach fetches the POTATOSTONE_BASE builder for every map entry; it is the same builder
        // as on the line above, so each colour's peel block is appended after the four soil
        // blocks. An empty map leaves just those four.
        BlockRegistry.POTATO_PEELS_BLOCK_MAP.forEach(((dyeColor, potatoPeelsBlock) -> getOrCreateTagBuilder(TagUtils.POTATOSTONE_BASE).add(potatoPeelsBlock)));

        // The potted flower is a separate block from POTATO_FLOWER, so it needs its own entry in
        // FLOWER_POTS.
        getOrCreateTagBuilder(BlockTags.FLOWER_POTS).add(BlockRegistry.POTTED_POTATO_FLOWER);
    }
}
