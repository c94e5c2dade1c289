/*
 * Adds a gold lubrication line to any item's tooltip. Because it runs at the head of
 * appendHoverText, the line appears ahead of the item's own lines.
 */
package com.obvelix.reimaginingpotatoes.mixin;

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
	public void $appendHoverText(ItemStack itemStack, Item.TooltipContext context, List<Component> list, TooltipFlag flag, CallbackInfo ci) {
		if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0) > 0) {
			// Values above 1 use the key that shows the count, exactly 1 uses the plain key, and a
			// missing, zero or negative value adds nothing.
			if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0) > 1) {
				list.add(Component.translatable("tooltip.reimaginingpotatoes.lubrication.lubricated_times", itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0)).withStyle(ChatFormatting.GOLD));
			} else if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0) == 1) {
				list.add(Component.translatable("tooltip.reimaginingpotatoes.lubrication.lubricated").withStyle(ChatFormatting.GOLD));
			}
		}
	}
}
