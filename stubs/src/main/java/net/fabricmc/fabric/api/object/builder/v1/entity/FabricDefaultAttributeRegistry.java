// Stands in for Fabric API's FabricDefaultAttributeRegistry: gives a mod's living entity type its default attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public final class FabricDefaultAttributeRegistry {
	private FabricDefaultAttributeRegistry() {
	}

	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) {
		register(type, builder.build());
	}

	/** A later registration for the same type replaces the earlier one. */
	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier container) {
		DefaultAttributes.SUPPLIERS.put(type, container);
	}
}
