/*
 * Adds two behaviours to every entity, plus a drop helper. When a player uses the potato peeler on
 * a living entity wearing the poisonous potato chestplate, a peel sound plays. On the server it
 * also awards the stat and advancement triggers, wears the chestplate by one point and scatters
 * eight peel items around the target. During movement, living entities under the sticky effect
 * leave footstep particles.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoChestplateItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.EffectRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.ParticleRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
	@Shadow
	public abstract boolean equals(Object object);

	@Shadow
	public abstract void tick();

	/**
	 * Shadowed yaw of this entity, passed to the footstep particle.
	 */
	@Shadow
	private float yRot;

	@Shadow
	public abstract InteractionResult interact(Player player, InteractionHand hand);

	@Inject(method = "interact", at = @At("HEAD"), cancellable = true)
	public void interact(Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> ci) {
		Entity entity = (Entity) (Object) this;
		// Entities that are not living, any other held item or any other chest item fall through
		// to vanilla interact.
		if (entity instanceof LivingEntity livingEntity) {
			ItemStack playerItem = player.getItemInHand(interactionHand);
			if (playerItem.is(ItemRegistry.POTATO_PEELER.get())) {
				ItemStack livingItem = livingEntity.getItemBySlot(EquipmentSlot.CHEST);
				if (livingItem.is(ItemRegistry.POISONOUS_POTATO_CHESTPLATE.get())) {
					PotatoPeelerItem.playPeelSound(player.level(), livingEntity);
					// The sound plays on both sides; everything from here to the return runs only
					// on the server.
					if (!livingEntity.level().isClientSide) {
						// The stat and GET_PEELED go to the wearer when it is a player, while
						// PEEL_POTATO_ARMOR goes to the player holding the peeler.
						if (livingEntity instanceof Player livingPlayer) {
							livingPlayer.awardStat(StatsRegistry.GET_PEELED.get());
							if (livingPlayer instanceof ServerPlayer serverPlayer) {
								CriteriaTriggersRegistry.GET_PEELED.get().trigger(serverPlayer);
							}
						}
						if (player instanceof ServerPlayer serverPlayer) {
							CriteriaTriggersRegistry.PEEL_POTATO_ARMOR.get().trigger(serverPlayer);
						}
						livingItem.hurtAndBreak(1, livingEntity, EquipmentSlot.CHEST);
						Item peel = PoisonousPotatoChestplateItem.getPeelItem();
						// Each peel is a separate one-item stack, thrown in a random direction
						// with no thrower recorded.
						for (int i = 0; i < 8; ++i)
							drop(livingEntity, new ItemStack(peel, 1), true, false);
						livingEntity.gameEvent(GameEvent.ENTITY_INTERACT, player);
						ci.setReturnValue(InteractionResult.SUCCESS);
						return;
					}
					// The client only reports CONSUME and spawns nothing.
					ci.setReturnValue(InteractionResult.CONSUME);
				}
			}
		}
	}

	/**
	 * Runs inside move, just before nextStep is called.
	 */
	@Inject(method = "move", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;nextStep()F"))
	public void reimaginingpotatoes$move(MoverType moverType, Vec3 pos, CallbackInfo ci) {
		Entity entity = (Entity) (Object) this;
		// Particles need a living entity that has the sticky effect, is alive, is not a spectator
		// and is in neither water nor lava. The 0.001 offset lifts them just above the entity's
		// feet.
		if (entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(EffectRegistry.STICKY.getHolder().get()) && !livingEntity.isInWater() && !livingEntity.isSpectator() && !livingEntity.isInLava() && livingEntity.isAlive()) {
			livingEntity.level().addParticle(ParticleRegistry.FOOTSTEP.get(), livingEntity.getX(), livingEntity.getY() + 0.001, livingEntity.getZ(), yRot, 0, 0);
		}
	}

	/**
	 * randomly scatters the drop in a random direction, and hasThrower records the entity as
	 * thrower. An empty stack gives null and spawns nothing.
	 */
	@Unique
	@Nullable
	public ItemEntity drop(LivingEntity livingEntity, ItemStack itemStack, boolean randomly, boolean hasThrower) {
		if (itemStack.isEmpty()) {
			return null;
		} else {
			// On the client the main hand swings, and an item entity is still built and returned
			// but never added to the level.
			if (livingEntity.level().isClientSide) {
				livingEntity.swing(InteractionHand.MAIN_HAND);
			}
			// The item spawns 0.3 below eye height and cannot be picked up for 40 ticks.
			double d = livingEntity.getEyeY() - 0.30000001192092896;
			ItemEntity itemEntity = new ItemEntity(livingEntity.level(), livingEntity.getX(), d, livingEntity.getZ(), itemStack);
			itemEntity.setPickUpDelay(40);
			if (hasThrower) {
				itemEntity.setThrower(livingEntity);
			}

			if (randomly) {
				// Random throw: speed f in [0, 0.5) at angle g in [0, 2π) on the horizontal plane,
				// with 0.2 upward. For example, g = π/2 and f = 0.4 give about (-0.4, 0.2, 0).
				float f = livingEntity.level().random.nextFloat() * 0.5F;
				float g = livingEntity.level().random.nextFloat() * 6.2831855F;
				itemEntity.setDeltaMovement(-Mth.sin(g) * f, 0.20000000298023224, Mth.cos(g) * f);
			} else {
				// Aimed throw: 0.3 along the look direction, built from pitch and yaw in radians,
				// plus 0.1 extra lift. Jitter adds up to 0.02 sideways and ±0.1 vertically. Pitch
				// 0 and yaw 0 give about (0, 0.1, 0.3).
				float f = 0.3F;
				float g = Mth.sin(livingEntity.getXRot() * 0.017453292F);
				float h = Mth.cos(livingEntity.getXRot() * 0.017453292F);
				float i = Mth.sin(livingEntity.getYRot() * 0.017453292F);
				float j = Mth.cos(livingEntity.getYRot() * 0.017453292F);
				float k = livingEntity.level().random.nextFloat() * 6.2831855F;
				float l = 0.02F * livingEntity.level().random.nextFloat();
				itemEntity.setDeltaMovement(-i * h * 0.3F + Math.cos(k) * (double) l, -g * 0.3F + 0.1F + (livingEntity.level().random.nextFloat() - livingEntity.level().random.nextFloat()) * 0.1F, j * h * 0.3F + Math.sin(k) * (double) l);
			}

			// The item is spawned on the server only.
			if (!livingEntity.level().isClientSide) {
				livingEntity.level().addFreshEntity(itemEntity);
			}

			return itemEntity;
		}
	}
}
