/*
 * Declares the block tag contents for the mod's data generation. One overriding method fills the
 * tags, and each statement names a tag key and the blocks or nested tags that go into it. Keys
 * come from the vanilla BlockTags class and from TagUtils. Blocks are read through .get() on
 * BlockRegistry entries, so those blocks must be registered before this provider runs. Some tags
 * take in another tag whole, so adding a block to TagUtils.POISONOUS_POTATO_ORES or
 * TagUtils.POTONE_MINEABLE also puts it into every tag that includes them here.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import static com.obvelix.reimaginingpotatoes.init.BlockRegistry.*;

/**
 * RPDataGenerator builds one instance of this class and also hands its m_274426_() result to the
 * item tag provider.
 */
public class RPBlockTagProvider extends BlockTagsProvider
{
    /**
     * Passes all four arguments straight to the superclass; existingFileHelper may be null, as the
     * annotation allows.
     */
    public RPBlockTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, modId, existingFileHelper);
    }

    /**
     * The HolderLookup.Provider argument is not read. Each statement calls m_206424_ with a tag
     * key, then chains m_255245_ for one block, m_255179_ for several, or m_206428_ for a nested
     * tag key, and chained calls all add to that same key.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider)
    {
        this.m_206424_(BlockTags.f_13090_).m_255245_(POTATO_PLANKS.get());
        this.m_206424_(BlockTags.f_13092_).m_255245_(POTATO_BUTTON.get());
        this.m_206424_(BlockTags.f_13095_).m_255245_(POTATO_DOOR.get());
        this.m_206424_(BlockTags.f_13096_).m_255245_(POTATO_STAIRS.get());
        this.m_206424_(BlockTags.f_13097_).m_255245_(POTATO_SLAB.get());
        this.m_206424_(BlockTags.f_13098_).m_255245_(POTATO_FENCE.get());
        // POTATO_STEM goes into two keys, f_13106_ and f_13105_, each filled by its own statement;
        // POTATO_PRESSURE_PLATE below is handled the same way.
        this.m_206424_(BlockTags.f_13106_).m_255245_(POTATO_STEM.get());
        this.m_206424_(BlockTags.f_13105_).m_255245_(POTATO_STEM.get());
        this.m_206424_(BlockTags.f_13037_).m_255245_(POTATO_FLOWER.get());
        this.m_206424_(BlockTags.f_144274_).m_255179_(TERREDEPOMME.get(), PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_13046_).m_255245_(GRAVTATER.get());
        this.m_206424_(BlockTags.f_13100_).m_255245_(POTATO_PRESSURE_PLATE.get());
        this.m_206424_(BlockTags.f_13099_).m_255245_(POTATO_PRESSURE_PLATE.get());
        this.m_206424_(BlockTags.f_13030_).m_255179_(POTONE_STAIRS.get(), TATERSTONE_STAIRS.get(), EXPIRED_BAKED_POTATO_BRICK_STAIRS.get(), CHARRED_BAKED_POTATO_BRICK_STAIRS.get(), BAKED_POTATO_BRICK_STAIRS.get());
        this.m_206424_(BlockTags.f_13031_).m_255179_(POTONE_SLAB.get(), BAKED_POTATO_BRICK_SLAB.get(), CHARRED_BAKED_POTATO_BRICK_SLAB.get(), TATERSTONE_SLAB.get(), EXPIRED_BAKED_POTATO_BRICK_SLAB.get());
        this.m_206424_(BlockTags.f_13032_).m_255179_(POTONE_WALL.get(), TATERSTONE_WALL.get(), BAKED_POTATO_BRICK_WALL.get(), CHARRED_BAKED_POTATO_BRICK_WALL.get(), EXPIRED_BAKED_POTATO_BRICK_WALL.get());
        this.m_206424_(BlockTags.f_13029_).m_255245_(GRAVTATER.get());
        this.m_206424_(BlockTags.f_273845_).m_255245_(GRAVTATER.get());
        this.m_206424_(BlockTags.f_13048_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_13035_).m_255245_(POTATO_LEAVES.get());
        this.m_206424_(BlockTags.f_13102_).m_255245_(POTATO_TRAPDOOR.get());
        this.m_206424_(BlockTags.f_13066_).m_255245_(POTATO_SIGN.get());
        this.m_206424_(BlockTags.f_13067_).m_255245_(POTATO_WALL_SIGN.get());
        this.m_206424_(BlockTags.f_243838_).m_255245_(POTATO_HANGING_SIGN.get());
        this.m_206424_(BlockTags.f_244544_).m_255245_(POTATO_WALL_HANGING_SIGN.get());
        // The custom GROWS_POTATOES tag mixes mod blocks with the vanilla block Blocks.f_50093_,
        // which is referenced directly rather than through the registry and so takes no .get().
        this.m_206424_(TagUtils.GROWS_POTATOES).m_255179_(POISON_FARMLAND.get(), Blocks.f_50093_, CORRUPTED_PEELGRASS_BLOCK.get(), PEELGRASS_BLOCK.get(), GRAVTATER.get());
        this.m_206424_(BlockTags.f_13075_).m_255245_(POTATO_PORTAL.get());
        this.m_206424_(BlockTags.f_13077_).m_255245_(CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_13079_).m_255245_(AMBER_BLOCK.get());
        this.m_206424_(BlockTags.f_13043_).m_255245_(POTONE_GOLD_ORE.get());
        this.m_206424_(BlockTags.f_144258_).m_255245_(POTONE_IRON_ORE.get());
        // Defines the ore group reused below: f_215820_, f_144282_ and f_144286_ each pull this
        // tag in whole, so both ores land in all three.
        this.m_206424_(TagUtils.POISONOUS_POTATO_ORES).m_255179_(POISONOUS_POTATO_ORE.get(), DEEPSLATE_POISONOUS_POTATO_ORE.get());
        this.m_206424_(BlockTags.f_144259_).m_255245_(POTONE_DIAMOND_ORE.get());
        this.m_206424_(BlockTags.f_144260_).m_255245_(POTONE_REDSTONE_ORE.get());
        this.m_206424_(BlockTags.f_144264_).m_255245_(POTONE_COPPER_ORE.get());
        this.m_206424_(BlockTags.f_144261_).m_255245_(POTONE_LAPIS_ORE.get());
        this.m_206424_(BlockTags.f_13087_).m_255245_(FRYING_TABLE.get());
        this.m_206424_(BlockTags.f_13055_).m_255245_(POTATO_FENCE_GATE.get());
        this.m_206424_(BlockTags.f_13061_).m_255245_(POTONE.get());
        this.m_206424_(BlockTags.f_215820_).m_206428_(TagUtils.POISONOUS_POTATO_ORES);
        this.m_206424_(BlockTags.f_276549_).m_255245_(POISONOUS_MASHED_POTATO.get());
        this.m_206424_(BlockTags.f_144277_).m_255179_(GRAVTATER.get());
        this.m_206424_(BlockTags.f_198159_).m_255179_(GRAVTATER.get());
        // Lists every potone, taterstone and baked potato brick variant plus RESIN_ORE and the
        // potone ores. The next statement includes this whole tag in f_144281_, so anything added
        // here ends up there as well.
        this.m_206424_(TagUtils.POTONE_MINEABLE).m_255179_(RESIN_ORE.get(), POTONE_DIAMOND_ORE.get(), POTONE_REDSTONE_ORE.get(), POTONE_COPPER_ORE.get(), POTONE_IRON_ORE.get(), POTONE_GOLD_ORE.get(), POTONE_LAPIS_ORE.get(), POTONE.get(), POTONE_SLAB.get(), POTONE_STAIRS.get(), POTONE_WALL.get(), TATERSTONE.get(), TATERSTONE_SLAB.get(), TATERSTONE_STAIRS.get(), TATERSTONE_WALL.get(), EXPIRED_BAKED_POTATO_BRICKS.get(), EXPIRED_BAKED_POTATO_BRICK_SLAB.get(), EXPIRED_BAKED_POTATO_BRICK_STAIRS.get(), EXPIRED_BAKED_POTATO_BRICK_WALL.get(), CHARRED_BAKED_POTATO_BRICKS.get(), CHARRED_BAKED_POTATO_BRICK_SLAB.get(), CHARRED_BAKED_POTATO_BRICK_STAIRS.get(), CHARRED_BAKED_POTATO_BRICK_WALL.get(), BAKED_POTATO_BRICKS.get(), BAKED_POTATO_BRICK_SLAB.get(), BAKED_POTATO_BRICK_STAIRS.get(), BAKED_POTATO_BRICK_WALL.get());
        this.m_206424_(BlockTags.f_144280_).m_255179_(BIG_BRAIN.get(), FLETCHING_TABLE.get());
        // Combines the nested POTONE_MINEABLE tag with one extra block, FLOATATO, in a single
        // chain.
        this.m_206424_(BlockTags.f_144281_).m_206428_(TagUtils.POTONE_MINEABLE).m_255245_(FLOATATO.get());
        // One chain with three kinds of entries: AMBER_BLOCK alone, then the cutter, FLOATATER and
        // the poisonous potato block with its four compressed stages, then the
        // POISONOUS_POTATO_ORES tag.
        this.m_206424_(BlockTags.f_144282_).m_255245_(AMBER_BLOCK.get()).m_255179_(POISONOUS_POTATO_CUTTER.get(), FLOATATER.get(), POISONOUS_POTATO_BLOCK.get(), COMPRESSED_POISONOUS_POTATO_BLOCK.get(), DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get(), TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get(), QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get()).m_206428_(TagUtils.POISONOUS_POTATO_ORES);
        this.m_206424_(BlockTags.f_144283_).m_255179_(POISON_FARMLAND.get(), POISON_PATH.get(), TERREDEPOMME.get(), PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get(), GRAVTATER.get(), POISONOUS_MASHED_POTATO.get());
        this.m_206424_(BlockTags.f_278398_).m_255179_(POTATO_BUD.get(), POTATO_STEM.get(), POTATO_LEAVES.get(), POTATO_FRUIT.get(), POTATO_SPROUTS.get());
        // The potone ores are split across two keys: diamond, gold and redstone go here with
        // AMBER_BLOCK, while iron, lapis and copper go into f_144286_ with the poisonous ore tag.
        this.m_206424_(BlockTags.f_144285_).m_255179_(AMBER_BLOCK.get(), POTONE_DIAMOND_ORE.get(), POTONE_GOLD_ORE.get(), POTONE_REDSTONE_ORE.get());
        this.m_206424_(BlockTags.f_144286_).m_255179_(POTONE_IRON_ORE.get(), POTONE_LAPIS_ORE.get(), POTONE_COPPER_ORE.get()).m_206428_(TagUtils.POISONOUS_POTATO_ORES);
        this.m_206424_(BlockTags.f_184228_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_184230_).m_255245_(POTONE.get());
        this.m_206424_(BlockTags.f_184232_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_184234_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get(), GRAVTATER.get());
        this.m_206424_(BlockTags.f_184235_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_184236_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_215827_).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        this.m_206424_(BlockTags.f_215823_).m_255245_(GRAVTATER.get());
        this.m_206424_(BlockTags.f_215828_).m_255245_(TERREDEPOMME.get());
        // Two m_255245_ calls chained on one key add POTONE and then POISONOUS_POTATO_ORE.
        this.m_206424_(BlockTags.f_215832_).m_255245_(POTONE.get()).m_255245_(POISONOUS_POTATO_ORE.get());
        this.m_206424_(BlockTags.f_271391_).m_255179_(TERREDEPOMME.get(), PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get());
        // POTATOSTONE_BASE gets these four blocks here, and the loop below adds the peel blocks
        // under the same key.
        this.m_206424_(TagUtils.POTATOSTONE_BASE).m_255179_(PEELGRASS_BLOCK.get(), CORRUPTED_PEELGRASS_BLOCK.get(), GRAVTATER.get(), TERREDEPOMME.get());
        // Walks POTATO_PEELS_BLOCK_MAP and adds each value's block to POTATOSTONE_BASE. The
        // dyeColor key is not used, so the tag gains one peel block per map entry, and an empty
        // map adds nothing.
        POTATO_PEELS_BLOCK_MAP.forEach((dyeColor, blockRegistryObject) -> this.m_206424_(TagUtils.POTATOSTONE_BASE).m_255245_(blockRegistryObject.get()));
        // POTTED_POTATO_FLOWER goes into f_13045_, apart from POTATO_FLOWER, which was added to
        // f_13037_.
        this.m_206424_(BlockTags.f_13045_).m_255245_(POTTED_POTATO_FLOWER.get());

    }
}
