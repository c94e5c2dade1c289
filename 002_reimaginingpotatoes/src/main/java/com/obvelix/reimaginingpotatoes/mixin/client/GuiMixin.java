/*
 * After the hotbar is drawn, refreshes the HOVERED data component on hotbar stacks so that it
 * follows the currently selected slot.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import javax.annotation.Nullable;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {

    @Shadow
    @Nullable
    protected abstract Player getCameraPlayer();

    // Marks only the hotbar stack in the selected slot as hovered
    @Inject(method = "renderItemHotbar", at = @At("TAIL"))
    private void renderItemHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        Player player = this.getCameraPlayer();
        // Without a camera player there is no inventory to read, so nothing is updated.
        if (player == null) return;
        // Slots 0 to 8 of the inventory item list are scanned on each call of renderItemHotbar, so
        // the flag is rewritten every time the hotbar renders.
        for (int slot = 0; slot < 9; slot++) {
            ItemStack itemStack = player.getInventory().items.get(slot);
            // Only stacks that already carry the component are touched, and others never gain it
            // here. With slot 3 selected, a flagged stack in slot 3 gets true and flagged stacks
            // in other slots get false.
            if (itemStack.has(DataComponentRegistry.HOVERED.get())) {
                itemStack.set(DataComponentRegistry.HOVERED.get(), player.getInventory().selected == slot);
            }
        }
    }
}
