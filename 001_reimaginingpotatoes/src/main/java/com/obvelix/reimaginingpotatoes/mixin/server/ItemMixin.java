/*
 * Adds a gold lubrication line to every item's tooltip, before the item's own hover text. Level 1
 * shows a plain lubricated line, and higher levels show a line carrying the count.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Item.class)
public class ItemMixin {
    @Inject(method = "appendHoverText", at = @At("HEAD"))
    public void $appendHoverText(ItemStack itemStack, Item.TooltipContext tooltipContext, List<Component> list, TooltipFlag tooltipFlag, CallbackInfo ci) {
        // A stack without the component reads as 0 and gets no line, as does any value of 0 or
        // less.
        if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 0) {
            if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 1) {
                // The lubrication level is passed as the translation argument, so the shown text
                // carries the count, such as 3 for a triple-lubricated stack.
                list.add(Component.translatable("tooltip.reimaginingpotatoes.lubrication.lubricated_times", itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0)).withStyle(ChatFormatting.GOLD));
            } else if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) == 1) {
                list.add(Component.translatable("tooltip.reimaginingpotatoes.lubrication.lubricated").withStyle(ChatFormatting.GOLD));
            }
        }
    }
}
