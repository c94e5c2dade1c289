/*
 * Makes dropped potatoes react to lava and lets lubricated items slide. A stack in the
 * heatable-potato tag that takes lava damage turns into hot potatoes, one per original item,
 * instead of burning. Hot potatoes get random pushes while under lava. Each tick, a lubricated
 * stack has its velocity rescaled by a friction that its lubrication level lowers.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.util.TagUtils;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public class ItemEntityMixin {
    @Shadow protected BlockPos getBlockPosBelowThatAffectsMyMovement() {
        return null;
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    public void hurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        ItemEntity itemEntity = (ItemEntity) ((Object) this);
        ItemStack itemStack = itemEntity.getItem();
        // The original entity becomes one hot potato. The loop adds count − 1 more single hot
        // potatoes, using the count of the original stack still held in itemStack. For example, 5
        // potatoes become 5 hot-potato entities.
        if (itemStack.is(TagUtils.HEATABLE_POTATOS) && pSource.is(DamageTypes.LAVA)) {
            itemEntity.setItem(ItemRegistry.HOT_POTATO.getDefaultInstance());

            for(int i = 0; i < itemStack.getCount() - 1; ++i) {
                ItemEntity hotPotato = new ItemEntity(itemEntity);
                hotPotato.getItem().setCount(1);
                hotPotato.level().addFreshEntity(hotPotato);
            }

            // Returning true skips vanilla's hurt, so the lava never destroys the converted
            // entity.
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "setUnderLavaMovement", at = @At("TAIL"), cancellable = true)
    private void setUnderLavaMovement(CallbackInfo ci) {
        ItemEntity instance = (ItemEntity) ((Object) this);
        if (instance.getItem().is(ItemRegistry.HOT_POTATO)) {
            Vec3 vec3 = instance.getDeltaMovement();
            // Each call adds up to ±0.105 on x and z, and between 0 and 0.1337 upward.
            instance.setDeltaMovement(vec3.x + (instance.level().random.nextFloat() - 0.5F) * 0.21, vec3.y + instance.level().random.nextFloat() * 0.1337, vec3.z + (instance.level().random.nextFloat() - 0.5F) * 0.21);
        }
    }

    /**
     * Runs once a tick, at the second onGround call, where the moving item reads the ground for
     * its friction.
     */
    @Inject(method = "tick", at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/item/ItemEntity;onGround()Z", ordinal = 1))
    public void tick(CallbackInfo ci) {
        ItemEntity itemEntity = (ItemEntity) ((Object) this);
        ItemStack itemStack = itemEntity.getItem();

        float friction = 0.98F;
        // Only lubricated stacks are changed; in the air friction stays 0.98, so horizontal speed is
        // scaled by 0.98 × 1.2089 ≈ 1.185.
        if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 0) {
            if (itemEntity.onGround()) {
                int lubrication = itemStack.getOrDefault(DataComponentRegistry.LUBRICATION, 0);
                // The ground friction is the block's friction × 0.98; for a block with friction
                // 0.6 that is 0.588, before lubrication lowers it further.
                friction = itemEntity.level().getBlockState(this.getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.98F;
                if (itemEntity.onGround()) {
                    friction = this.applyToFriction(friction, lubrication);
                }
            }

            // Vertical speed is always scaled by 0.98 here, whatever the lubrication.
            itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().multiply(friction * 1.2089, 0.98, friction * 1.2089));
        }
    }

    @Unique
    private static float calculateLubricationFactor(int lubrication) {
        // Returns 0 for levels of 0 or below, and rises toward 1 as the level grows. Level 1 gives
        // 1 − 0.75^7.228 ≈ 0.875, and level 2 gives about 0.906.
        return lubrication <= 0 ? 0.0F : 1.0F - (float)Math.pow(0.75F, lubrication + 6.228262518959627);
    }

    @Unique
    public float applyToFriction(float friction, int lubrication) {
        // With friction 0.588 and lubrication 1: 1 − 0.412 × (1 − 1.75) ≈ 1.309. The tick step
        // then multiplies x and z by about 1.309 × 1.2089 ≈ 1.58.
        return 1.0F - (1.0F - friction) * (1.0F - calculateLubricationFactor(lubrication) * 2.0F);
    }
}
