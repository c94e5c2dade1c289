// Stands in for Minecraft's Player: an inventory, abilities, food data and stats.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	protected FoodData foodData = new FoodData();
	/** The menu the player has open; null while none is (the player's own inventory menu is not stood in). */
	public AbstractContainerMenu containerMenu;
	public int totalExperience;

	protected Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The main hand is the inventory's selected hotbar slot; the off hand and armour are the inventory's too. */
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot.getType()) {
			case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
			case HUMANOID_ARMOR -> inventory.armor.get(slot.getIndex());
			default -> ItemStack.EMPTY;
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		onEquipItem(slot, getItemBySlot(slot), stack);
		switch (slot.getType()) {
			case HAND -> {
				if (slot == EquipmentSlot.MAINHAND) {
					inventory.setItem(inventory.selected, stack);
				} else {
					inventory.offhand.set(0, stack);
				}
			}
			case HUMANOID_ARMOR -> inventory.armor.set(slot.getIndex(), stack);
			default -> {
			}
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	public void tick() {
		super.tick();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
	}

	/** The player's own side plays the sound: the level sends it to everyone else. */
	@Override
	public void playSound(SoundEvent sound, float volume, float pitch) {
		level().playSound(this, this, sound, getSoundSource(), volume, pitch);
	}

	@Override
	public void aiStep() {
		super.aiStep();
	}

	@Override
	public void jumpFromGround() {
		super.jumpFromGround();
		awardStat(Stats.JUMP);
	}

	/** Hits the target with the player's attack damage. */
	public void attack(Entity target) {
		float f = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		target.hurt(damageSources().playerAttack(this), f);
	}

	/**
	 * Makes the item entity of a dropped stack, 0.3 below the eyes with a 40-tick pickup delay:
	 * scattered when dropped around, else thrown 0.3 along the look. Null for an empty stack. The
	 * server player puts it in the level.
	 */
	public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
		if (stack.isEmpty()) {
			return null;
		}
		ItemEntity itemEntity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		itemEntity.setPickUpDelay(40);
		if (includeThrowerName) {
			itemEntity.setThrower(this);
		}
		if (dropAround) {
			float speed = random.nextFloat() * 0.5F;
			float angle = random.nextFloat() * ((float) Math.PI * 2.0F);
			itemEntity.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
		} else {
			itemEntity.setDeltaMovement(getLookAngle().scale(0.3).add(0.0, 0.1, 0.0));
		}
		return itemEntity;
	}

	/** Only a server player opens menus. */
	public OptionalInt openMenu(MenuProvider menu) {
		return OptionalInt.empty();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public void giveExperiencePoints(int xpPoints) {
		totalExperience += xpPoints;
	}

	public void awardStat(ResourceLocation stat) {
		awardStat(Stats.CUSTOM.get(stat));
	}

	public void awardStat(ResourceLocation stat, int amount) {
		awardStat(Stats.CUSTOM.get(stat), amount);
	}

	public void awardStat(Stat<?> stat) {
		awardStat(stat, 1);
	}

	/** Only a server player keeps stats. */
	public void awardStat(Stat<?> stat, int amount) {
	}

	public void resetStat(Stat<?> stat) {
	}
}
