/*
 * Hides the attribute tooltip lines for three potato items by cancelling the vanilla method at its
 * head. The stack's item is compared with equals against each registry entry, and the player
 * argument, which may be null, is not read.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "addAttributeTooltips", at = @At("HEAD"), cancellable = true)
    public void addAttributeTooltips(Consumer<class_2561> consumer, @Nullable class_1657 player, CallbackInfo ci) {
        class_1799 itemStack = (class_1799)(Object)this;

        //Hide attribute tooltips for these potato items
        if (      itemStack.method_7909().equals(ItemRegistry.POISONOUS_POTATO_CHESTPLATE)
               || itemStack.method_7909().equals(ItemRegistry.POISONOUS_POTA_TOES)
               || itemStack.method_7909().equals(ItemRegistry.POISONOUS_POTATO_PLANT)) {
            // Cancelling at HEAD skips every attribute line for these items; any other item falls
            // through to vanilla unchanged.
            ci.cancel();
        }
    }

}
