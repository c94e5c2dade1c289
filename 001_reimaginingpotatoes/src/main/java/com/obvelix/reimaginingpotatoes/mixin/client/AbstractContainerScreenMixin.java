/*
 * Keeps the hovered flag on each poisonous potato plant stack in an open container screen in step
 * with the mouse. At the start of every render, the hook walks all slots of the menu and writes
 * onto each such stack whether the mouse is over its slot. It uses the screen's own hover test,
 * reached through a shadow.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public class AbstractContainerScreenMixin<T extends AbstractContainerMenu> {
    @Shadow
    protected Slot hoveredSlot;

    @Shadow
    @Final
    protected T menu;
    @Shadow
    protected int leftPos;
    @Shadow
    protected int topPos;

    @Shadow
    protected void renderSlot(GuiGraphics guiGraphics, Slot slot) {
    }

    /**
     * Shadow of the screen's hover check; calls reach the real method, and this body never runs.
     */
    @Shadow
    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        return false;
    }

    @Shadow
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {

    }

    /**
     * Runs at HEAD, so the flags are set before any slot is drawn in the same frame. It never
     * cancels render.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void reimaginingpotatoes$render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        for (int l = 0; l < this.menu.slots.size(); ++l) {
            Slot slot = this.menu.slots.get(l);
            ItemStack itemStack = slot.getItem();
            // Stacks of other items are left untouched, so only plant stacks carry the flag.
            if (itemStack.getItem() instanceof PoisonousPotatoPlantItem item) {
                item.setHovered(itemStack, isHovering(slot, mouseX, mouseY));
            }
        }
    }
}
