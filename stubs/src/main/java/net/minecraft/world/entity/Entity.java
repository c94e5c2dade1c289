// Stands in for Minecraft's Entity: a type, a level, a position, a movement and a look direction.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	private final int id = ENTITY_COUNTER.incrementAndGet();
	private final EntityType<?> type;
	private Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private Entity.RemovalReason removalReason;
	public final RandomSource random = RandomSource.create();
	public int tickCount;
	public float fallDistance;
	protected boolean onGround;
	protected boolean wasTouchingWater;
	private boolean inLava;
	private int remainingFireTicks;
	private int portalCooldown;
	public PortalProcessor portalProcess;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	public float walkDist;
	private float nextStep = 1.0F;
	public final SynchedEntityData entityData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	/** Defines the entity's synced values with their starting values. */
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	/** Saves the entity into the tag, as the game does when its chunk or its player is saved. */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		addAdditionalSaveData(tag);
		return tag;
	}

	/** Loads the entity from a saved tag. */
	public void load(CompoundTag tag) {
		readAdditionalSaveData(tag);
	}

	/** Writes the entity's own saved values to the tag. */
	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	/** Reads the entity's own saved values from the tag. */
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	/** Sets up the client's copy of the entity from the packet the server spawned it with: the packet's position. */
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		setPos(packet.getX(), packet.getY(), packet.getZ());
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	/** Entities are the same when their ids are. */
	@Override
	public boolean equals(Object other) {
		return other instanceof Entity entity && entity.id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	public MinecraftServer getServer() {
		return level().getServer();
	}

	public Level level() {
		return level;
	}

	public RandomSource getRandom() {
		return random;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	/** One game tick of this entity. */
	public void tick() {
		baseTick();
	}

	public void baseTick() {
		if (portalCooldown > 0) {
			portalCooldown--;
		}
		if (remainingFireTicks > 0) {
			remainingFireTicks--;
		}
	}

	/** A player's use of this entity; most entities do nothing. */
	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Moves by the given amount; each walked step (every 0.6 blocks) counts as one. */
	public void move(MoverType type, Vec3 movement) {
		setPos(position.add(movement));
		walkDist += (float) Math.sqrt(movement.x * movement.x + movement.z * movement.z) * 0.6F;
		if (walkDist > nextStep) {
			nextStep = nextStep();
		}
	}

	protected float nextStep() {
		return (float) ((int) walkDist + 1);
	}

	/** Drops the stack at the entity, the offset above its feet; null for an empty stack. */
	public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		if (stack.isEmpty() || level.isClientSide()) {
			return null;
		}
		ItemEntity itemEntity = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
		itemEntity.setPickUpDelay(10);
		level.addFreshEntity(itemEntity);
		return itemEntity;
	}

	public ItemEntity spawnAtLocation(ItemLike item, int yOffset) {
		return spawnAtLocation(new ItemStack(item), (float) yOffset);
	}

	/** Hurts the entity; a plain entity takes no damage. */
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		level.playSound(null, this, sound, getSoundSource(), volume, pitch);
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public void gameEvent(Holder<GameEvent> event, Entity entity) {
		level.gameEvent(entity, event, position);
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	/** The height at the given fraction of the entity's height above its feet. */
	public double getY(double scale) {
		return position.y + getBbHeight() * scale;
	}

	public double getZ() {
		return position.z;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	/** The block the entity stands on: 0.2 below its feet. */
	public BlockPos getOnPos() {
		return BlockPos.containing(new Vec3(position.x, position.y - 0.2, position.z));
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position);
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	/** The eyes sit at 85% of the entity's height. */
	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(position.x, getEyeY(), position.z);
	}

	public double distanceTo(Entity entity) {
		return position.distanceTo(entity.position);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void addDeltaMovement(Vec3 addend) {
		setDeltaMovement(deltaMovement.add(addend));
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	/** The unit vector the entity looks along: pitch xRot (down positive), yaw yRot (0 is south, +z). */
	public Vec3 getLookAngle() {
		float pitch = xRot * ((float) Math.PI / 180F);
		float yaw = -yRot * ((float) Math.PI / 180F);
		double horizontal = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
	}

	/** The block under the entity's feet whose friction and speed factor move it. */
	public BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return BlockPos.containing(new Vec3(position.x, position.y - 0.500001, position.z));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isInWater() {
		return wasTouchingWater;
	}

	/** Puts the entity in or out of water, as the fluid check each tick would. */
	public void setInWater(boolean inWater) {
		this.wasTouchingWater = inWater;
	}

	public boolean isInLava() {
		return inLava;
	}

	/** In water, or out in the rain. */
	public boolean isInWaterOrRain() {
		return isInWater() || level.isRainingAt(blockPosition());
	}

	public boolean isSpectator() {
		return false;
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	/** Burns for the seconds given, unless a longer burn is already running. */
	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) Math.floor(seconds * 20.0F));
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	/** Whether the entity may go from one level to another: any live entity may. */
	public boolean canChangeDimensions(Level from, Level to) {
		return isAlive();
	}

	/** After going through a portal, the entity waits 300 ticks before the next. */
	public void setPortalCooldown() {
		portalCooldown = 300;
	}

	public boolean isOnPortalCooldown() {
		return portalCooldown > 0;
	}

	/** A live entity may use a portal, a passenger only when allowed. */
	public boolean canUsePortal(boolean allowPassengers) {
		return (allowPassengers || !isPassenger()) && isAlive();
	}

	/** Standing in a portal block: starts (or, in the same portal, moves) its portal process, unless it is cooling down. */
	public void setAsInsidePortal(Portal portal, BlockPos pos) {
		if (isOnPortalCooldown()) {
			setPortalCooldown();
		} else if (portalProcess != null && portalProcess.getPortal() == portal) {
			portalProcess.updateEntryPosition(pos.immutable());
		} else {
			portalProcess = new PortalProcessor(portal, pos.immutable());
		}
	}

	/** Moves the entity into the transition's level, at its position, speed and rotation. */
	public Entity changeDimension(DimensionTransition transition) {
		if (transition.newLevel() != level) {
			level.getAllEntities().remove(this);
			level = transition.newLevel();
			level.addFreshEntity(this);
		}
		setPos(transition.pos());
		setDeltaMovement(transition.speed());
		setYRot(transition.yRot());
		setXRot(transition.xRot());
		transition.postDimensionTransition().onTransition(this);
		return this;
	}

	public Component getName() {
		return Component.translatable(type.getDescriptionId());
	}

	public Component getDisplayName() {
		return getName();
	}

	public void resetFallDistance() {
		fallDistance = 0.0F;
	}

	/** Whether this side moves the entity: the server, for every entity it runs. */
	public boolean isControlledByLocalInstance() {
		return !level.isClientSide();
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(Entity.RemovalReason reason) {
		setRemoved(reason);
	}

	public void setRemoved(Entity.RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
		}
	}

	public void discard() {
		remove(Entity.RemovalReason.DISCARDED);
	}

	public enum RemovalReason {
		KILLED,
		DISCARDED,
		UNLOADED_TO_CHUNK,
		UNLOADED_WITH_PLAYER,
		CHANGED_DIMENSION
	}
}
