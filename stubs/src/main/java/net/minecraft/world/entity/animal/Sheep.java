// Stands in for Minecraft's Sheep: a mob with a wool colour that can be shorn once.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class Sheep extends PathfinderMob {
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;

	public Sheep(EntityType<? extends Sheep> type, Level level) {
		super(type, level);
	}

	/** Shears in hand shear a sheep that is ready, on the server, and wear the shears by one. */
	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack itemStack = player.getItemInHand(hand);
		if (itemStack.is(Items.SHEARS)) {
			if (!level().isClientSide && readyForShearing()) {
				shear(SoundSource.PLAYERS);
				gameEvent(GameEvent.SHEAR, player);
				itemStack.hurtAndBreak(1, player, getSlotForHand(hand));
				return InteractionResult.SUCCESS;
			}
			return InteractionResult.CONSUME;
		}
		return super.mobInteract(player, hand);
	}

	/** Shears off the wool; the stand-in has no wool items to drop. */
	public void shear(SoundSource source) {
		setSheared(true);
		gameEvent(GameEvent.SHEAR, this);
	}

	public boolean readyForShearing() {
		return isAlive() && !isSheared() && !isBaby();
	}

	public boolean isSheared() {
		return sheared;
	}

	public void setSheared(boolean sheared) {
		this.sheared = sheared;
	}

	public DyeColor getColor() {
		return color;
	}

	public void setColor(DyeColor color) {
		this.color = color;
	}
}
