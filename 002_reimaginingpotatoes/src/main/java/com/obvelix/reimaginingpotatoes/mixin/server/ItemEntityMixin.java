/*
 * Changes how heatable and lubricated potato stacks behave as dropped item entities. The hurt hook
 * turns a tagged stack hit by one specific damage type into single hot potatoes, so the entity is
 * not damaged. The lava hook jitters hot potatoes, and the tick hook rescales the velocity of
 * stacks with a positive LUBRICATION value, using the friction formula at the bottom of the class.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1542.class)
public class ItemEntityMixin {

    /**
     * Stub body only; Mixin binds calls to the target's own method_23314, which tick uses to pick
     * the block whose friction applies.
     */
    @Shadow protected class_2338 method_23314() { return null; }

    @Inject(method = {"hurt"}, at = @At("HEAD"), cancellable = true)
    public void hurt(class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> ci) {
        class_1542 itemEntity = (class_1542)(Object)this;
        class_1799 stack = itemEntity.method_6983();
        if (stack.method_31573(TagUtils.HEATABLE_POTATOS)) {
            if (damageSource.method_49708(class_8111.field_42338)) {
                itemEntity.method_6979(ItemRegistry.HOT_POTATO.method_7854());

                // The count comes from the stack captured before the swap, so a stack of 5 yields
                // the converted entity plus 4 copies, each forced to count 1.
                for (int i = 0; i<(stack.method_7947()-1); i++) {
                    class_1542 newEntity = new class_1542(itemEntity);
                    newEntity.method_6983().method_7939(1);
                    newEntity.method_37908().method_8649(newEntity);
                }
                // Setting the return value cancels vanilla hurt, so the entity survives the hit.
                ci.setReturnValue(true);
            }
        }
    }


    @Inject(method = "setUnderLavaMovement", at = @At("TAIL"), cancellable = true)
    private void setUnderLavaMovement(CallbackInfo ci) {
        class_1542 itemEntity = (class_1542)(Object)this;
        if (itemEntity.method_6983().method_31574(ItemRegistry.HOT_POTATO)) {
            class_243 velocityVec3 = itemEntity.method_18798();
            // Runs after vanilla lava movement: with r a fresh random float, each horizontal axis
            // moves by (r - 0.5) * 0.21, at most about 0.105 either way, and the vertical axis
            // only rises, by r * 0.1337.
            itemEntity.method_18800(velocityVec3.field_1352+(itemEntity.method_37908().field_9229.method_43057()-0.5)*0.21, velocityVec3.field_1351+itemEntity.method_37908().field_9229.method_43057()*0.1337, velocityVec3.field_1350+(itemEntity.method_37908().field_9229.method_43057()-0.5)*0.21);
        }
    }

    @Inject(method = "tick", at = @At(value = "INVOKE", target = "net/minecraft/world/level/block/Block.getFriction()F", shift = At.Shift.AFTER))
    public void tick(CallbackInfo ci) {
        class_1542 itemEntity = (class_1542)(Object)this;
        class_1799 stack = itemEntity.method_6983();
        float f = 0.98F;
        if (stack.method_57825(DataComponentRegistry.LUBRICATION, 0) > 0) {
            if (itemEntity.method_24828()) {
                int lubrication = stack.method_57825(DataComponentRegistry.LUBRICATION, 0);
                // On the ground, friction comes from the block under the entity, scaled by the
                // same 0.98 as the default, and is then lubricated.
                f = itemEntity.method_37908().method_8320(this.method_23314()).method_26204().method_9499() * 0.98F;
                if (itemEntity.method_24828()) {
                    f = applyToFriction(f, lubrication);
                }
                itemEntity.method_18799(itemEntity.method_18798().method_18805(f * 1.2089, 0.98, f * 1.2089));
            } else {
                // Airborne lubricated stacks keep the flat 0.98, so horizontal speed is scaled by
                // about 1.185 and vertical by 0.98.
                itemEntity.method_18799(itemEntity.method_18798().method_18805(f * 1.2089, 0.98, f * 1.2089));
            }
        }
    }

    @Unique
    private static float calculateLubricationFactor(int lubrication) {
        if (lubrication <= 0) {
            return 0.0F;
        }
        return 1.0F - (float) Math.pow(0.75, lubrication + 6.228262518959627);
    }

    @Unique
    public float applyToFriction(float baseFriction, int lubrication) {
        // The factor is doubled here, so for lubrication 1 its value of about 0.875 gives 1 - 1.75
        // = -0.75, and a base of 0.588 becomes about 1.31.
        return 1F - (1F-baseFriction)*(1F-calculateLubricationFactor(lubrication)*2F);
    }

}
