/*
 * Builds the block loot tables during data generation: generate() gives each block a table, mostly
 * through the inherited helpers. A block can drop itself, drop nothing, drop another block's item,
 * or give ore-style drops that change with silk touch and fortune. One extra pool is built once at
 * the top and attached to both poisonous potato ores.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class PotatoLootTableProvider extends FabricBlockLootTableProvider {

    /**
     * The registry lookup arrives as a future and goes to the parent, which holds it for building
     * the tables.
     */
    protected PotatoLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generate(){
        // One roll with a 0.05 chance, so about one break in twenty also yields a poisonous potato
        // plant item. It sits in its own pool, apart from the ore's normal drop. The same builder
        // goes to both poisonous potato ore tables below, so editing it changes both.
        LootPool.Builder poisonousPotatoPool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(ItemRegistry.POISONOUS_POTATO_PLANT).when((LootItemRandomChanceCondition.randomChance(0.05f))));
        dropSelf(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
        // An empty table, so breaking the portal or the pedestal gives nothing; the two root
        // blocks below work the same way.
        add(BlockRegistry.POTATO_PORTAL, noDrop());
        add(BlockRegistry.PEDESTAL, noDrop());
        dropSelf(BlockRegistry.BIG_BRAIN);
        dropSelf(BlockRegistry.POTATO_BATTERY);
        dropSelf(BlockRegistry.POISONOUS_POTATO_CUTTER);
        dropSelf(BlockRegistry.FRYING_TABLE);
        // Drops the refinery item and carries over any custom name given to the placed block.
        add(BlockRegistry.POTATO_REFINERY, b -> this.createNameableBlockEntityTable(b));
        dropSelf(BlockRegistry.FLETCHING_TABLE);
        dropSelf(BlockRegistry.FLOATATO);
        dropSelf(BlockRegistry.FLOATATER);
        dropSelf(BlockRegistry.POWERFUL_POTATO);
        add(BlockRegistry.WEAK_ROOTS, noDrop());
        add(BlockRegistry.STRONG_ROOTS, noDrop());
        dropSelf(BlockRegistry.AMBER_BLOCK);
        dropSelf(BlockRegistry.POTATO_BUD);
        // Breaking it yields both the empty flower pot and the plant inside, which the helper
        // finds by treating the block as a flower pot block.
        dropPottedContents(BlockRegistry.POTTED_POTATO_FLOWER);
        dropSelf(BlockRegistry.POTATO_STEM);
        dropSelf(BlockRegistry.POTATO_FRUIT);
        dropSelf(BlockRegistry.POTATO_PEDICULE);
        dropSelf(BlockRegistry.POTATO_SPROUTS);
        dropSelf(BlockRegistry.POTATO_PLANKS);
        dropSelf(BlockRegistry.POTATO_PRESSURE_PLATE);
        dropSelf(BlockRegistry.POTATO_FENCE);
        dropSelf(BlockRegistry.POTATO_TRAPDOOR);
        dropSelf(BlockRegistry.POTATO_FENCE_GATE);
        dropSelf(BlockRegistry.POTATO_FLOWER);
        dropSelf(BlockRegistry.POTATO_STAIRS);
        dropSelf(BlockRegistry.POTATO_BUTTON);
        dropSelf(BlockRegistry.POTATO_SIGN);
        dropSelf(BlockRegistry.POTATO_HANGING_SIGN);
        // A double slab gives two; a door drops from its lower half only.
        add(BlockRegistry.POTATO_SLAB, b -> this.createSlabItemTable(b));
        add(BlockRegistry.POTATO_DOOR, b -> this.createDoorTable(b));
        // Uses the vanilla leaf table with POTATO_SPROUTS in the sapling role, at the normal
        // sapling chances that rise with fortune, plus the usual stick drops. Shears or silk touch
        // give the leaves themselves.
        add(BlockRegistry.POTATO_LEAVES, b -> this.createLeavesDrops(b, BlockRegistry.POTATO_SPROUTS, NORMAL_LEAVES_SAPLING_CHANCES));
        // Farmland and path never drop themselves, only TERREDEPOMME, whatever tool is used.
        dropOther(BlockRegistry.POISON_FARMLAND, BlockRegistry.TERREDEPOMME);
        dropOther(BlockRegistry.POISON_PATH, BlockRegistry.TERREDEPOMME);
        // Silk touch keeps the peelgrass block, and any other break gives TERREDEPOMME. POTONE
        // further down follows the same pattern with TATERSTONE.
        add(BlockRegistry.PEELGRASS_BLOCK, b -> this.createSingleItemTableWithSilkTouch(b, BlockRegistry.TERREDEPOMME));
        dropSelf(BlockRegistry.TERREDEPOMME);
        dropSelf(BlockRegistry.GRAVTATER);
        dropSelf(BlockRegistry.VICIOUS_POTATO);
        // createOreDrop gives the ore block with silk touch, and otherwise a poisonous potato
        // boosted by fortune. The pool added by withPool has no tool condition, so it still rolls
        // on a silk-touch break.
        add(BlockRegistry.POISONOUS_POTATO_ORE, (oreBlock) -> this.createOreDrop(oreBlock, Items.POISONOUS_POTATO).withPool(poisonousPotatoPool));
        add(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE, (oreBlock) -> this.createOreDrop(oreBlock, Items.POISONOUS_POTATO).withPool(poisonousPotatoPool));
        add(BlockRegistry.RESIN_ORE, (oreBlock) -> this.createOreDrop(oreBlock, ItemRegistry.TOXIC_RESIN));
        // Redstone, copper and lapis use the vanilla helpers, which drop several items per break
        // and scale with fortune.
        add(BlockRegistry.POTONE_REDSTONE_ORE, b -> this.createRedstoneOreDrops(b));
        add(BlockRegistry.POTONE_COPPER_ORE, b -> this.createCopperOreDrops(b));
        add(BlockRegistry.POTONE_IRON_ORE, (oreBlock) -> this.createOreDrop(oreBlock, Items.RAW_IRON));
        add(BlockRegistry.POTONE_GOLD_ORE, (oreBlock) -> this.createOreDrop(oreBlock, Items.RAW_GOLD));
        add(BlockRegistry.POTONE_DIAMOND_ORE, (oreBlock) -> this.createOreDrop(oreBlock, Items.DIAMOND));
        add(BlockRegistry.POTONE_LAPIS_ORE, b -> this.createLapisOreDrops(b));
        add(BlockRegistry.POTONE, b -> this.createSingleItemTableWithSilkTouch(b, BlockRegistry.TATERSTONE));
        add(BlockRegistry.POTONE_SLAB, b -> this.createSlabItemTable(b));
        dropSelf(BlockRegistry.POTONE_STAIRS);
        dropSelf(BlockRegistry.POTONE_WALL);
        dropSelf(BlockRegistry.TATERSTONE);
        add(BlockRegistry.TATERSTONE_SLAB, b -> this.createSlabItemTable(b));
        dropSelf(BlockRegistry.TATERSTONE_STAIRS);
        dropSelf(BlockRegistry.TATERSTONE_WALL);
        dropSelf(BlockRegistry.BAKED_POTATO_BRICKS);
        add(BlockRegistry.BAKED_POTATO_BRICK_SLAB, b -> this.createSlabItemTable(b));
        dropSelf(BlockRegistry.BAKED_POTATO_BRICK_STAIRS);
        dropSelf(BlockRegistry.BAKED_POTATO_BRICK_WALL);
        dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS);
        add(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB, b -> this.createSlabItemTable(b));
        dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS);
        dropSelf(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL);
        dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS);
        add(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB, b -> this.createSlabItemTable(b));
        dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS);
        dropSelf(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL);
        dropSelf(BlockRegistry.POISONOUS_MASHED_POTATO);
        dropSelf(BlockRegistry.POISONOUS_POTATO_BLOCK);
        dropSelf(BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK);
        dropSelf(BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
        dropSelf(BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
        dropSelf(BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
        dropSelf(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT);
        dropSelf(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK);

        // Every block in the peels map drops itself, so an entry added to the map gets its table
        // with no change here.
        for(Block block : BlockRegistry.POTATO_PEELS_BLOCK_MAP.values()){
            dropSelf(block);
        }
        dropSelf(BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK);
    }
}
