// Stands in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers each item under its name with only the properties shown, so most are plain Item
 * instances with no components, whereas Minecraft gives many of them their own item classes, food,
 * durability or a stack size of 1.
 */
public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item FLETCHING_TABLE = register("fletching_table", new BlockItem(Blocks.FLETCHING_TABLE, new Item.Properties()));
	public static final Item GOLD_BLOCK = register("gold_block", new BlockItem(Blocks.GOLD_BLOCK, new Item.Properties()));
	/**
	 * No food component, so the three potatoes here cannot be eaten, unlike Minecraft.
	 */
	public static final Item BAKED_POTATO = register("baked_potato", new Item(new Item.Properties()));
	/**
	 * A plain Item, not a block item as in Minecraft, so it is given no entry in BY_BLOCK.
	 */
	public static final Item CHAIN = register("chain", new Item(new Item.Properties()));
	public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
	public static final Item COPPER_INGOT = register("copper_ingot", new Item(new Item.Properties()));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	public static final Item FLOWER_POT = register("flower_pot", new Item(new Item.Properties()));
	public static final Item GHAST_TEAR = register("ghast_tear", new Item(new Item.Properties()));
	public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item GOLD_NUGGET = register("gold_nugget", new Item(new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item LAPIS_LAZULI = register("lapis_lazuli", new Item(new Item.Properties()));
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties()));
	public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item(new Item.Properties()));
	public static final Item PAINTING = register("painting", new Item(new Item.Properties()));
	public static final Item PHANTOM_MEMBRANE = register("phantom_membrane", new Item(new Item.Properties()));
	public static final Item POISONOUS_POTATO = register("poisonous_potato", new Item(new Item.Properties()));
	public static final Item POTATO = register("potato", new Item(new Item.Properties()));
	public static final Item RAW_COPPER = register("raw_copper", new Item(new Item.Properties()));
	public static final Item RAW_GOLD = register("raw_gold", new Item(new Item.Properties()));
	public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
	public static final Item REDSTONE = register("redstone", new Item(new Item.Properties()));
	/**
	 * No durability here; Minecraft's shears have 238 and the trident 250.
	 */
	public static final Item SHEARS = register("shears", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item TRIDENT = register("trident", new Item(new Item.Properties()));
	public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Item(new Item.Properties()));
	public static final Item ZOMBIE_HEAD = register("zombie_head", new Item(new Item.Properties()));
	public static final Item WHITE_DYE = register("white_dye", new DyeItem(DyeColor.WHITE, new Item.Properties()));
	public static final Item ORANGE_DYE = register("orange_dye", new DyeItem(DyeColor.ORANGE, new Item.Properties()));
	public static final Item MAGENTA_DYE = register("magenta_dye", new DyeItem(DyeColor.MAGENTA, new Item.Properties()));
	public static final Item LIGHT_BLUE_DYE = register("light_blue_dye", new DyeItem(DyeColor.LIGHT_BLUE, new Item.Properties()));
	public static final Item YELLOW_DYE = register("yellow_dye", new DyeItem(DyeColor.YELLOW, new Item.Properties()));
	public static final Item LIME_DYE = register("lime_dye", new DyeItem(DyeColor.LIME, new Item.Properties()));
	public static final Item PINK_DYE = register("pink_dye", new DyeItem(DyeColor.PINK, new Item.Properties()));
	public static final Item GRAY_DYE = register("gray_dye", new DyeItem(DyeColor.GRAY, new Item.Properties()));
	public static final Item LIGHT_GRAY_DYE = register("light_gray_dye", new DyeItem(DyeColor.LIGHT_GRAY, new Item.Properties()));
	public static final Item CYAN_DYE = register("cyan_dye", new DyeItem(DyeColor.CYAN, new Item.Properties()));
	public static final Item PURPLE_DYE = register("purple_dye", new DyeItem(DyeColor.PURPLE, new Item.Properties()));
	public static final Item BLUE_DYE = register("blue_dye", new DyeItem(DyeColor.BLUE, new Item.Properties()));
	public static final Item BROWN_DYE = register("brown_dye", new DyeItem(DyeColor.BROWN, new Item.Properties()));
	public static final Item GREEN_DYE = register("green_dye", new DyeItem(DyeColor.GREEN, new Item.Properties()));
	public static final Item RED_DYE = register("red_dye", new DyeItem(DyeColor.RED, new Item.Properties()));
	public static final Item BLACK_DYE = register("black_dye", new DyeItem(DyeColor.BLACK, new Item.Properties()));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	public static final Item COMPASS = register("compass", new Item(new Item.Properties()));
	public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new EnchantedBookItem(new Item.Properties()));
	public static final Item FILLED_MAP = register("filled_map", new MapItem(new Item.Properties()));
	/**
	 * A plain Item, so not armour with durability as in Minecraft.
	 */
	public static final Item LEATHER_CHESTPLATE = register("leather_chestplate", new Item(new Item.Properties()));
	public static final Item SUSPICIOUS_STEW = register("suspicious_stew", new Item(new Item.Properties()));
	public static final Item TIPPED_ARROW = register("tipped_arrow", new Item(new Item.Properties()));

	public static final Item PAPER = register("paper", new Item(new Item.Properties()));
	public static final Item WRITTEN_BOOK = register("written_book", new Item(new Item.Properties().stacksTo(16)));
	public static final Item WOODEN_SWORD = register("wooden_sword", new Item(new Item.Properties().durability(59)));

	public static final Item WHITE_BED = register("white_bed", new Item(new Item.Properties().stacksTo(1)));

	private static Item register(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, name, item);
	}
}
