/*
 * When ReimaginingPotatoes.CONFIG.forceBonusChest is true, generateBonusChest returns true without
 * running its body. When it is false the original result is kept, so the config can force the
 * chest on but never off.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;

import net.minecraft.class_5285;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5285.class)
public class WorldOptionsMixin {

    @Inject(method = "generateBonusChest", at = @At("HEAD"), cancellable = true)
    public void generateBonusChest(CallbackInfoReturnable<Boolean> cir) {
        if (ReimaginingPotatoes.CONFIG.forceBonusChest) {
            cir.setReturnValue(true);
        }
    }
}
