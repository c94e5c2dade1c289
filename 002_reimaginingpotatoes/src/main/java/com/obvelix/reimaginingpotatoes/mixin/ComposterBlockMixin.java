/*
 * When the composter is asked to take an item, checks at the very start whether a server-side
 * player is composting the potato staff. If so, it fires the staff-composting advancement trigger
 * and may move that player's potato quest chapter forward. No return value is set, so the
 * composter's normal handling of the stack still runs afterward.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.common.quest.QuestData;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ComposterBlock.class)
public class ComposterBlockMixin {
	@Inject(method = "addItem", at = @At("HEAD"), cancellable = true)
	private static void $addItem(Entity entity, BlockState state, LevelAccessor level, BlockPos pos, ItemStack stack, CallbackInfoReturnable<BlockState> cir) {
		if (stack.is(ItemRegistry.POTATO_STAFF.get()) && (entity instanceof ServerPlayer serverPlayer)) {
			CriteriaTriggersRegistry.COMPOST_STAFF.get().trigger(serverPlayer);

			// The chapter is written only when chapterIsPast returns false for "composted_staff",
			// so repeated composting does not rewrite it once that check holds.
			if (!QuestData.chapterIsPast(serverPlayer, "composted_staff")) {
				QuestData.setPotatoQuestChapter(serverPlayer, "composted_staff");
			}
		}
	}
}
