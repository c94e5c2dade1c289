// Stands in for Minecraft's EntityType: how an entity is made, its category and size, under its registry id.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.level.Level;

/**
 * Each type here keeps the builder's default tracking range 5 and update interval 3, while
 * Minecraft sets many its own, such as 32 and 2 for the player.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<Villager> VILLAGER = register("villager", EntityType.Builder.<Villager>createNothing(MobCategory.MISC).sized(0.6F, 1.95F));
	public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<EyeOfEnder> EYE_OF_ENDER = register("eye_of_ender", EntityType.Builder.<EyeOfEnder>of(EyeOfEnder::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Giant> GIANT = register("giant", EntityType.Builder.of(Giant::new, MobCategory.MONSTER).sized(3.6F, 12.0F));
	/**
	 * The types typed Mob here have no factory, so create gives null, and keep the default 0.6 by
	 * 1.8 size; Minecraft gives each its own class, factory and size.
	 */
	public static final EntityType<Mob> ARMADILLO = register("armadillo", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Mob> BEE = register("bee", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Mob> CHICKEN = register("chicken", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Mob> COW = register("cow", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Mob> CREEPER = register("creeper", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> ENDERMAN = register("enderman", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> HUSK = register("husk", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> PIG = register("pig", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Sheep> SHEEP = register("sheep", EntityType.Builder.of(Sheep::new, MobCategory.CREATURE).sized(0.9F, 1.3F));
	public static final EntityType<Mob> SKELETON = register("skeleton", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> SPIDER = register("spider", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> STRAY = register("stray", EntityType.Builder.<Mob>createNothing(MobCategory.MONSTER));
	public static final EntityType<Mob> OCELOT = register("ocelot", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));
	public static final EntityType<Mob> PARROT = register("parrot", EntityType.Builder.<Mob>createNothing(MobCategory.CREATURE));

	private final EntityType.EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final int clientTrackingRange;
	private final int updateInterval;

	public EntityType(EntityType.EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int clientTrackingRange, int updateInterval) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.updateInterval = updateInterval;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityType.Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(id));
	}

	/** A new entity of this type in the level, or null for a type that cannot be made by id. */
	public T create(Level level) {
		// Minecraft returns null first when the type's required features are off in the level;
		// this stub skips that check.
		return factory.create(this, level);
	}

	public MobCategory getCategory() {
		return category;
	}

	public float getWidth() {
		return dimensions.width();
	}

	public float getHeight() {
		return dimensions.height();
	}

	public int clientTrackingRange() {
		return clientTrackingRange;
	}

	public int updateInterval() {
		return updateInterval;
	}

	/** "entity.<namespace>.<path>" of the type's registry id. */
	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		// Minecraft turns each slash in the path into a dot; this stub keeps the path unchanged.
		return "entity." + id.getNamespace() + "." + id.getPath();
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityType.EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
		private int clientTrackingRange = 5;
		private int updateInterval = 3;

		private Builder(EntityType.EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> EntityType.Builder<T> of(EntityType.EntityFactory<T> factory, MobCategory category) {
			return new EntityType.Builder<>(factory, category);
		}

		public static <T extends Entity> EntityType.Builder<T> createNothing(MobCategory category) {
			return new EntityType.Builder<>((type, level) -> null, category);
		}

		public EntityType.Builder<T> sized(float width, float height) {
			this.dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public EntityType.Builder<T> clientTrackingRange(int range) {
			this.clientTrackingRange = range;
			return this;
		}

		public EntityType.Builder<T> updateInterval(int interval) {
			this.updateInterval = interval;
			return this;
		}

		/** The id is the type's name for data fixing only; the registry key is what names the type. */
		public EntityType<T> build(String id) {
			return new EntityType<>(factory, category, dimensions, clientTrackingRange, updateInterval);
		}
	}
}
