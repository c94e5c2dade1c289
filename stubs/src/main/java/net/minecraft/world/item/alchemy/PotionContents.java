// Stands in for Minecraft's PotionContents: the potion a stack holds, as a data component.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion) {
	public PotionContents(Holder<Potion> potion) {
		this(Optional.of(potion));
	}

	public Iterable<MobEffectInstance> getAllEffects() {
		return potion.map(holder -> holder.value().getEffects()).orElse(List.of());
	}
}
