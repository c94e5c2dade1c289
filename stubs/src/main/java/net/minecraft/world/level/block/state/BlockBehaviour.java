// Stands in for Minecraft's BlockBehaviour: a block's behaviour and its properties.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps a block's Properties, built by chained setters that each change and return the same
 * object, and gives default behaviours that subclasses override. BlockStateBase pairs an owner
 * block with an unmodifiable map of property values. setValue copies that map, changes one entry
 * and fetches the matching state from the owner's state definition, so states are looked up rather
 * than edited. Most state methods read the owner's properties or pass asState() to the owner's
 * protected method of the same name.
 */
public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties properties;
	protected final float explosionResistance;

	protected BlockBehaviour(BlockBehaviour.Properties properties) {
		this.properties = properties;
		this.explosionResistance = properties.explosionResistance;
	}

	public float defaultDestroyTime() {
		return properties.destroyTime;
	}

	public MapColor defaultMapColor() {
		return properties.mapColor.apply(((Block) this).defaultBlockState());
	}

	public BlockBehaviour.Properties properties() {
		return properties;
	}

	/** The share of an entity's speed kept each tick it moves on this block (0.6 for most blocks). */
	public float getFriction() {
		return properties.friction;
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	/** A use of the block with an empty hand: most blocks do nothing. */
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return properties.hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
	}

	/**
	 * Lacks XYZ, which Minecraft's OffsetType also offers for blocks shifted up and down.
	 */
	public enum OffsetType {
		NONE,
		XZ
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
	}

	/** What a block is built with, kept as set. */
	public static class Properties {
		Function<BlockState, MapColor> mapColor = state -> MapColor.NONE;
		boolean hasCollision = true;
		SoundType soundType = SoundType.STONE;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		float explosionResistance;
		float friction = 0.6F;
		float destroyTime;
		boolean requiresCorrectToolForDrops;
		boolean isRandomlyTicking;
		boolean canOcclude = true;
		boolean dynamicShape;
		boolean ignitedByLava;
		boolean forceSolidOff;
		boolean forceSolidOn;
		boolean replaceable;
		boolean isAir;
		PushReaction pushReaction = PushReaction.NORMAL;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		OffsetType offsetType = OffsetType.NONE;
		Block dropsLike;
		/**
		 * These four predicates start as null here; Minecraft gives each a default based on the
		 * state's collision shape (and, for spawning, its light).
		 */
		StatePredicate isRedstoneConductor;
		StatePredicate isSuffocating;
		StatePredicate isViewBlocking;
		StateArgumentPredicate<EntityType<?>> isValidSpawn;

		public static BlockBehaviour.Properties of() {
			return new BlockBehaviour.Properties();
		}

		public BlockBehaviour.Properties friction(float friction) {
			this.friction = friction;
			return this;
		}

		/** A copy of the given block's properties, without its drops. */
		public static BlockBehaviour.Properties ofLegacyCopy(BlockBehaviour block) {
			// Friction is not copied, so the copy keeps 0.6; Minecraft's legacy copy takes the
			// source's friction. offsetType is copied here, which Minecraft's legacy copy does not
			// do.
			BlockBehaviour.Properties from = block.properties;
			BlockBehaviour.Properties copy = new BlockBehaviour.Properties();
			copy.mapColor = from.mapColor;
			copy.hasCollision = from.hasCollision;
			copy.soundType = from.soundType;
			copy.lightEmission = from.lightEmission;
			copy.explosionResistance = from.explosionResistance;
			copy.destroyTime = from.destroyTime;
			copy.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
			copy.isRandomlyTicking = from.isRandomlyTicking;
			copy.canOcclude = from.canOcclude;
			copy.dynamicShape = from.dynamicShape;
			copy.ignitedByLava = from.ignitedByLava;
			copy.forceSolidOff = from.forceSolidOff;
			copy.forceSolidOn = from.forceSolidOn;
			copy.replaceable = from.replaceable;
			copy.isAir = from.isAir;
			copy.pushReaction = from.pushReaction;
			copy.instrument = from.instrument;
			copy.offsetType = from.offsetType;
			return copy;
		}

		public BlockBehaviour.Properties mapColor(MapColor color) {
			this.mapColor = state -> color;
			return this;
		}

		public BlockBehaviour.Properties mapColor(DyeColor color) {
			return mapColor(color.getMapColor());
		}

		public BlockBehaviour.Properties mapColor(Function<BlockState, MapColor> color) {
			this.mapColor = color;
			return this;
		}

		public BlockBehaviour.Properties noCollission() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public BlockBehaviour.Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public BlockBehaviour.Properties strength(float destroyTime, float explosionResistance) {
			return destroyTime(destroyTime).explosionResistance(explosionResistance);
		}

		public BlockBehaviour.Properties strength(float strength) {
			return strength(strength, strength);
		}

		public BlockBehaviour.Properties instabreak() {
			return strength(0.0F);
		}

		public BlockBehaviour.Properties destroyTime(float destroyTime) {
			this.destroyTime = destroyTime;
			return this;
		}

		public BlockBehaviour.Properties explosionResistance(float explosionResistance) {
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public BlockBehaviour.Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public BlockBehaviour.Properties randomTicks() {
			this.isRandomlyTicking = true;
			return this;
		}

		public BlockBehaviour.Properties dynamicShape() {
			this.dynamicShape = true;
			return this;
		}

		public BlockBehaviour.Properties ignitedByLava() {
			this.ignitedByLava = true;
			return this;
		}

		public BlockBehaviour.Properties forceSolidOn() {
			this.forceSolidOn = true;
			return this;
		}

		public BlockBehaviour.Properties forceSolidOff() {
			this.forceSolidOff = true;
			return this;
		}

		public BlockBehaviour.Properties air() {
			this.isAir = true;
			return this;
		}

		public BlockBehaviour.Properties replaceable() {
			this.replaceable = true;
			return this;
		}

		public BlockBehaviour.Properties pushReaction(PushReaction pushReaction) {
			this.pushReaction = pushReaction;
			return this;
		}

		public BlockBehaviour.Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public BlockBehaviour.Properties offsetType(OffsetType offsetType) {
			this.offsetType = offsetType;
			return this;
		}

		public BlockBehaviour.Properties dropsLike(Block block) {
			this.dropsLike = block;
			return this;
		}

		public BlockBehaviour.Properties isRedstoneConductor(StatePredicate predicate) {
			this.isRedstoneConductor = predicate;
			return this;
		}

		public BlockBehaviour.Properties isSuffocating(StatePredicate predicate) {
			this.isSuffocating = predicate;
			return this;
		}

		public BlockBehaviour.Properties isViewBlocking(StatePredicate predicate) {
			this.isViewBlocking = predicate;
			return this;
		}

		public BlockBehaviour.Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
			this.isValidSpawn = predicate;
			return this;
		}
	}

	public abstract static class BlockStateBase {
		private final Block owner;
		private final Map<Property<?>, Comparable<?>> values;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			this.owner = owner;
			this.values = Collections.unmodifiableMap(values);
		}

		public Block getBlock() {
			return owner;
		}

		public boolean is(Block block) {
			return owner == block;
		}

		public boolean is(TagKey<Block> tag) {
			return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
		}

		public boolean hasProperty(Property<?> property) {
			return values.containsKey(property);
		}

		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T getValue(Property<T> property) {
			Comparable<?> value = values.get(property);
			if (value == null) {
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
			}
			return (T) value;
		}

		public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
			if (!values.containsKey(property)) {
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
			}
			if (!property.getPossibleValues().contains(value)) {
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
			}
			Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
			changed.put(property, value);
			return owner.getStateDefinition().state(changed);
		}

		protected abstract BlockState asState();

		public boolean isAir() {
			return owner.properties.isAir;
		}

		public boolean canBeReplaced() {
			return owner.properties.replaceable;
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return owner.getCollisionShape(asState(), level, pos, CollisionContext.empty());
		}

		/** Whether the collision shape covers the whole of that face of the block. */
		public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
			// Tests only the shape's bounds, so a shape with gaps that still spans the face counts
			// as sturdy; Minecraft checks that the face itself is fully covered.
			VoxelShape shape = getCollisionShape(level, pos);
			boolean x = shape.minX <= 0.0 && shape.maxX >= 1.0;
			boolean y = shape.minY <= 0.0 && shape.maxY >= 1.0;
			boolean z = shape.minZ <= 0.0 && shape.maxZ >= 1.0;
			return !shape.isEmpty() && switch (direction) {
				case DOWN -> shape.minY <= 0.0 && x && z;
				case UP -> shape.maxY >= 1.0 && x && z;
				case NORTH -> shape.minZ <= 0.0 && x && y;
				case SOUTH -> shape.maxZ >= 1.0 && x && y;
				case WEST -> shape.minX <= 0.0 && y && z;
				case EAST -> shape.maxX >= 1.0 && y && z;
			};
		}

		public int getLightEmission() {
			return owner.properties.lightEmission.applyAsInt(asState());
		}

		public SoundType getSoundType() {
			return owner.properties.soundType;
		}

		public boolean requiresCorrectToolForDrops() {
			return owner.properties.requiresCorrectToolForDrops;
		}

		public boolean isRandomlyTicking() {
			return owner.properties.isRandomlyTicking;
		}

		public PushReaction getPistonPushReaction() {
			return owner.properties.pushReaction;
		}

		public boolean canSurvive(LevelReader level, BlockPos pos) {
			return owner.canSurvive(asState(), level, pos);
		}

		public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.randomTick(asState(), level, pos, random);
		}

		public void entityInside(Level level, BlockPos pos, Entity entity) {
			owner.entityInside(asState(), level, pos, entity);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
			return owner.useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
		}

		/** How far an offset block (a plant) is shifted sideways at this position: the same for every state there. */
		public Vec3 getOffset(BlockGetter level, BlockPos pos) {
			if (owner.properties.offsetType == OffsetType.NONE) {
				return Vec3.ZERO;
			}
			// This per-position seed differs from Minecraft's, so plants sit at other offsets than
			// in the game; the scaling to at most 0.25 and the clamp to the block's max offset
			// match. At x = z = 0 the hash is 0, giving (0 / 15 - 0.5) * 0.5 = -0.25 on both axes
			// before the clamp.
			int hash = pos.getX() * 73856093 ^ pos.getZ() * 19349663;
			float max = owner.getMaxHorizontalOffset();
			double x = Math.max(-max, Math.min(max, ((hash & 15) / 15.0 - 0.5) * 0.5));
			double z = Math.max(-max, Math.min(max, ((hash >> 4 & 15) / 15.0 - 0.5) * 0.5));
			return new Vec3(x, 0.0, z);
		}

		@Override
		public String toString() {
			// Values print as a map in braces, not as Minecraft's bracketed name=value list.
			return owner + (values.isEmpty() ? "" : values.toString());
		}
	}
}
