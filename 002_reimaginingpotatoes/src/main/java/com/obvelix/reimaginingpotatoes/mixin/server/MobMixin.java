/*
 * Adds behaviour to class_1308 instances that both have type class_1299.field_6095 and are
 * class_1570. For these, nine entries are added to the shadowed field_6201 before registerGoals
 * runs, and after a doHurtTarget call that returns true the target may get method_20803. Other
 * instances pass through untouched. Neither injection cancels, so both original method bodies
 * still run.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.entity.ai.PotatoZombieAttackGoal;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1439;
import net.minecraft.class_1481;
import net.minecraft.class_1570;
import net.minecraft.class_1590;
import net.minecraft.class_1657;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobMixin {

    @Shadow @Final protected class_1355 field_6201;


    /**
     * Runs at HEAD, so these additions come before any that the original registerGoals body makes.
     */
    @Inject(method = "registerGoals", at = @At("HEAD"), cancellable = true)
    protected void registerGoals(CallbackInfo ci) {

        // The cast through Object is needed because the mixin class does not extend class_1308 at
        // compile time.
        class_1308 entity = ((class_1308) (Object) this);

        // Both tests must pass, and the pattern variable zombie is the same object as entity.
        if (entity.method_5864().equals(class_1299.field_6095) && entity instanceof class_1570 zombie) {
            field_6201.method_6277(2, new PotatoZombieAttackGoal<>(zombie, 1.0D, false));
            field_6201.method_6277(7, new class_1394(zombie, 1.0D));
            field_6201.method_6277(1, new class_1399(zombie).method_6318(class_1590.class));
            field_6201.method_6277(2, new class_1400<>(( entity ), class_1657.class, true));
            field_6201.method_6277(3, new class_1400<>(( entity ), class_3988.class, false));
            field_6201.method_6277(3, new class_1400<>(( entity ), class_1439.class, true));
            field_6201.method_6277(5, new class_1400<>(( entity ), class_1481.class, 10, true, false, class_1481.field_6921));
            field_6201.method_6277(8, new class_1361(entity, class_1657.class, 8.0F));
            field_6201.method_6277(8, new class_1376(entity));
        }
    }

    /**
     * Runs at TAIL, and the effect below applies only when doHurtTarget returned true.
     */
    @Inject(method = "doHurtTarget", at = @At("TAIL"), cancellable = true)
    public void doHurtTarget(class_1297 target, CallbackInfoReturnable<Boolean> cir) {

        class_1308 entity = ((class_1308) (Object) this);

        if (entity.method_5864().equals(class_1299.field_6095) && entity instanceof class_1570 zombie) {
            // The chance is f * 0.3 and the burn is 2 * (int) f seconds. With f = 1.5 the chance
            // is 0.45 and the burn is 2 seconds, because the cast truncates 1.5 to 1.
            float f = entity.method_37908().method_8404(entity.method_24515()).method_5457();
            // && evaluates left to right, so method_43057() is drawn only after the hit returned
            // true and the two other checks have passed.
            if (cir.getReturnValue() && entity.method_6047().method_7960() && entity.method_5809() && entity.field_5974.method_43057() < f * 0.3F) {
                // Below 1 the cast yields 0. With f = 0.8 the chance is 0.24, yet a passing roll
                // still passes 20 * 2 * 0 = 0.
                target.method_20803(20 * 2 * (int) f);
            }
        }
    }

}
