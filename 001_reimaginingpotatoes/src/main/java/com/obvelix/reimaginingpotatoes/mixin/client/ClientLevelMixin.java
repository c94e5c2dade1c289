/*
 * Gives clouds a fixed colour inside the potato dimension on the client. Three hooks each replace
 * one channel computed in getCloudColor at its first store into local slots 4, 5 and 6. Inside the
 * dimension they return a constant; elsewhere they pass the computed value through.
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
     * The index picks the local variable by slot. If getCloudColor's locals are laid out
     * differently, this hook changes the wrong value or fails to apply.
     */
    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 4)
    private float reimaginingpotatoes$modifyRed(float red) {
        ClientLevel self = (ClientLevel)(Object)this;
        if (self.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            return 0.8667F;
        }
        return red;
    }

    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 5)
    private float reimaginingpotatoes$modifyGreen(float green) {
        ClientLevel self = (ClientLevel)(Object)this;
        if (self.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            return 1.0F;
        }
        return green;
    }

    @ModifyVariable(method = "getCloudColor", at = @At(value = "STORE", ordinal = 0), index = 6)
    private float reimaginingpotatoes$modifyBlue(float blue) {
        ClientLevel self = (ClientLevel)(Object)this;
        if (self.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            return 0.6667F;
        }
        return blue;
    }
}
