// Stands in for Minecraft's Foods: the food values of vanilla items the mod reuses.
package net.minecraft.world.food;

public class Foods {
	public static final FoodProperties POISONOUS_POTATO = new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).build();
}
