// Stands in for Minecraft's ServerPlayer: a player on the server, with the stats the server keeps.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	private final ServerStatsCounter stats = new ServerStatsCounter();
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	private BlockPos respawnPosition;
	public boolean isChangingDimension;
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
	}

	@Override
	public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
		// Unlike Minecraft, this stub awards no dropped-item stats when the thrower is named.
		ItemEntity itemEntity = super.drop(stack, dropAround, includeThrowerName);
		if (itemEntity != null) {
			level().addFreshEntity(itemEntity);
		}
		return itemEntity;
	}

	/** Builds the provider's menu under the next container id (1 to 100) and makes it the open one. */
	@Override
	public OptionalInt openMenu(MenuProvider menu) {
		containerCounter = containerCounter % 100 + 1;
		// A null menu is made the open one here; Minecraft gives an empty result for it and closes
		// the previous menu first.
		containerMenu = menu.createMenu(containerCounter, getInventory(), this);
		return OptionalInt.of(containerCounter);
	}

	public BlockPos getRespawnPosition() {
		return respawnPosition;
	}

	public ResourceKey<Level> getRespawnDimension() {
		return respawnDimension;
	}

	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		this.respawnDimension = pos == null ? Level.OVERWORLD : dimension;
		this.respawnPosition = pos;
	}

	public ServerStatsCounter getStats() {
		return stats;
	}

	@Override
	public void awardStat(Stat<?> stat, int amount) {
		stats.increment(this, stat, amount);
	}

	@Override
	public void resetStat(Stat<?> stat) {
		stats.setValue(this, stat, 0);
	}
}
