// Stands in for Minecraft's ItemEntity: an item stack lying or flying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	private Entity thrower;
	private int health = 5;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(item);
	}

	/** A copy of the entity, with a copy of its stack, at the same place and speed. */
	public ItemEntity(ItemEntity other) {
		this(EntityType.ITEM, other.level());
		setItem(other.getItem().copy());
		setPos(other.position());
		setDeltaMovement(other.getDeltaMovement());
		this.pickupDelay = other.pickupDelay;
		this.thrower = other.thrower;
	}

	/** The stand-in keeps the item in a field. */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/**
	 * Falls (or rises in lava), moves, slows by the friction of the block below on ground and
	 * bounces a little when it lands.
	 */
	@Override
	public void tick() {
		super.tick();
		if (pickupDelay > 0) {
			pickupDelay--;
		}
		if (isInLava()) {
			setUnderLavaMovement();
		} else {
			setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
		}
		Vec3 motion = getDeltaMovement();
		if (!onGround() || motion.x * motion.x + motion.z * motion.z > 1.0E-5) {
			move(MoverType.SELF, motion);
			float friction = 0.98F;
			if (onGround()) {
				friction = level().getBlockState(getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.98F;
			}
			setDeltaMovement(getDeltaMovement().multiply(friction, 0.98, friction));
			if (onGround()) {
				Vec3 landed = getDeltaMovement();
				if (landed.y < 0.0) {
					setDeltaMovement(landed.multiply(1.0, -0.5, 1.0));
				}
			}
		}
	}

	/** The block just under the item, whose friction slows it. */
	@Override
	public BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return BlockPos.containing(getX(), getY() - 0.999999, getZ());
	}

	/** In lava the item slows sideways and floats up. */
	protected void setUnderLavaMovement() {
		Vec3 motion = getDeltaMovement();
		setDeltaMovement(motion.x * 0.95, motion.y + (motion.y < 0.06 ? 5.0E-4 : 0.0), motion.z * 0.95);
	}

	/** Loses health by the damage; at none left it is gone. */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isRemoved()) {
			return false;
		}
		health = (int) (health - amount);
		if (health <= 0) {
			discard();
		}
		return true;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setPickUpDelay(int pickupDelay) {
		this.pickupDelay = pickupDelay;
	}

	public void setThrower(Entity thrower) {
		this.thrower = thrower;
	}

	public Entity getOwner() {
		return thrower;
	}
}
