/*
 * Replaces the beacon screen's background drawing with a texture from the mod's own namespace and
 * a row of six payment item icons when the changeBeaconScreen config option is on. The handler
 * runs at the head of renderBg and cancels it, so the vanilla background is skipped. With the
 * option off it returns at once and vanilla drawing proceeds.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.RPConfig;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BeaconScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BeaconScreen.class, priority = -3000)
public class BeaconScreenMixin {
    @Shadow @Final private static ResourceLocation BEACON_LOCATION = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/gui/container/beacon.png");

    @Inject(at = @At(value = "HEAD"), method = "renderBg", cancellable = true)
    protected void reimaginingpotatoes$renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        if (!RPConfig.changeBeaconScreen.get()) return;
        BeaconScreen screen = ((BeaconScreen) (Object) this);
        // Centres the panel. With a screen 400 wide and an image 230 wide, left is (400 - 230) / 2
        // = 85, and integer division drops any odd pixel.
        int left = (screen.width - screen.imageWidth) / 2;
        int top = (screen.height - screen.imageHeight) / 2;
        guiGraphics.blit(BEACON_LOCATION, left, top, 0, 0, screen.imageWidth, screen.imageHeight);
        guiGraphics.pose().pushPose();
        // Raising z by 100 draws the icons in front of the background just blitted, and the pop
        // afterwards restores the pose for later rendering.
        guiGraphics.pose().translate(0.0F, 0.0F, 100.0F);
        guiGraphics.renderItem(new ItemStack(Items.NETHERITE_INGOT), left + 20, top + 109);
        guiGraphics.renderItem(new ItemStack(ItemRegistry.AMBER_GEM.get()), left + 41, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.DIAMOND), left + 41 + 18, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.EMERALD), left + 41 + 37, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.GOLD_INGOT), left + 42 + 55, top + 109);
        guiGraphics.renderItem(new ItemStack(Items.IRON_INGOT), left + 42 + 74, top + 109);
        guiGraphics.pose().popPose();
        ci.cancel();
    }
}
