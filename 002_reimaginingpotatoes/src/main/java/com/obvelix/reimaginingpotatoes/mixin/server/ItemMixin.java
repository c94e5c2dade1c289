/*
 * Adds a lubrication line to item tooltips before the vanilla hover text, reading the stack's
 * LUBRICATION component with a default of 0.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1792.class)
public class ItemMixin {

    @Inject(method = "appendHoverText", at = @At("HEAD"))
    public void $appendHoverText(class_1799 stack, class_1792.class_9635 tooltipContext, List<class_2561> list, class_1836 tooltipType, CallbackInfo ci) {
        if (stack.method_57825(DataComponentRegistry.LUBRICATION, 0) > 0) {
            // A value of 1 shows the plain lubricated line, a higher value shows the line that
            // takes the count as its argument, and 0 or a negative value adds nothing; both lines
            // use the formatting class_124.field_1065.
            if (stack.method_57825(DataComponentRegistry.LUBRICATION, 0) > 1) {
                list.add(class_2561.method_43469("tooltip.reimaginingpotatoes.lubrication.lubricated_times", stack.method_57825(DataComponentRegistry.LUBRICATION, 0)).method_27692(class_124.field_1065));
            } else if (stack.method_57825(DataComponentRegistry.LUBRICATION, 0) == 1) {
                list.add(class_2561.method_43471("tooltip.reimaginingpotatoes.lubrication.lubricated").method_27692(class_124.field_1065));
            }
        }
    }

}
