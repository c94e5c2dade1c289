/*
 * Generates item tag entries so the mod's block items, and a few vanilla and mod items, join
 * vanilla and custom item tags. Block tags and item tags are separate files, so many block entries
 * from the block tag provider are repeated here, with each block turned into its item through
 * asItem(). The data generator builds the provider with a registry future and calls addTags once,
 * and each getOrCreateTagBuilder call appends to the builder for its tag.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;

public class PotatoItemTagProvider extends FabricTagProvider.ItemTagProvider {
    public PotatoItemTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider arg) {
        // Entries here must be Items: blocks pass through asItem(), while entries from Items or
        // ItemRegistry go in directly.
        getOrCreateTagBuilder(ItemTags.LOGS).add(BlockRegistry.POTATO_STEM.asItem());

        getOrCreateTagBuilder(ItemTags.SMALL_FLOWERS).add(BlockRegistry.POTATO_FLOWER.asItem());
        // The flower item goes into both SMALL_FLOWERS and FLOWERS. Each wooden piece below is
        // likewise listed in both its wooden tag and its general tag, so a lookup by either tag
        // matches.
        getOrCreateTagBuilder(ItemTags.FLOWERS).add(BlockRegistry.POTATO_FLOWER.asItem());

        getOrCreateTagBuilder(ItemTags.PLANKS).add(BlockRegistry.POTATO_PLANKS.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_SLABS).add(BlockRegistry.POTATO_SLAB.asItem());
        getOrCreateTagBuilder(ItemTags.SLABS).add(BlockRegistry.POTATO_SLAB.asItem());
        getOrCreateTagBuilder(ItemTags.STAIRS).add(BlockRegistry.POTATO_STAIRS.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_STAIRS).add(BlockRegistry.POTATO_STAIRS.asItem());
        getOrCreateTagBuilder(ItemTags.FENCE_GATES).add(BlockRegistry.POTATO_FENCE_GATE.asItem());
        getOrCreateTagBuilder(ItemTags.DOORS).add(BlockRegistry.POTATO_DOOR.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_DOORS).add(BlockRegistry.POTATO_DOOR.asItem());
        getOrCreateTagBuilder(ItemTags.TRAPDOORS).add(BlockRegistry.POTATO_TRAPDOOR.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_TRAPDOORS).add(BlockRegistry.POTATO_TRAPDOOR.asItem());
        getOrCreateTagBuilder(ItemTags.BUTTONS).add(BlockRegistry.POTATO_BUTTON.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_BUTTONS).add(BlockRegistry.POTATO_BUTTON.asItem());
        getOrCreateTagBuilder(ItemTags.WOODEN_PRESSURE_PLATES).add(BlockRegistry.POTATO_PRESSURE_PLATE.asItem());
        getOrCreateTagBuilder(ItemTags.SIGNS).add(BlockRegistry.POTATO_SIGN.asItem());
        getOrCreateTagBuilder(ItemTags.HANGING_SIGNS).add(BlockRegistry.POTATO_HANGING_SIGN.asItem());
        getOrCreateTagBuilder(ItemTags.LEAVES).add(BlockRegistry.POTATO_LEAVES.asItem());
        // The leaves item also joins the find-tree tutorial tag, so the tutorial check that reads
        // that tag accepts potato leaves.
        getOrCreateTagBuilder(ItemTags.COMPLETES_FIND_TREE_TUTORIAL).add(BlockRegistry.POTATO_LEAVES.asItem());


        // This mirrors the block-side dirt tag; if one list changes without the other, the block
        // form and the item form of a soil will disagree.
        getOrCreateTagBuilder(ItemTags.DIRT).add(BlockRegistry.TERREDEPOMME.asItem(), BlockRegistry.PEELGRASS_BLOCK.asItem(), BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.asItem());

        getOrCreateTagBuilder(ItemTags.REDSTONE_ORES).add(BlockRegistry.POTONE_REDSTONE_ORE.asItem());
        getOrCreateTagBuilder(ItemTags.DIAMOND_ORES).add(BlockRegistry.POTONE_DIAMOND_ORE.asItem());
        getOrCreateTagBuilder(ItemTags.COPPER_ORES).add(BlockRegistry.POTONE_COPPER_ORE.asItem());
        getOrCreateTagBuilder(ItemTags.LAPIS_ORES).add(BlockRegistry.POTONE_LAPIS_ORE.asItem());
        getOrCreateTagBuilder(ItemTags.IRON_ORES).add(BlockRegistry.POTONE_IRON_ORE.asItem());
        getOrCreateTagBuilder(ItemTags.GOLD_ORES).add(BlockRegistry.POTONE_GOLD_ORE.asItem());

        getOrCreateTagBuilder(ItemTags.SAND).add(BlockRegistry.GRAVTATER.asItem());
        getOrCreateTagBuilder(ItemTags.SMELTS_TO_GLASS).add(BlockRegistry.GRAVTATER.asItem());

        // This custom TagUtils tag holds only vanilla potato items and no mod blocks.
        getOrCreateTagBuilder(TagUtils.HEATABLE_POTATOS).add(Items.POTATO, Items.BAKED_POTATO, Items.POISONOUS_POTATO);

        getOrCreateTagBuilder(ItemTags.BEACON_PAYMENT_ITEMS).add(ItemRegistry.AMBER_GEM);
        getOrCreateTagBuilder(ItemTags.PIGLIN_LOVED).add(ItemRegistry.GOLDEN_POISONOUS_POTATO, ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO);
        getOrCreateTagBuilder(ItemTags.NON_FLAMMABLE_WOOD).add(BlockRegistry.POTATO_STEM.asItem(), BlockRegistry.POTATO_PLANKS.asItem(), BlockRegistry.POTATO_SLAB.asItem(), BlockRegistry.POTATO_PRESSURE_PLATE.asItem(),
                BlockRegistry.POTATO_FENCE.asItem(), BlockRegistry.POTATO_FENCE_GATE.asItem(), BlockRegistry.POTATO_BUTTON.asItem(), BlockRegistry.POTATO_DOOR.asItem(),
                BlockRegistry.POTATO_TRAPDOOR.asItem(), BlockRegistry.POTATO_SIGN.asItem(), BlockRegistry.POTATO_HANGING_SIGN.asItem());

        // The taterstone item joins the stone tool and stone crafting material tags, so recipes
        // that read those tags accept it as their stone ingredient.
        getOrCreateTagBuilder(ItemTags.STONE_TOOL_MATERIALS).add(BlockRegistry.TATERSTONE.asItem());
        getOrCreateTagBuilder(ItemTags.STONE_CRAFTING_MATERIALS).add(BlockRegistry.TATERSTONE.asItem());

        // The amber gem is both a beacon payment and a trim material, and the two poisonous armour
        // pieces join TRIMMABLE_ARMOR so they can take trims.
        getOrCreateTagBuilder(ItemTags.TRIM_MATERIALS).add(ItemRegistry.AMBER_GEM);
        getOrCreateTagBuilder(ItemTags.TRIMMABLE_ARMOR).add(ItemRegistry.POISONOUS_POTA_TOES, ItemRegistry.POISONOUS_POTATO_CHESTPLATE);
    }
}
