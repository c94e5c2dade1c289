/*
 * Builds the mod's item tag data during data generation. The overridden tag hook fills each tag
 * through the builder that m_206424_ returns, mostly with the item form of a registered block
 * taken through m_5456_, and otherwise with registered or vanilla items used directly. The
 * constructor only forwards the output target and both lookup futures to ItemTagsProvider, which
 * runs the hook and writes the result. Each entry resolves a Forge RegistryObject with get(),
 * which throws if the object is not yet registered, so the hook only works once the mod's blocks
 * and items exist.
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

public class RPItemTagProvider extends ItemTagsProvider {
    /**
     * The block tag future goes to the superclass unchanged, and the hook below never copies block
     * tags, so every item entry is listed explicitly.
     */
    public RPItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags) {
        super(pOutput, pLookupProvider, pBlockTags);
    }

    /**
     * Each line opens the builder for one tag key and appends to it: m_255245_ adds one item and
     * m_255179_ adds an array. The same item can go into several keys, as POTATO_FLOWER,
     * POTATO_SLAB, POTATO_DOOR and POTATO_LEAVES do on consecutive lines.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        this.m_206424_(ItemTags.f_13182_).m_255245_(BlockRegistry.POTATO_STEM.get().m_5456_());

        this.m_206424_(ItemTags.f_13145_).m_255245_(BlockRegistry.POTATO_FLOWER.get().m_5456_());
        this.m_206424_(ItemTags.f_13149_).m_255245_(BlockRegistry.POTATO_FLOWER.get().m_5456_());

        this.m_206424_(ItemTags.f_13168_).m_255245_(BlockRegistry.POTATO_PLANKS.get().m_5456_());
        this.m_206424_(ItemTags.f_13175_).m_255245_(BlockRegistry.POTATO_SLAB.get().m_5456_());
        this.m_206424_(ItemTags.f_13139_).m_255245_(BlockRegistry.POTATO_SLAB.get().m_5456_());
        this.m_206424_(ItemTags.f_13138_).m_255245_(BlockRegistry.POTATO_STAIRS.get().m_5456_());
        this.m_206424_(ItemTags.f_13174_).m_255245_(BlockRegistry.POTATO_STAIRS.get().m_5456_());
        this.m_206424_(ItemTags.f_254662_).m_255245_(BlockRegistry.POTATO_FENCE_GATE.get().m_5456_());
        this.m_206424_(ItemTags.f_13179_).m_255245_(BlockRegistry.POTATO_DOOR.get().m_5456_());
        this.m_206424_(ItemTags.f_13173_).m_255245_(BlockRegistry.POTATO_DOOR.get().m_5456_());
        this.m_206424_(ItemTags.f_13144_).m_255245_(BlockRegistry.POTATO_TRAPDOOR.get().m_5456_());
        this.m_206424_(ItemTags.f_13178_).m_255245_(BlockRegistry.POTATO_TRAPDOOR.get().m_5456_());
        this.m_206424_(ItemTags.f_13171_).m_255245_(BlockRegistry.POTATO_BUTTON.get().m_5456_());
        this.m_206424_(ItemTags.f_13170_).m_255245_(BlockRegistry.POTATO_BUTTON.get().m_5456_());
        this.m_206424_(ItemTags.f_13177_).m_255245_(BlockRegistry.POTATO_PRESSURE_PLATE.get().m_5456_());
        this.m_206424_(ItemTags.f_13157_).m_255245_(BlockRegistry.POTATO_SIGN.get().m_5456_());
        this.m_206424_(ItemTags.f_244389_).m_255245_(BlockRegistry.POTATO_HANGING_SIGN.get().m_5456_());
        this.m_206424_(ItemTags.f_13143_).m_255245_(BlockRegistry.POTATO_LEAVES.get().m_5456_());
        this.m_206424_(ItemTags.f_215863_).m_255245_(BlockRegistry.POTATO_LEAVES.get().m_5456_());

        // The three ground blocks share one key, passed as a single array so that one call adds
        // all of them.
        this.m_206424_(ItemTags.f_198160_).m_255179_(new Item[]{
                BlockRegistry.TERREDEPOMME.get().m_5456_(),
                BlockRegistry.PEELGRASS_BLOCK.get().m_5456_(),
                BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get().m_5456_()});

        // Each potone ore gets its own key, one ore per tag, while GRAVTATER just below is put
        // into two keys.
        this.m_206424_(ItemTags.f_144314_).m_255245_(BlockRegistry.POTONE_REDSTONE_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_144313_).m_255245_(BlockRegistry.POTONE_DIAMOND_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_144318_).m_255245_(BlockRegistry.POTONE_COPPER_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_144315_).m_255245_(BlockRegistry.POTONE_LAPIS_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_144312_).m_255245_(BlockRegistry.POTONE_IRON_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_13152_).m_255245_(BlockRegistry.POTONE_GOLD_ORE.get().m_5456_());
        this.m_206424_(ItemTags.f_13137_).m_255245_(BlockRegistry.GRAVTATER.get().m_5456_());
        this.m_206424_(ItemTags.f_273858_).m_255245_(BlockRegistry.GRAVTATER.get().m_5456_());

        // HEATABLE_POTATOS comes from TagUtils rather than ItemTags, and it holds three vanilla
        // Items constants, so no RegistryObject has to be resolved for it.
        this.m_206424_(TagUtils.HEATABLE_POTATOS).m_255179_(new Item[]{Items.f_42620_, Items.f_42674_, Items.f_42675_});

        // AMBER_GEM is a plain item rather than a block, so it is added directly without m_5456_,
        // and it is added to a second key further down.
        this.m_206424_(ItemTags.f_13164_).m_255245_(ItemRegistry.AMBER_GEM.get());

        // Both golden poisonous potato items are registered items, not blocks, and go into the
        // same key together.
        this.m_206424_(ItemTags.f_13151_)
                .m_255179_(new Item[]{ItemRegistry.GOLDEN_POISONOUS_POTATO.get(), ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO.get()});

        // This key takes most of the potato wood set listed above, plus POTATO_FENCE, which
        // appears in no other key in this method.
        this.m_206424_(ItemTags.f_13153_).m_255179_(new Item[]{
                BlockRegistry.POTATO_STEM.get().m_5456_(),
                BlockRegistry.POTATO_PLANKS.get().m_5456_(),
                BlockRegistry.POTATO_SLAB.get().m_5456_(),
                BlockRegistry.POTATO_PRESSURE_PLATE.get().m_5456_(),
                BlockRegistry.POTATO_FENCE.get().m_5456_(),
                BlockRegistry.POTATO_FENCE_GATE.get().m_5456_(),
                BlockRegistry.POTATO_BUTTON.get().m_5456_(),
                BlockRegistry.POTATO_DOOR.get().m_5456_(),
                BlockRegistry.POTATO_TRAPDOOR.get().m_5456_(),
                BlockRegistry.POTATO_SIGN.get().m_5456_(),
                BlockRegistry.POTATO_HANGING_SIGN.get().m_5456_()});

        // TATERSTONE goes into two keys, like several wood blocks above.
        this.m_206424_(ItemTags.f_13165_).m_255245_(BlockRegistry.TATERSTONE.get().m_5456_());
        this.m_206424_(ItemTags.f_13166_).m_255245_(BlockRegistry.TATERSTONE.get().m_5456_());

        this.m_206424_(ItemTags.f_265843_).m_255245_(ItemRegistry.AMBER_GEM.get());

        // The two poisonous potato wearables are plain items and share a single key.
        this.m_206424_(ItemTags.f_265942_)
                .m_255179_(new Item[]{ItemRegistry.POISONOUS_POTA_TOES.get(), ItemRegistry.POISONOUS_POTATO_CHESTPLATE.get()});
    }
}
