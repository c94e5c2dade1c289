/*
 * Overrides the cloud colour in the potato dimension by rewriting the red, green and blue locals
 * of getCloudColor at their first store. In every other dimension each handler returns the value
 * unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.client.multiplayer.ClientLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ClientLevel.class)
public class ClientLevelMixin {

    /**
     * Targets local slot 4 by index, so it depends on the local variable layout of getCloudColor.
     * Slots 5 and 6 below are taken as green and blue in the same way.
     */
    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 4)
    private float reimaginingpotatoes$modifyRed(float red) {
        ClientLevel clientLevel = ((ClientLevel) (Object) this);
        return clientLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) ? 0.8667F : red;
    }

    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 5)
    private float reimaginingpotatoes$modifyGreen(float green) {
        ClientLevel clientLevel = ((ClientLevel) (Object) this);
        return clientLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) ? 1F : green;
    }

    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 6)
    private float reimaginingpotatoes$modifyBlue(float blue) {
        ClientLevel clientLevel = ((ClientLevel) (Object) this);
        return clientLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) ? 0.6667F: blue;
    }
}
