// Stands in for Minecraft's BlockLootSubProvider: the helpers that build the usual block loot tables, kept by block.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.CopyComponentsFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.core.component.DataComponents;

/**
 * Subclasses fill the map from generate() through add, dropSelf, dropOther and dropPottedContents,
 * built with the table helpers.
 */
public abstract class BlockLootSubProvider {
	protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = new float[]{0.05F, 0.0625F, 0.083333336F, 0.1F};
	private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
	/** The table of each block, in the order added; adding a block again replaces its table. */
	protected final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

	protected abstract void generate();

	protected LootItemCondition.Builder hasSilkTouch() {
		return MatchTool.toolMatches(ItemPredicate.Builder.item().withEnchantment(Enchantments.SILK_TOUCH));
	}

	protected LootItemCondition.Builder hasShearsOrSilkTouch() {
		return MatchTool.toolMatches(ItemPredicate.Builder.item().of(Items.SHEARS)).or(hasSilkTouch());
	}

	protected static LootTable.Builder noDrop() {
		return LootTable.lootTable();
	}

	/** One of the item, unless an explosion destroys it. */
	protected LootTable.Builder createSingleItemTable(ItemLike item) {
		// Always adds the survives-explosion check; Minecraft leaves it out for items in the
		// provider's explosion-resistant set, which this stub does not have.
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(item)).when(ExplosionCondition.survivesExplosion()));
	}

	/** The block itself when the condition passes, the alternative otherwise. */
	protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder<?> alternative) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).when(condition).otherwise(alternative)));
	}

	protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
		return createSelfDropDispatchTable(block, hasSilkTouch(), builder);
	}

	protected LootTable.Builder createSingleItemTableWithSilkTouch(Block block, ItemLike item) {
		return createSilkTouchDispatchTable(block, LootItem.lootTableItem(item).when(ExplosionCondition.survivesExplosion()));
	}

	/** The block item keeps the custom name its block entity had. */
	protected LootTable.Builder createNameableBlockEntityTable(Block block) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).apply(CopyComponentsFunction.copyComponents(CopyComponentsFunction.Source.BLOCK_ENTITY).include(DataComponents.CUSTOM_NAME)))
				.when(ExplosionCondition.survivesExplosion()));
	}

	/** One slab, or two from a double slab. */
	protected LootTable.Builder createSlabItemTable(Block block) {
		LootItemCondition isDouble = new LootItemBlockStatePropertyCondition(block, Map.of("type", "double"));
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).apply(() -> new SetItemCountFunction(ConstantValue.exactly(2.0F), List.of(isDouble)))
						.apply(ApplyExplosionDecay.explosionDecay())));
	}

	/** The door, from its lower half only. */
	protected LootTable.Builder createDoorTable(Block block) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).when(() -> new LootItemBlockStatePropertyCondition(block, Map.of("half", "lower"))))
				.when(ExplosionCondition.survivesExplosion()));
	}

	/** Silk touch gives the ore block; otherwise the item, raised by Fortune. */
	protected LootTable.Builder createOreDrop(Block block, Item item) {
		return createSilkTouchDispatchTable(block, LootItem.lootTableItem(item)
				.apply(ApplyBonusCount.addOreBonusCount(Enchantments.FORTUNE)).apply(ApplyExplosionDecay.explosionDecay()));
	}

	protected LootTable.Builder createRedstoneOreDrops(Block block) {
		return createSilkTouchDispatchTable(block, LootItem.lootTableItem(Items.REDSTONE)
				.apply(SetItemCountFunction.setCount(UniformGenerator.between(4.0F, 5.0F)))
				.apply(ApplyBonusCount.addUniformBonusCount(Enchantments.FORTUNE)).apply(ApplyExplosionDecay.explosionDecay()));
	}

	protected LootTable.Builder createLapisOreDrops(Block block) {
		return createSilkTouchDispatchTable(block, LootItem.lootTableItem(Items.LAPIS_LAZULI)
				.apply(SetItemCountFunction.setCount(UniformGenerator.between(4.0F, 9.0F)))
				.apply(ApplyBonusCount.addOreBonusCount(Enchantments.FORTUNE)).apply(ApplyExplosionDecay.explosionDecay()));
	}

	protected LootTable.Builder createCopperOreDrops(Block block) {
		return createSilkTouchDispatchTable(block, LootItem.lootTableItem(Items.RAW_COPPER)
				.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 5.0F)))
				.apply(ApplyBonusCount.addOreBonusCount(Enchantments.FORTUNE)).apply(ApplyExplosionDecay.explosionDecay()));
	}

	/**
	 * Shears or silk touch give the leaves; otherwise the sapling at the chance listed for the Fortune
	 * level, and a second pool of 1-2 sticks.
	 */
	protected LootTable.Builder createLeavesDrops(Block leavesBlock, Block saplingBlock, float... chances) {
		return createSelfDropDispatchTable(leavesBlock, hasShearsOrSilkTouch(), LootItem.lootTableItem(saplingBlock)
				.when(ExplosionCondition.survivesExplosion()).when(BonusLevelTableCondition.bonusLevelFlatChance(Enchantments.FORTUNE, chances)))
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(hasShearsOrSilkTouch().invert())
						.add(LootItem.lootTableItem(Items.STICK).apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
								.apply(ApplyExplosionDecay.explosionDecay())
								.when(BonusLevelTableCondition.bonusLevelFlatChance(Enchantments.FORTUNE, NORMAL_LEAVES_STICK_CHANCES))));
	}

	/** The empty pot and the plant, each in its own pool. */
	protected LootTable.Builder createPotFlowerItemTable(ItemLike item) {
		return LootTable.lootTable()
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(Items.FLOWER_POT)).when(ExplosionCondition.survivesExplosion()))
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item)).when(ExplosionCondition.survivesExplosion()));
	}

	public void dropPottedContents(Block flowerPot) {
		add(flowerPot, block -> createPotFlowerItemTable(((FlowerPotBlock) block).getPotted()));
	}

	public void dropOther(Block block, ItemLike item) {
		add(block, createSingleItemTable(item));
	}

	public void dropSelf(Block block) {
		dropOther(block, block);
	}

	protected void add(Block block, Function<Block, LootTable.Builder> factory) {
		add(block, factory.apply(block));
	}

	protected void add(Block block, LootTable.Builder builder) {
		map.put(block, builder);
	}
}
