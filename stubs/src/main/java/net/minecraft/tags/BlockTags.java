// Stands in for Minecraft's BlockTags: the vanilla block tags the mod and its stand-ins name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only some of the vanilla block tags are declared here; Minecraft's BlockTags declares many more.
 */
public final class BlockTags {
	public static final TagKey<Block> DIRT = create("dirt");
	public static final TagKey<Block> ANIMALS_SPAWNABLE_ON = create("animals_spawnable_on");
	public static final TagKey<Block> ARMADILLO_SPAWNABLE_ON = create("armadillo_spawnable_on");
	public static final TagKey<Block> AZALEA_ROOT_REPLACEABLE = create("azalea_root_replaceable");
	public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");
	public static final TagKey<Block> BEACON_BASE_BLOCKS = create("beacon_base_blocks");
	public static final TagKey<Block> CAMPFIRES = create("campfires");
	public static final TagKey<Block> CEILING_HANGING_SIGNS = create("ceiling_hanging_signs");
	public static final TagKey<Block> CLIMBABLE = create("climbable");
	public static final TagKey<Block> COMBINATION_STEP_SOUND_BLOCKS = create("combination_step_sound_blocks");
	public static final TagKey<Block> CONVERTABLE_TO_MUD = create("convertable_to_mud");
	public static final TagKey<Block> COPPER_ORES = create("copper_ores");
	public static final TagKey<Block> DIAMOND_ORES = create("diamond_ores");
	public static final TagKey<Block> ENDERMAN_HOLDABLE = create("enderman_holdable");
	public static final TagKey<Block> FENCE_GATES = create("fence_gates");
	public static final TagKey<Block> FLOWER_POTS = create("flower_pots");
	public static final TagKey<Block> FOXES_SPAWNABLE_ON = create("foxes_spawnable_on");
	public static final TagKey<Block> FROGS_SPAWNABLE_ON = create("frogs_spawnable_on");
	public static final TagKey<Block> GOATS_SPAWNABLE_ON = create("goats_spawnable_on");
	public static final TagKey<Block> GOLD_ORES = create("gold_ores");
	public static final TagKey<Block> IRON_ORES = create("iron_ores");
	public static final TagKey<Block> LAPIS_ORES = create("lapis_ores");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> LOGS = create("logs");
	public static final TagKey<Block> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Block> LUSH_GROUND_REPLACEABLE = create("lush_ground_replaceable");
	public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
	public static final TagKey<Block> MINEABLE_WITH_HOE = create("mineable/hoe");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
	public static final TagKey<Block> NEEDS_IRON_TOOL = create("needs_iron_tool");
	public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");
	public static final TagKey<Block> NYLIUM = create("nylium");
	public static final TagKey<Block> OVERWORLD_CARVER_REPLACEABLES = create("overworld_carver_replaceables");
	public static final TagKey<Block> PARROTS_SPAWNABLE_ON = create("parrots_spawnable_on");
	public static final TagKey<Block> PLANKS = create("planks");
	public static final TagKey<Block> PORTALS = create("portals");
	public static final TagKey<Block> PRESSURE_PLATES = create("pressure_plates");
	public static final TagKey<Block> RABBITS_SPAWNABLE_ON = create("rabbits_spawnable_on");
	public static final TagKey<Block> REDSTONE_ORES = create("redstone_ores");
	public static final TagKey<Block> SAND = create("sand");
	public static final TagKey<Block> SCULK_REPLACEABLE = create("sculk_replaceable");
	public static final TagKey<Block> SLABS = create("slabs");
	public static final TagKey<Block> SMALL_FLOWERS = create("small_flowers");
	public static final TagKey<Block> SMELTS_TO_GLASS = create("smelts_to_glass");
	public static final TagKey<Block> SNAPS_GOAT_HORN = create("snaps_goat_horn");
	public static final TagKey<Block> SNIFFER_DIGGABLE_BLOCK = create("sniffer_diggable_block");
	public static final TagKey<Block> STAIRS = create("stairs");
	public static final TagKey<Block> STANDING_SIGNS = create("standing_signs");
	public static final TagKey<Block> SWORD_EFFICIENT = create("sword_efficient");
	public static final TagKey<Block> VALID_SPAWN = create("valid_spawn");
	public static final TagKey<Block> WALLS = create("walls");
	public static final TagKey<Block> WALL_HANGING_SIGNS = create("wall_hanging_signs");
	public static final TagKey<Block> WALL_SIGNS = create("wall_signs");
	public static final TagKey<Block> WOLVES_SPAWNABLE_ON = create("wolves_spawnable_on");
	public static final TagKey<Block> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Block> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Block> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Block> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Block> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Block> WOODEN_TRAPDOORS = create("wooden_trapdoors");

	public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create("deepslate_ore_replaceables");
	public static final TagKey<Block> FEATURES_CANNOT_REPLACE = create("features_cannot_replace");
	public static final TagKey<Block> GEODE_INVALID_BLOCKS = create("geode_invalid_blocks");
	public static final TagKey<Block> INFINIBURN_OVERWORLD = create("infiniburn_overworld");
	public static final TagKey<Block> STONE_ORE_REPLACEABLES = create("stone_ore_replaceables");

	private BlockTags() {
	}

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
	}
}
