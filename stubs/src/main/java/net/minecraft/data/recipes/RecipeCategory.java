// Stands in for Minecraft's RecipeCategory: the recipe book tab a generated recipe goes to.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	BUILDING_BLOCKS,
	DECORATIONS,
	REDSTONE,
	TOOLS,
	COMBAT,
	FOOD,
	MISC
}
