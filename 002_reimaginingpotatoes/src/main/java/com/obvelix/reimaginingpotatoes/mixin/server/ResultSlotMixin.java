package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.quest.QuestData;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1734.class)
public class ResultSlotMixin {


    @Inject(method = "onTake", at = @At("HEAD"), cancellable = false)
    public void onTake(class_1657 player, class_1799 stack, CallbackInfo ci) {

        // Fires when a POTATO_EYE is taken from the result slot while "wrote_thoughts" is past
        // progress 19. It runs at HEAD, before onTake's own handling.
        if (QuestData.isChapterAndProgressPast(player, "wrote_thoughts", 19) && stack.method_31574(ItemRegistry.POTATO_EYE)) {
            QuestData.setPotatoQuestChapter(player, "crafted_eyes");
        }
    }

}
