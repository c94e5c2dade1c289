/*
 * Builds the block loot tables for the mod's blocks when data generation runs, one table per block
 * taken from BlockRegistry. Most blocks drop themselves. Others use the inherited table builders
 * instead: empty tables, silk-touch alternatives, ore, leaf and slab drops. One extra random pool
 * is shared by the poisonous potato ores. The tables only exist once generate() has run, and
 * generate() needs BlockRegistry and ItemRegistry entries to resolve when it calls get().
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Subclass of the vanilla block loot sub-provider: each add, dropSelf or dropOther call in
 * generate() stores a table keyed by that block.
 */
public class PotatoLootTableProvider extends BlockLootSubProvider {
    /**
     * The empty set exempts no item from the explosion handling the inherited builders apply, and
     * enabling every feature flag lets blocks from any feature set be processed.
     */
    protected PotatoLootTableProvider(HolderLookup.Provider p_344943_) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), p_344943_);
    }

    @Override
    protected void generate() {

        // Pool with one roll whose single entry passes only 5% of the time, so about 5 breaks in
        // 100 also yield the plant item. It is appended to both poisonous potato ore tables as a
        // separate pool, so it rolls independently of the normal ore drop.
        LootPool.Builder poisonousPotatoPool = LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(ItemRegistry.POISONOUS_POTATO_PLANT.get())
                        .when(LootItemRandomChanceCondition.randomChance(0.05F)));

        this.dropSelf(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get());

        // noDrop() yields a table without pools, so breaking the portal or pedestal produces
        // nothing.
        this.add(BlockRegistry.POTATO_PORTAL.get(), noDrop());
        this.add(BlockRegistry.PEDESTAL.get(), noDrop());

        this.dropSelf(BlockRegistry.BIG_BRAIN.get());

        // Potato Battery Block
        this.dropSelf(BlockRegistry.POTATO_BATTERY.get());

        // Poisonous Potato Cutter Block
        this.dropSelf(BlockRegistry.POISONOUS_POTATO_CUTTER.get());

        // Frying Table
        this.dropSelf(BlockRegistry.FRYING_TABLE.get());

        // Potato Refinery
        this.add(BlockRegistry.POTATO_REFINERY.get(), this::createNameableBlockEntityTable);

        // Fletching Table
        this.dropSelf(BlockRegistry.FLETCHING_TABLE.get());

        // Floatato Blocks
        this.dropSelf(BlockRegistry.FLOATATO.get());
        this.dropSelf(BlockRegistry.FLOATATER.get());

        // Powerful Potato Block
        this.dropSelf(BlockRegistry.POWERFUL_POTATO.get());

        // Both root blocks get empty tables and drop nothing when broken.
        this.add(BlockRegistry.WEAK_ROOTS.get(), noDrop());
        this.add(BlockRegistry.STRONG_ROOTS.get(), noDrop());

        this.dropSelf(BlockRegistry.AMBER_BLOCK.get());

        this.dropSelf(BlockRegistry.POTATO_BUD.get());
        // The potted flower's table drops the pot together with the flower it holds, not a potted
        // block item.
        this.dropPottedContents(BlockRegistry.POTTED_POTATO_FLOWER.get());

        this.dropSelf(BlockRegistry.POTATO_STEM.get());
        this.dropSelf(BlockRegistry.POTATO_FRUIT.get());

        this.dropSelf(BlockRegistry.POTATO_PEDICULE.get());
        this.dropSelf(BlockRegistry.POTATO_SPROUTS.get());

        this.dropSelf(BlockRegistry.POTATO_PLANKS.get());
        this.dropSelf(BlockRegistry.POTATO_PRESSURE_PLATE.get());
        this.dropSelf(BlockRegistry.POTATO_FENCE.get());
        this.dropSelf(BlockRegistry.POTATO_TRAPDOOR.get());
        this.dropSelf(BlockRegistry.POTATO_FENCE_GATE.get());
        this.dropSelf(BlockRegistry.POTATO_FLOWER.get());
        this.dropSelf(BlockRegistry.POTATO_STAIRS.get());
        this.dropSelf(BlockRegistry.POTATO_BUTTON.get());
        this.dropSelf(BlockRegistry.POTATO_SIGN.get());
        this.dropSelf(BlockRegistry.POTATO_HANGING_SIGN.get());

        // Potato Leaves
        this.add(BlockRegistry.POTATO_LEAVES.get(), block -> this.createLeavesDrops(block, BlockRegistry.POTATO_SPROUTS.get(), NORMAL_LEAVES_SAPLING_CHANCES));

        // Terredepomme
        this.dropOther(BlockRegistry.POISON_FARMLAND.get(), BlockRegistry.TERREDEPOMME.get());
        // Farmland and path never drop themselves; breaking either gives one terredepomme.
        this.dropOther(BlockRegistry.POISON_PATH.get(), BlockRegistry.TERREDEPOMME.get());
        // Peelgrass drops itself only with Silk Touch; any other tool gives terredepomme, like
        // vanilla grass giving dirt.
        this.add(BlockRegistry.PEELGRASS_BLOCK.get(), block -> this.createSingleItemTableWithSilkTouch(block, BlockRegistry.TERREDEPOMME.get()));
        this.dropSelf(BlockRegistry.TERREDEPOMME.get());

        // Gravtater
        this.dropSelf(BlockRegistry.GRAVTATER.get());

        // Vicious Potato Block
        this.dropSelf(BlockRegistry.VICIOUS_POTATO.get());

        // Poisonous Potato Ores
        this.add(BlockRegistry.POISONOUS_POTATO_ORE.get(), block -> this.createOreDrop(block, Items.POISONOUS_POTATO).withPool(poisonousPotatoPool));
        // Both ore variants share the same ore drop and the same extra plant pool. Without Silk
        // Touch, the ore drop is the item with Fortune bonus and explosion decay.
        this.add(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE.get(),
                block -> this.createOreDrop(block, Items.POISONOUS_POTATO).withPool(poisonousPotatoPool));

        // Resin
        this.add(BlockRegistry.RESIN_ORE.get(), block -> this.createOreDrop(block, ItemRegistry.TOXIC_RESIN.get()));

        // Potone Ores
        this.add(BlockRegistry.POTONE_REDSTONE_ORE.get(), this::createRedstoneOreDrops);
        // The copper, redstone and lapis builders drop several raw items per break, scaled by
        // Fortune. The iron, gold and diamond lines use the single-item ore drop.
        this.add(BlockRegistry.POTONE_COPPER_ORE.get(), this::createCopperOreDrops);
        this.add(BlockRegistry.POTONE_IRON_ORE.get(), block -> this.createOreDrop(block, Items.RAW_IRON));
        this.add(BlockRegistry.POTONE_GOLD_ORE.get(), block -> this.createOreDrop(block, Items.RAW_GOLD));
        this.add(BlockRegistry.POTONE_DIAMOND_ORE.get(), block -> this.createOreDrop(block, Items.DIAMOND));
        // Each Potone ore falls back to dropping itself when mined with Silk Touch, which these
        // inherited builders handle.
        this.add(BlockRegistry.POTONE_LAPIS_ORE.get(), this::createLapisOreDrops);

        // Potone Blocks
        this.add(BlockRegistry.POTONE.get(), block -> this.createSingleItemTableWithSilkTouch(block, BlockRegistry.TATERSTONE.get()));
        // Unlike potone, which yields taterstone without Silk Touch, its slab, stairs and wall
        // drop themselves, two from a double slab.
        this.add(BlockRegistry.POTONE_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(BlockRegistry.POTONE_STAIRS.get());
        this.dropSelf(BlockRegistry.POTONE_WALL.get());

        // Taterstone Blocks
        this.dropSelf(BlockRegistry.TATERSTONE.get());
        // Every slab in this file uses the slab builder, which doubles the drop when the block
        // state is a double slab.
        this.add(BlockRegistry.TATERSTONE_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(BlockRegistry.TATERSTONE_STAIRS.get());
        this.dropSelf(BlockRegistry.TATERSTONE_WALL.get());

        // Baked Potato Bricks Blocks
        this.dropSelf(BlockRegistry.BAKED_POTATO_BRICKS.get());
        this.add(BlockRegistry.BAKED_POTATO_BRICK_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(BlockRegistry.BAKED_POTATO_BRICK_STAIRS.get());
        this.dropSelf(BlockRegistry.BAKED_POTATO_BRICK_WALL.get());

        // The expired and charred brick sets mirror the baked set: the block, stairs and wall drop
        // themselves, and the slab goes through the slab builder.
        this.dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get());
        this.add(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.get());
        this.dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL.get());

        this.dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get());
        this.add(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.get());
        this.dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL.get());

        // Poisonous Mashed Potato Block
        this.dropSelf(BlockRegistry.POISONOUS_MASHED_POTATO.get());

        // Poisonous Potato Blocks
        this.dropSelf(BlockRegistry.POISONOUS_POTATO_BLOCK.get());
        // Each compression tier drops its own block unchanged, so breaking one never splits it
        // back into lower tiers.
        this.dropSelf(BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.dropSelf(BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.dropSelf(BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
        this.dropSelf(BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());

        // The hat and the head block each get their own self-drop table.
        this.dropSelf(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT.get());
        this.dropSelf(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK.get());

        // Potato Peels Blocks
        for (DeferredBlock<Block> peelsBlock : BlockRegistry.POTATO_PEELS_BLOCK_MAP.values()) {
            // Every block in the peels map gets a self-drop table, so a block added to the map
            // needs no extra line here.
            this.dropSelf(peelsBlock.get());
        }
        // The corrupted peels block is registered apart from the peels map, so the loop skips it
        // and it needs its own entry.
        this.dropSelf(BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK.get());
    }
}
