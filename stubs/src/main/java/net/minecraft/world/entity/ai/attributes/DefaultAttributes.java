// Stands in for Minecraft's DefaultAttributes: the attribute supplier of each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
	/** The game's types; Fabric's default attribute registry adds the mods' types here. */
	public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
		SUPPLIERS.put(EntityType.VILLAGER, Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5).add(Attributes.FOLLOW_RANGE, 48.0).build());
		SUPPLIERS.put(EntityType.GIANT, Giant.createAttributes().build());
		for (EntityType<? extends Mob> type : List.of(EntityType.ARMADILLO, EntityType.BEE, EntityType.CHICKEN, EntityType.COW, EntityType.PIG, EntityType.SHEEP)) {
			SUPPLIERS.put(type, Mob.createMobAttributes().build());
		}
		for (EntityType<? extends Mob> type : List.of(EntityType.CREEPER, EntityType.ENDERMAN, EntityType.HUSK, EntityType.SKELETON, EntityType.SPIDER, EntityType.STRAY)) {
			SUPPLIERS.put(type, Monster.createMonsterAttributes().build());
		}
	}

	/** The type's supplier, or null for a type that has none. */
	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		return SUPPLIERS.get(type);
	}
}
