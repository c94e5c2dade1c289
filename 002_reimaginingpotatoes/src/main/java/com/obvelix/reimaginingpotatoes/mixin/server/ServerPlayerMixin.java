/*
 * Hooks two class_3222 methods at HEAD. On die it passes the quest data and a fixed key to
 * field_6011.method_12778, then calls method_7266 for POTATO_QUEST_TIME when method_12789 on the
 * quest state is false. On drop it fires lubrication criteria for randomly thrown stacks. Neither
 * hook cancels, so the original methods always run.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerMixin {

    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    private void die(class_1282 damageSource, CallbackInfo ci) {

        class_3222 serverPlayer = ((class_3222) (Object) this);
        // Runs on every death, before the quest-state check below, and both calls reach the quest
        // values through the EntityQuestDataSaver cast.
        serverPlayer.field_6011.method_12778(((EntityQuestDataSaver) serverPlayer).getQuestData(), "potato.json.quest.intro.jump.0");

        if (!serverPlayer.field_6011.method_12789(((EntityQuestDataSaver)serverPlayer).getQuestState())) {
            serverPlayer.method_7266(class_3468.field_15419.method_14956(StatsRegistry.POTATO_QUEST_TIME));
        }
    }

    @Inject(method = "Lnet/minecraft/server/level/ServerPlayer;drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;", at = @At("HEAD"))
    private void drop(class_1799 itemStack, boolean dropAll, boolean throwRandomly, CallbackInfoReturnable cir) {

        class_3222 serverPlayer = ((class_3222) (Object) this);
        // The three tests run left to right, and the LUBRICATION value comes from method_57825
        // with 0 as its second argument. A value of 10 fires both criteria, 9 fires only
        // THROW_LUBRICATED, and 0 fires neither.
        if (throwRandomly && !itemStack.method_7960() && itemStack.method_57825(DataComponentRegistry.LUBRICATION, 0) > 0) {
            CriteriaTriggersRegistry.THROW_LUBRICATED.method_9141(serverPlayer);
            if (itemStack.method_57825(DataComponentRegistry.LUBRICATION, 0) > 9) {
                CriteriaTriggersRegistry.THROW_LUBRICATED_X10.method_9141(serverPlayer);
            }
        }
    }
}
