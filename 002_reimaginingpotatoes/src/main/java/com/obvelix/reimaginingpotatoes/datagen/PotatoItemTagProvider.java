/*
 * Declares the item tag contents generated for this mod's items and for the items of its blocks.
 * The data generator calls addTags once. Each tag(...) call returns a builder for that tag key,
 * and add(...) appends entries to it; calling tag again with a key already used adds to the same
 * tag. Block entries are turned into items through asItem(), so the block registry objects must
 * already hold their values when generation runs.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;

public class PotatoItemTagProvider extends ItemTagsProvider {

    /**
     * The block tag lookup is handed to the parent for copying block tags into item tags, but
     * addTags makes no copy. Every item entry is listed directly, so a new block needs its own
     * line here.
     */
    public PotatoItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags) {
        super(pOutput, pLookupProvider, pBlockTags);
    }

    @SuppressWarnings("all")
    @Override
    protected void addTags(HolderLookup.Provider pProvider) {

        this.tag(ItemTags.LOGS).add(BlockRegistry.POTATO_STEM.get().asItem());
        // The flower is added to both SMALL_FLOWERS and FLOWERS directly, so it is in FLOWERS
        // whether or not that tag includes the smaller one.
        this.tag(ItemTags.SMALL_FLOWERS).add(BlockRegistry.POTATO_FLOWER.get().asItem());
        this.tag(ItemTags.FLOWERS).add(BlockRegistry.POTATO_FLOWER.get().asItem());
        this.tag(ItemTags.PLANKS).add(BlockRegistry.POTATO_PLANKS.get().asItem());
        // Each wooden block goes into both the general tag and the wooden-specific tag where both
        // exist, so it matches checks against either one.
        this.tag(ItemTags.WOODEN_SLABS).add(BlockRegistry.POTATO_SLAB.get().asItem());
        this.tag(ItemTags.SLABS).add(BlockRegistry.POTATO_SLAB.get().asItem());
        this.tag(ItemTags.STAIRS).add(BlockRegistry.POTATO_STAIRS.get().asItem());
        this.tag(ItemTags.WOODEN_STAIRS).add(BlockRegistry.POTATO_STAIRS.get().asItem());
        this.tag(ItemTags.FENCE_GATES).add(BlockRegistry.POTATO_FENCE_GATE.get().asItem());
        this.tag(ItemTags.DOORS).add(BlockRegistry.POTATO_DOOR.get().asItem());
        this.tag(ItemTags.WOODEN_DOORS).add(BlockRegistry.POTATO_DOOR.get().asItem());
        this.tag(ItemTags.TRAPDOORS).add(BlockRegistry.POTATO_TRAPDOOR.get().asItem());
        this.tag(ItemTags.WOODEN_TRAPDOORS).add(BlockRegistry.POTATO_TRAPDOOR.get().asItem());
        this.tag(ItemTags.BUTTONS).add(BlockRegistry.POTATO_BUTTON.get().asItem());
        this.tag(ItemTags.WOODEN_BUTTONS).add(BlockRegistry.POTATO_BUTTON.get().asItem());
        this.tag(ItemTags.WOODEN_PRESSURE_PLATES).add(BlockRegistry.POTATO_PRESSURE_PLATE.get().asItem());
        this.tag(ItemTags.SIGNS).add(BlockRegistry.POTATO_SIGN.get().asItem());
        this.tag(ItemTags.HANGING_SIGNS).add(BlockRegistry.POTATO_HANGING_SIGN.get().asItem());
        this.tag(ItemTags.LEAVES).add(BlockRegistry.POTATO_LEAVES.get().asItem());
        // Picking up potato leaves also completes the vanilla find-a-tree tutorial step.
        this.tag(ItemTags.COMPLETES_FIND_TREE_TUTORIAL).add(BlockRegistry.POTATO_LEAVES.get().asItem());
        // One call adds all three soil blocks, since add takes any number of items.
        this.tag(ItemTags.DIRT).add(BlockRegistry.TERREDEPOMME.get().asItem(), BlockRegistry.PEELGRASS_BLOCK.get().asItem(), BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get().asItem());
        // Each potone ore goes into the matching vanilla ore tag, so checks and recipes on that
        // ore type accept it as well.
        this.tag(ItemTags.REDSTONE_ORES).add(BlockRegistry.POTONE_REDSTONE_ORE.get().asItem());
        this.tag(ItemTags.DIAMOND_ORES).add(BlockRegistry.POTONE_DIAMOND_ORE.get().asItem());
        this.tag(ItemTags.COPPER_ORES).add(BlockRegistry.POTONE_COPPER_ORE.get().asItem());
        this.tag(ItemTags.LAPIS_ORES).add(BlockRegistry.POTONE_LAPIS_ORE.get().asItem());
        this.tag(ItemTags.IRON_ORES).add(BlockRegistry.POTONE_IRON_ORE.get().asItem());
        this.tag(ItemTags.GOLD_ORES).add(BlockRegistry.POTONE_GOLD_ORE.get().asItem());
        // Gravtater counts as sand for item checks and can be smelted into glass by the vanilla
        // glass recipe, which reads SMELTS_TO_GLASS.
        this.tag(ItemTags.SAND).add(BlockRegistry.GRAVTATER.get().asItem());
        this.tag(ItemTags.SMELTS_TO_GLASS).add(BlockRegistry.GRAVTATER.get().asItem());
        // A tag defined by this mod, filled with three vanilla potato items rather than mod items.
        this.tag(TagUtils.HEATABLE_POTATOS).add(Items.POTATO, Items.BAKED_POTATO, Items.POISONOUS_POTATO);
        // Amber gems can be paid into a beacon.
        this.tag(ItemTags.BEACON_PAYMENT_ITEMS).add(ItemRegistry.AMBER_GEM.get());
        // Piglins treat both golden poisonous potatoes as loved items, like gold.
        this.tag(ItemTags.PIGLIN_LOVED).add(ItemRegistry.GOLDEN_POISONOUS_POTATO.get(), ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO.get());
        // Wooden potato blocks are marked as non-flammable wood, the vanilla tag that keeps items
        // out of furnace fuel.
        this.tag(ItemTags.NON_FLAMMABLE_WOOD).add(
                BlockRegistry.POTATO_STEM.get().asItem(),
                BlockRegistry.POTATO_PLANKS.get().asItem(),
                BlockRegistry.POTATO_SLAB.get().asItem(),
                BlockRegistry.POTATO_PRESSURE_PLATE.get().asItem(),
                BlockRegistry.POTATO_FENCE.get().asItem(),
                BlockRegistry.POTATO_FENCE_GATE.get().asItem(),
                BlockRegistry.POTATO_BUTTON.get().asItem(),
                BlockRegistry.POTATO_DOOR.get().asItem(),
                BlockRegistry.POTATO_TRAPDOOR.get().asItem(),
                BlockRegistry.POTATO_SIGN.get().asItem(),
                BlockRegistry.POTATO_HANGING_SIGN.get().asItem()
        );
        // Taterstone can stand in for cobblestone in vanilla recipes that take these stone tags,
        // such as the recipes for stone tools.
        this.tag(ItemTags.STONE_TOOL_MATERIALS).add(BlockRegistry.TATERSTONE.get().asItem());
        this.tag(ItemTags.STONE_CRAFTING_MATERIALS).add(BlockRegistry.TATERSTONE.get().asItem());
        // Amber gems are accepted as a trim material at the smithing table.
        this.tag(ItemTags.TRIM_MATERIALS).add(ItemRegistry.AMBER_GEM.get());
        // The two poisonous potato armor items can take armor trims at the smithing table.
        this.tag(ItemTags.TRIMMABLE_ARMOR).add(ItemRegistry.POISONOUS_POTA_TOES.get(), ItemRegistry.POISONOUS_POTATO_CHESTPLATE.get());
    }
}
