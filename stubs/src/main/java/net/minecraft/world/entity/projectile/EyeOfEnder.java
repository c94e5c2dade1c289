// Stands in for Minecraft's EyeOfEnder: a thrown eye that flies toward its target, then drops as its item or is gone.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EyeOfEnder extends Entity implements ItemSupplier {
	/** Blocks flown per tick. */
	private static final double SPEED = 0.25;
	/** Ticks of flight before the eye ends. */
	private static final int LIFETIME = 80;

	private ItemStack item = ItemStack.EMPTY;
	private Vec3 target;
	private int life;
	private boolean surviveAfterDeath;

	public EyeOfEnder(EntityType<? extends EyeOfEnder> type, Level level) {
		super(type, level);
	}

	public EyeOfEnder(Level level, double x, double y, double z) {
		this(EntityType.EYE_OF_ENDER, level);
		setPos(x, y, z);
	}

	/** The stand-in keeps the item in a field. */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/** The eye carries one item of the stack it was thrown from. */
	public void setItem(ItemStack item) {
		this.item = item.copy();
		if (!this.item.isEmpty()) {
			this.item.setCount(1);
		}
	}

	@Override
	public ItemStack getItem() {
		return item;
	}

	/** Sends the eye toward the block; most eyes (4 in 5) drop again when their flight ends. */
	public void signalTo(BlockPos pos) {
		target = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
		life = 0;
		surviveAfterDeath = random.nextInt(5) > 0;
	}

	public Vec3 getTarget() {
		return target;
	}

	/** Flies straight toward the target; after its lifetime the eye is removed, dropping its item if it survives. */
	@Override
	public void tick() {
		super.tick();
		if (target != null) {
			Vec3 toTarget = target.subtract(position());
			double distance = toTarget.length();
			setDeltaMovement(distance <= SPEED ? toTarget : toTarget.scale(SPEED / distance));
		}
		setPos(position().add(getDeltaMovement()));
		if (!level().isClientSide() && ++life > LIFETIME) {
			discard();
			if (surviveAfterDeath) {
				level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), getItem()));
			}
		}
	}
}
