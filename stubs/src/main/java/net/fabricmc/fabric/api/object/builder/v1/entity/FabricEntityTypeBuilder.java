// Stands in for Fabric API's FabricEntityTypeBuilder: builds an entity type from a category, a factory and its size.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class FabricEntityTypeBuilder<T extends Entity> {
	private final MobCategory category;
	private final EntityType.EntityFactory<T> factory;
	private EntityDimensions dimensions = EntityDimensions.scalable(-1.0F, -1.0F);
	private int trackRange = 5;
	private int trackedUpdateRate = 3;

	protected FabricEntityTypeBuilder(MobCategory category, EntityType.EntityFactory<T> factory) {
		this.category = category;
		this.factory = factory;
	}

	public static <T extends Entity> FabricEntityTypeBuilder<T> create(MobCategory category, EntityType.EntityFactory<T> factory) {
		return new FabricEntityTypeBuilder<>(category, factory);
	}

	public FabricEntityTypeBuilder<T> dimensions(EntityDimensions dimensions) {
		this.dimensions = dimensions;
		return this;
	}

	/** The client tracking range, in chunks. */
	public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
		this.trackRange = range;
		return this;
	}

	/** How often, in ticks, position and velocity are synced to clients. */
	public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
		this.trackedUpdateRate = rate;
		return this;
	}

	public EntityType<T> build() {
		return new EntityType<>(factory, category, dimensions, trackRange, trackedUpdateRate);
	}
}
