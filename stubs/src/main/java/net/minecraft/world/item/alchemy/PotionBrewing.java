// Stands in for Minecraft's PotionBrewing: the brewing recipes, each turning one potion into another with an ingredient.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class PotionBrewing {
	private final List<PotionBrewing.Mix> potionMixes = new ArrayList<>();

	/** The stand-in's way a brewing recipe is added (the game builds its recipes at start). */
	public void addMix(Holder<Potion> input, Item ingredient, Holder<Potion> output) {
		potionMixes.add(new PotionBrewing.Mix(input, ingredient, output));
	}

	/** Whether some recipe brews this potion. */
	public boolean isBrewablePotion(Holder<Potion> potion) {
		return potionMixes.stream().anyMatch(mix -> mix.to().equals(potion));
	}

	record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
	}
}
