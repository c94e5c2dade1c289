/*
 * When the forcedBonusChest config value is on, every bonus chest query answers true; when it is
 * off, the stored world option is returned unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.RPConfig;

import net.minecraft.world.level.levelgen.WorldOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldOptions.class)
public class WorldOptionsMixin {
    @Inject(method = "generateBonusChest", at = @At("HEAD"), cancellable = true)
    public void generateBonusChest(CallbackInfoReturnable<Boolean> cir) {
        if (RPConfig.forcedBonusChest.get()) cir.setReturnValue(true);
    }
}
