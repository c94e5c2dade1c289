// Stands in for Minecraft's CookingBookCategory: the furnace recipe book tab of a cooking recipe.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
	FOOD("food"),
	BLOCKS("blocks"),
	MISC("misc");

	private final String name;

	CookingBookCategory(String name) {
		this.name = name;
	}

	public String getSerializedName() {
		return name;
	}
}
