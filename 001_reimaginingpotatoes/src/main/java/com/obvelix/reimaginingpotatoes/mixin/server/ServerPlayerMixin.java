/*
 * Hooks player death and item dropping on the server. Every death resets the quest progress key to
 * the intro step, and the quest timer is cleared unless the quest state flag is set. A
 * player-thrown stack with a lubrication level above zero fires an advancement trigger, and a
 * second trigger also fires when the level is ten or more.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {
	@Inject(method = "die", at = @At(value = "HEAD"), cancellable = true)
	private void die(DamageSource damageSource, CallbackInfo ci) {
		ServerPlayer serverPlayer = (ServerPlayer) (Object) this;
		// Runs on every death whatever the quest state, so progress always restarts from the intro
		// jump step.
		serverPlayer.entityData.set(((EntityQuestDataSaver) serverPlayer).getQuestData(), "potato.quest.intro.jump.0");
		// The timer stat survives death only while the quest state flag is true.
		if (!serverPlayer.entityData.get(((EntityQuestDataSaver) serverPlayer).getQuestState())) {
			serverPlayer.resetStat(Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME));
		}
	}

	@Inject(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;", at =@At("HEAD"))
	private void drop(ItemStack itemStack, boolean dropAround, boolean thrownByPlayer, CallbackInfoReturnable ci) {
		ServerPlayer serverPlayer = (ServerPlayer) (Object) this;
		// A missing lubrication component counts as 0, so unlubricated items and drops that are
		// not thrown by the player trigger nothing.
		if (thrownByPlayer && !itemStack.isEmpty() && itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 0) {
			CriteriaTriggersRegistry.THROW_LUBRICATED.trigger(serverPlayer);
			// Levels 10 and up also fire the x10 trigger, along with the basic trigger above.
			if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 9) CriteriaTriggersRegistry.THROW_LUBRICATED_X10.trigger(serverPlayer);
		}
	}
}
