/*
 * Forces a bonus chest whenever the mod's forceBonusChest config flag is true; when the flag is
 * off, the world's own setting is returned unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;

import net.minecraft.world.level.levelgen.WorldOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldOptions.class)
public class WorldOptionsMixin {
	@Inject(method = "generateBonusChest", at = @At("HEAD"), cancellable = true)
	public void generateBonusChest(CallbackInfoReturnable<Boolean> cir) {
		if (ReimaginingPotatoes.CONFIG.forceBonusChest) cir.setReturnValue(true);
	}
}
