/*
 * Defines block loot tables for the mod's blocks during data generation. The generate hook
 * registers one table per block: most use the one-argument call, and helper builders handle slabs,
 * doors, leaves, ores and blocks paired with another block. The two poisonous potato ores also get
 * an extra pool that is built first. getKnownBlocks gives the superclass every entry of
 * BlockRegistry.BLOCKS, and BlockLootSubProvider fails generation when a known block with a
 * non-empty table id has no table here. A newly registered block therefore needs a line in this
 * method.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.packs.VanillaBlockLoot;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.RegistryObject;

public class RPLootTableProvider extends BlockLootSubProvider {
    /**
     * The constructor is protected, so only this package or a subclass can build the provider. It
     * passes an empty immutable set as the first argument and a flag set taken from FeatureFlags.
     */
    protected RPLootTableProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Each call keys its table by its own block, so the order of the calls does not change which
     * table a block gets. The pool builder is created first so that the two ore lambdas can
     * capture it.
     */
    @Override
    protected void m_245660_() {
        // Extra pool: 5% chance to drop a poisonous potato plant
        LootPool.Builder builder = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(ItemRegistry.POISONOUS_POTATO_PLANT.get())
                        .m_79080_(LootItemRandomChanceCondition.m_81927_(0.05F)));

        // The one-argument m_245724_ call builds a table from the block alone. Most blocks in this
        // method use it.
        this.m_245724_(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get());
        // VanillaBlockLoot.m_246386_() takes no argument, so the portal, the pedestal and both
        // root blocks get tables that do not depend on the block passed.
        this.m_247577_(BlockRegistry.POTATO_PORTAL.get(), VanillaBlockLoot.m_246386_());
        this.m_247577_(BlockRegistry.PEDESTAL.get(), VanillaBlockLoot.m_246386_());
        this.m_245724_(BlockRegistry.BIG_BRAIN.get());
        this.m_245724_(BlockRegistry.POTATO_BATTERY.get());
        this.m_245724_(BlockRegistry.POISONOUS_POTATO_CUTTER.get());
        this.m_245724_(BlockRegistry.FRYING_TABLE.get());
        // m_246481_ takes a function from the block to its table builder. Here the superclass
        // helper m_246180_ is passed as a method reference, and the lambdas further down follow
        // the same shape.
        this.m_246481_(BlockRegistry.POTATO_REFINERY.get(), this::m_246180_);
        this.m_245724_(BlockRegistry.FLETCHING_TABLE.get());
        this.m_245724_(BlockRegistry.FLOATATO.get());
        this.m_245724_(BlockRegistry.FLOATATER.get());
        this.m_245724_(BlockRegistry.POWERFUL_POTATO.get());
        this.m_247577_(BlockRegistry.WEAK_ROOTS.get(), VanillaBlockLoot.m_246386_());
        this.m_247577_(BlockRegistry.STRONG_ROOTS.get(), VanillaBlockLoot.m_246386_());
        this.m_245724_(BlockRegistry.AMBER_BLOCK.get());
        this.m_245724_(BlockRegistry.POTATO_BUD.get());
        // The potted flower uses its own helper, m_246535_, instead of the one-argument call.
        this.m_246535_(BlockRegistry.POTTED_POTATO_FLOWER.get());
        this.m_245724_(BlockRegistry.POTATO_STEM.get());
        this.m_245724_(BlockRegistry.POTATO_FRUIT.get());
        this.m_245724_(BlockRegistry.POTATO_PEDICULE.get());
        this.m_245724_(BlockRegistry.POTATO_SPROUTS.get());
        this.m_245724_(BlockRegistry.POTATO_PLANKS.get());
        this.m_245724_(BlockRegistry.POTATO_PRESSURE_PLATE.get());
        this.m_245724_(BlockRegistry.POTATO_FENCE.get());
        this.m_245724_(BlockRegistry.POTATO_TRAPDOOR.get());
        this.m_245724_(BlockRegistry.POTATO_FENCE_GATE.get());
        this.m_245724_(BlockRegistry.POTATO_FLOWER.get());
        this.m_245724_(BlockRegistry.POTATO_STAIRS.get());
        this.m_245724_(BlockRegistry.POTATO_BUTTON.get());
        this.m_245724_(BlockRegistry.POTATO_SIGN.get());
        this.m_245724_(BlockRegistry.POTATO_HANGING_SIGN.get());
        // The leaves table is built from the leaves, POTATO_SPROUTS as the second block, and the
        // inherited field f_244509_. The sprouts block keeps its own table above.
        this.m_246481_(BlockRegistry.POTATO_LEAVES.get(),
                block -> m_246047_(block, BlockRegistry.POTATO_SPROUTS.get(), f_244509_));
        // Both POISON_FARMLAND and POISON_PATH are paired with TERREDEPOMME as the second
        // argument, and PEELGRASS_BLOCK reaches the same block through m_245514_.
        this.m_246125_(BlockRegistry.POISON_FARMLAND.get(), BlockRegistry.TERREDEPOMME.get());
        this.m_246125_(BlockRegistry.POISON_PATH.get(), BlockRegistry.TERREDEPOMME.get());
        this.m_246481_(BlockRegistry.PEELGRASS_BLOCK.get(), block -> m_245514_(block, BlockRegistry.TERREDEPOMME.get()));
        this.m_245724_(BlockRegistry.TERREDEPOMME.get());
        this.m_245724_(BlockRegistry.GRAVTATER.get());
        this.m_245724_(BlockRegistry.VICIOUS_POTATO.get());
        // Both poisonous potato ores build their main table from the block and one vanilla item,
        // then add the captured pool with m_79161_. The builder is not changed after it is
        // created, so both tables get the same extra pool.
        this.m_246481_(BlockRegistry.POISONOUS_POTATO_ORE.get(), block -> m_246109_(block, Items.f_42675_).m_79161_(builder));
        this.m_246481_(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE.get(), block -> m_246109_(block, Items.f_42675_).m_79161_(builder));
        // RESIN_ORE is paired with a vanilla Blocks constant instead of a mod block.
        this.m_246125_(BlockRegistry.RESIN_ORE.get(), Blocks.f_50016_);
        // Redstone, copper and lapis potone ores use superclass method references. Iron, gold and
        // diamond use lambdas that each name one vanilla Items constant.
        this.m_246481_(BlockRegistry.POTONE_REDSTONE_ORE.get(), this::m_245671_);
        this.m_246481_(BlockRegistry.POTONE_COPPER_ORE.get(), this::m_246167_);
        this.m_246481_(BlockRegistry.POTONE_IRON_ORE.get(), block -> m_246109_(block, Items.f_151050_));
        this.m_246481_(BlockRegistry.POTONE_GOLD_ORE.get(), block -> m_246109_(block, Items.f_151053_));
        this.m_246481_(BlockRegistry.POTONE_DIAMOND_ORE.get(), block -> m_246109_(block, Items.f_42415_));
        this.m_246481_(BlockRegistry.POTONE_LAPIS_ORE.get(), this::m_246218_);
        // POTONE is paired with TATERSTONE through m_245514_, and TATERSTONE gets its own table
        // further down.
        this.m_246481_(BlockRegistry.POTONE.get(), block -> m_245514_(block, BlockRegistry.TATERSTONE.get()));
        // Every slab in this method goes through m_247233_, while the stairs and walls next to it
        // use the one-argument call.
        this.m_246481_(BlockRegistry.POTONE_SLAB.get(), this::m_247233_);
        this.m_245724_(BlockRegistry.POTONE_STAIRS.get());
        this.m_245724_(BlockRegistry.POTONE_WALL.get());
        this.m_245724_(BlockRegistry.TATERSTONE.get());
        this.m_246481_(BlockRegistry.TATERSTONE_SLAB.get(), this::m_247233_);
        this.m_245724_(BlockRegistry.TATERSTONE_STAIRS.get());
        this.m_245724_(BlockRegistry.TATERSTONE_WALL.get());
        this.m_245724_(BlockRegistry.BAKED_POTATO_BRICKS.get());
        this.m_246481_(BlockRegistry.BAKED_POTATO_BRICK_SLAB.get(), this::m_247233_);
        this.m_245724_(BlockRegistry.BAKED_POTATO_BRICK_STAIRS.get());
        this.m_245724_(BlockRegistry.BAKED_POTATO_BRICK_WALL.get());
        this.m_245724_(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get());
        this.m_246481_(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB.get(), this::m_247233_);
        this.m_245724_(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.get());
        this.m_245724_(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL.get());
        this.m_245724_(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get());
        this.m_246481_(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB.get(), this::m_247233_);
        this.m_245724_(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.get());
        this.m_245724_(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL.get());
        this.m_245724_(BlockRegistry.POISONOUS_MASHED_POTATO.get());
        this.m_245724_(BlockRegistry.POISONOUS_POTATO_BLOCK.get());
        this.m_245724_(BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.m_245724_(BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.m_245724_(BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.m_245724_(BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.m_245724_(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT.get());
        this.m_245724_(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK.get());

        // Each value in POTATO_PEELS_BLOCK_MAP gets the one-argument table. The map's iteration
        // order does not change the result, and an empty map adds nothing.
        for (RegistryObject<Block> block : BlockRegistry.POTATO_PEELS_BLOCK_MAP.values()) {
            this.m_245724_(block.get());
        }

        this.m_245724_(BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK.get());
        // POTATO_SLAB and POTATO_DOOR get their slab and door helpers here, apart from the other
        // potato wood blocks above.
        this.m_246481_(BlockRegistry.POTATO_SLAB.get(), this::m_247233_);
        this.m_246481_(BlockRegistry.POTATO_DOOR.get(), this::m_247398_);
    }

    /**
     * The method returns a reference to one stream's iterator, so the Iterable can be traversed
     * only once, and a second iterator() call throws IllegalStateException. Every registered entry
     * is resolved with get() as the stream runs.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return BlockRegistry.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
