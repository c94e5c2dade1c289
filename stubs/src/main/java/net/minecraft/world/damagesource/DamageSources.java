// Stands in for Minecraft's DamageSources: makes damage sources of the game's damage types.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();

	/** The damage type of the key; the stand-in has no damage type registry, so each key gets its own type. */
	private Holder<DamageType> type(ResourceKey<DamageType> key) {
		return types.computeIfAbsent(key, k -> {
			Holder.Reference<DamageType> holder = Holder.Reference.createStandAlone(k);
			holder.bindValue(new DamageType(k.location().getPath(), 0.1F));
			return holder;
		});
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(type(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(type(key), entity);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource lava() {
		return source(DamageTypes.LAVA);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}
}
