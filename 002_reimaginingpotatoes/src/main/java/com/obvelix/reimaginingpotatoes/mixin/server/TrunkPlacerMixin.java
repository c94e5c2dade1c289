/*
 * Cancels setDirtAt when generation in POTATO_LEVEL_KEY calls it through a class_3233 reader, and
 * lets every other call run the original method.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import java.util.function.BiConsumer;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3233;
import net.minecraft.class_3746;
import net.minecraft.class_4643;
import net.minecraft.class_5141;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5141.class)
public abstract class TrunkPlacerMixin {
    /**
     * require = 1 makes Mixin fail at load time if this injection matches no target.
     */
    @Inject(method = "setDirtAt", at = @At(value = "HEAD"), cancellable = true, require = 1)
    private static void setDirtAt(class_3746 worldReader, BiConsumer<class_2338, class_2680> blockStateSetter, class_5819 random, class_2338 pos, class_4643 config, CallbackInfo ci) {

        // Readers that are not class_3233 always fall through to the original setDirtAt, even in
        // that dimension, because the level is reached only through method_8410.
        if (worldReader instanceof class_3233) {
            class_3233 worldGen = ((class_3233) worldReader);
            class_1937 level = worldGen.method_8410();
            if (level.method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
                ci.cancel();
            }
        }

    }
}
