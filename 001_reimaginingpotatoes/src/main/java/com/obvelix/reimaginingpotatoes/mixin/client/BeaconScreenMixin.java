/*
 * Swaps the beacon screen background for the mod's own texture and payment icon row when the
 * config flag changeBeacon is on, placing the amber gem among the usual payment items. At the
 * start of renderBg it draws the texture centred on the screen, draws six item icons in one row
 * and then cancels, so none of the vanilla background is drawn. With the flag off it returns at
 * once and vanilla drawing goes ahead.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeaconScreen.class, priority = -1000)
public class BeaconScreenMixin {
    @Unique
    @Final
    private static ResourceLocation BEACON_LOCATION = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/gui/container/beacon.png");

    @Inject(method = "renderBg", at = @At("HEAD"), cancellable = true)
    protected void reimaginingpotatoes$renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        if (!ReimaginingPotatoes.CONFIG.changeBeacon) {
            return;
        }
        BeaconScreen self = (BeaconScreen) (Object) this;
        // This centres the image. For example, width 400 and imageWidth 230 give left = 85.
        int left = (self.width - self.imageWidth) / 2;
        int top = (self.height - self.imageHeight) / 2;
        guiGraphics.blit(BEACON_LOCATION, left, top, 0, 0, self.imageWidth, self.imageHeight);

        guiGraphics.pose().pushPose();
        // Moves the icons forward by 100 on z so they draw over the texture just blitted. The push
        // and pop keep this shift from reaching later drawing.
        guiGraphics.pose().translate(0.0F, 0.0F, 100.0F);

        // All icons share y = top + 109, with x stepping about 18 to 19 pixels. With left = 85,
        // the amber gem sits at 126 and the diamond at 144.
        guiGraphics.renderItem(new ItemStack(Items.NETHERITE_INGOT), left + 20, top + 109);
        guiGraphics.renderItem(new ItemStack(ItemRegistry.AMBER_GEM), left + 41, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.DIAMOND), left + 41 + 18, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.EMERALD), left + 41 + 37, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.GOLD_INGOT), left + 42 + 55, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.IRON_INGOT), left + 42 + 74, top + 109);

        guiGraphics.pose().popPose();

        // Cancelling skips the vanilla renderBg, which would otherwise draw its own texture and
        // icons as well.
        ci.cancel();
    }
}
