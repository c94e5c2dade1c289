/*
 * Each time a stack is taken from a ResultSlot, and before vanilla onTake runs, moves the player's
 * quest chapter to "crafted_eyes" when the stack is POTATO_EYE and
 * QuestData.isChapterAndProgressPast accepts "wrote_thoughts" with 19.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.quest.QuestData;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public class ResultSlotMixin {


    @Inject(method = "onTake", at = @At("HEAD"), cancellable = false)
    public void onTake(Player player, ItemStack stack, CallbackInfo ci) {

        // Nothing is cancelled, so vanilla onTake always follows this check.
        if (QuestData.isChapterAndProgressPast(player, "wrote_thoughts", 19) && stack.is(ItemRegistry.POTATO_EYE)) {
            QuestData.setPotatoQuestChapter(player, "crafted_eyes");
        }
    }

}
