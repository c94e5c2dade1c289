/*
 * Hides the attribute-modifier lines in the tooltips of POISONOUS_POTATO_CHESTPLATE,
 * POISONOUS_POTA_TOES and POISONOUS_POTATO_PLANT, and leaves every other item unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStack.class)
public class ItemStackMixin {
    @Inject(method = "addAttributeTooltips", at = @At("HEAD"), cancellable = true)
    public void addAttributeTooltips(Consumer<Component> consumer, @Nullable Player pPlayer, CallbackInfo ci) {
        ItemStack itemStack = (ItemStack) (Object) this;
        // A match cancels at the head of the method, so none of the attribute lines are added.
        // Every other item keeps vanilla's attribute lines.
        if (itemStack.getItem().equals(ItemRegistry.POISONOUS_POTATO_CHESTPLATE) || itemStack.getItem().equals(ItemRegistry.POISONOUS_POTA_TOES) || itemStack.getItem().equals(ItemRegistry.POISONOUS_POTATO_PLANT)) {
            ci.cancel();
        }
    }
}
