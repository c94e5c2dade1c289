// Stands in for Minecraft's PotionItem: a drinkable potion, whose effects are in its potion contents component.
package net.minecraft.world.item;

public class PotionItem extends Item {
	public PotionItem(Item.Properties properties) {
		super(properties);
	}
}
