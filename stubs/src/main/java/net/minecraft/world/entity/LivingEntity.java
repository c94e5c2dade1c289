// Stands in for Minecraft's LivingEntity: health, attributes from its type's supplier, and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
	private Optional<BlockPos> lastClimbablePos = Optional.empty();
	protected boolean dead;
	private Optional<BlockPos> sleepingPos = Optional.empty();
	public boolean swinging;
	public InteractionHand swingingArm;

	/** Fails for a type with no default attributes, as spawning one does in the game. */
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		if (supplier == null) {
			throw new IllegalStateException("No default attributes for " + type);
		}
		this.attributes = new AttributeMap(supplier);
		this.health = getMaxHealth();
	}

	/** The stand-in keeps a living entity's health and effects in fields. */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	@Override
	public void tick() {
		super.tick();
		aiStep();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (getY() < level().getMinBuildHeight() - 64) {
			onBelowWorld();
		}
	}

	/** Fell out of the world: 4 damage each tick until dead. */
	protected void onBelowWorld() {
		hurt(damageSources().fellOutOfWorld(), 4.0F);
	}

	/** The entity's own movement each tick: here its travel with no input. */
	public void aiStep() {
		travel(Vec3.ZERO);
	}

	/** Moves by the entity's speed plus the input; on ground, the block's friction slows it. */
	public void travel(Vec3 travelVector) {
		BlockPos below = getBlockPosBelowThatAffectsMyMovement();
		float p = level().getBlockState(below).getBlock().getFriction();
		float f = onGround() ? p * 0.91F : 0.91F;
		Vec3 motion = getDeltaMovement().add(travelVector);
		move(MoverType.SELF, motion);
		setDeltaMovement(motion.multiply(f, 0.98, f));
	}

	public void jumpFromGround() {
		Vec3 motion = getDeltaMovement();
		setDeltaMovement(motion.x, 0.42, motion.z);
	}

	/** On a block tagged climbable, which is then remembered as the last one climbed. */
	public boolean onClimbable() {
		if (isSpectator()) {
			return false;
		}
		BlockPos pos = blockPosition();
		if (level().getBlockState(pos).is(BlockTags.CLIMBABLE)) {
			lastClimbablePos = Optional.of(pos);
			return true;
		}
		return false;
	}

	public Optional<BlockPos> getLastClimbablePos() {
		return lastClimbablePos;
	}

	/** Adds up the distance fallen; on landing, more than 3 blocks of it hurt, one point a block. */
	public void checkFallDamage(double heightDifference, boolean onGround, BlockState state, BlockPos landedPosition) {
		if (onGround) {
			if (fallDistance > 3.0F) {
				hurt(damageSources().fall(), fallDistance - 3.0F);
			}
			resetFallDistance();
		} else if (heightDifference < 0.0) {
			fallDistance -= (float) heightDifference;
		}
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isDeadOrDying()) {
			return false;
		}
		playHurtSound(source);
		setHealth(getHealth() - amount);
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}

	protected void playHurtSound(DamageSource source) {
	}

	protected void playBlockFallSound() {
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	/** Dies once; the body stays in the level until removed. */
	public void die(DamageSource source) {
		dead = true;
	}

	public boolean shouldDropExperience() {
		return !isBaby();
	}

	protected int decreaseAirSupply(int air) {
		return air - 1;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	/** Adds the effect, replacing one of the same kind. */
	public boolean addEffect(MobEffectInstance instance) {
		activeEffects.put(instance.getEffect(), instance);
		return true;
	}

	public boolean isSleeping() {
		return sleepingPos.isPresent();
	}

	public void swing(InteractionHand hand) {
		swinging = true;
		swingingArm = hand;
	}

	/** Called when equipment in the slot breaks; clients show the breaking item. */
	public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
	}

	/** Called when the stack in a slot changes. */
	public void onEquipItem(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem) {
	}

	public boolean isBaby() {
		return false;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		ItemStack old = getItemBySlot(slot);
		equipment.put(slot, stack);
		onEquipItem(slot, old, stack);
	}

	/** The slot the stack is worn in when it is equipable, else the main hand. */
	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
		Equipable equipable = Equipable.get(stack);
		return equipable != null ? equipable.getEquipmentSlot() : EquipmentSlot.MAINHAND;
	}

	public static EquipmentSlot getSlotForHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}
}
