/*
 * When a server player puts the potato staff into a composter, this fires the compost-staff
 * advancement trigger and can move the player's potato quest to its composted-staff chapter. The
 * hook runs at the start of the composter's add-item step and never cancels, so normal composting
 * still runs afterwards.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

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
    private static void addItem(Entity entity, BlockState blockState, LevelAccessor levelAccessor, BlockPos blockPos, ItemStack itemStack, CallbackInfoReturnable<BlockState> cir) {
        // Any other item passes through untouched. So does an entity that is not a server player,
        // including a null entity, since the instanceof test fails for it.
        if (itemStack.is(ItemRegistry.POTATO_STAFF)) {
            if (entity instanceof ServerPlayer serverPlayer) {
                CriteriaTriggersRegistry.COMPOST_STAFF.trigger(serverPlayer);
                // The chapter is only set when not already at or past it, so composting another
                // staff never moves the quest backward.
                if (!QuestData.chapterIsPast(serverPlayer, "got_staff")) {
                    QuestData.setPotatoQuestChapter(serverPlayer, "composted_staff");
                }
            }
        }
    }
}
