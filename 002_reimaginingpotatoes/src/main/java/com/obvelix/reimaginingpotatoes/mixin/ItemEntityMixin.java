/*
 * Reworks dropped potato items. Lava damage turns a heatable potato stack into hot potatoes, one
 * per entity. Hot potatoes jitter while moving in lava. Stacks carrying a positive lubrication
 * value get their own friction applied each tick, and slide further the higher the value.
 */
package com.obvelix.reimaginingpotatoes.mixin;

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
	/**
	 * Shadowed vanilla lookup of the block whose friction governs this item's movement.
	 */
	@Shadow
	protected BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return null;
	}

	@Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
	public void hurt(DamageSource damageSource, float f, CallbackInfoReturnable<Boolean> ci) {
		ItemEntity itemEntity = (ItemEntity) (Object) this;
		ItemStack itemStack = itemEntity.getItem();
		if (itemStack.is(TagUtils.HEATABLE_POTATOS)) {
			if (damageSource.is(DamageTypes.LAVA)) {
				itemEntity.setItem(ItemRegistry.HOT_POTATO.get().getDefaultInstance());
				// itemStack still holds the original stack, so a stack of 5 becomes this entity
				// plus 4 copies, each set to count 1.
				for (int i = 0; i < itemStack.getCount() - 1; i++) {
					ItemEntity newEntity = new ItemEntity(itemEntity);
					newEntity.getItem().setCount(1);
					newEntity.level().addFreshEntity(newEntity);
				}

				// Returning true cancels the vanilla damage handling for this entity.
				ci.setReturnValue(true);
			}
		}
	}

	@Inject(method = "setUnderLavaMovement", at = @At("TAIL"), cancellable = true)
	private void $setUnderLavaMovement(CallbackInfo ci) {
		ItemEntity itemEntity = (ItemEntity) (Object) this;
		if (itemEntity.getItem().is(ItemRegistry.HOT_POTATO.get())) {
			Vec3 vec3 = itemEntity.getDeltaMovement();
			// Applied after each vanilla lava step: up to ±0.105 on X and Z, and up to 0.1337
			// upward.
			itemEntity.setDeltaMovement(vec3.x + (itemEntity.level().random.nextFloat() - 0.5) * 0.21, vec3.y + itemEntity.level().random.nextFloat() * 0.1337, vec3.z + (itemEntity.level().random.nextFloat() - 0.5) * 0.21);
		}
	}

	@Inject(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;getFriction(Lnet/minecraft/world/level/LevelReader;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/entity/Entity;)F", shift = At.Shift.AFTER), remap = false)
	public void tick(CallbackInfo ci) {
		ItemEntity itemEntity = (ItemEntity) (Object) this;
		ItemStack itemStack = itemEntity.getItem();

		float f = 0.98F;
		// Unlubricated stacks keep vanilla motion. For lubricated ones, f stays 0.98 in the air;
		// on the ground it starts from the block's friction times 0.98.
		if (itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0) > 0) {
			if (itemEntity.onGround()) {
				int lubrication = itemStack.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0);
				f = itemEntity.level().getBlockState(this.getBlockPosBelowThatAffectsMyMovement()).getBlock().getFriction() * 0.98F;
				if (itemEntity.onGround()) {
					f = applyToFriction(f, lubrication);
				}
			}
			// Horizontal motion is scaled by f × 1.2089 and vertical motion by 0.98.
			itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().multiply(f * 1.2089, 0.98, f * 1.2089));
		}
	}

	@Unique
	private static float calculateLubricationFactor(int lubrication) {
		if (lubrication <= 0) return 0.0F;
		// Zero or negative lubrication gives 0. Lubrication 1 gives about 1 − 0.125 = 0.875, and
		// the factor rises toward 1 as lubrication grows.
		return 1.0F - (float) Math.pow(0.75, 6.228262518959627 + lubrication);
	}

	@Unique
	public float applyToFriction(float baseFriction, int lubrication) {
		float reduction = calculateLubricationFactor(lubrication) * 2.0F;
		// The reduction is twice the factor. Lubrication 1 gives 1.75, so a ground friction of
		// 0.588 becomes 1 − 0.412 × (−0.75) ≈ 1.309.
		return 1.0F - (1.0F - baseFriction) * (1.0F - reduction);
	}

}
