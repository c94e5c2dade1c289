/*
 * Adds peeling and sticky footprints to entities, plus a helper that throws items out of a living
 * entity. Right-clicking a living entity that wears the poisonous potato chestplate, while holding
 * the potato peeler, plays a peel sound. On the server the same click also awards stats and
 * advancement triggers, damages the chestplate by one and throws eight peels from the entity
 * through drop. A living entity with the sticky effect leaves footstep particles as it moves.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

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

    @Shadow public abstract boolean equals(Object obj);

    @Shadow public abstract void tick();

    @Shadow public abstract InteractionResult interact(Player player, InteractionHand interactionHand);

    /**
     * Shadow of the entity's yaw, passed as the first velocity argument of the footstep particle.
     */
    @Shadow private float yRot;

    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    public void interact(Player player, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> cir) {
        Entity entity = (Entity) ((Object) this);
        if (entity instanceof LivingEntity livingEntity) {
            ItemStack itemStack;
            // The chest slot is read only after the peeler test passes, and the stack is kept for
            // the damage step below.
            if (player.getItemInHand(interactionHand).is(ItemRegistry.POTATO_PEELER) && (itemStack = livingEntity.getItemBySlot(EquipmentSlot.CHEST)).is(ItemRegistry.POISONOUS_POTATO_CHESTPLATE)) {
                PotatoPeelerItem.playPeelSound(player.level(), livingEntity);
                if (!livingEntity.level().isClientSide) {
                    // The peeled entity gets the stat, and the trigger if it is a server player.
                    // Separately, the peeling player gets the peel-armor trigger.
                    if (livingEntity instanceof Player peeledPlayer) {
                        peeledPlayer.awardStat(StatsRegistry.GET_PEELED);
                        if (peeledPlayer instanceof ServerPlayer serverPlayer) {
                            CriteriaTriggersRegistry.GET_PEELED.trigger(serverPlayer);
                        }
                    }

                    if (player instanceof ServerPlayer serverPlayer) {
                        CriteriaTriggersRegistry.PEEL_POTATO_ARMOR.trigger(serverPlayer);
                    }

                    // Takes one point of durability, reported against the chest slot so a break is
                    // tied to that slot.
                    itemStack.hurtAndBreak(1, livingEntity, EquipmentSlot.CHEST);
                    Item peel = PoisonousPotatoChestplateItem.getPeelItem();

                    // Eight separate single peels, each flung in a random direction, with no
                    // thrower set.
                    for(int i = 0; i < 8; ++i) {
                        this.drop(livingEntity, new ItemStack(peel, 1), true, false);
                    }

                    livingEntity.gameEvent(GameEvent.ENTITY_INTERACT, player);
                    cir.setReturnValue(InteractionResult.SUCCESS);
                    return;
                }

                // Reached only on the client side, where the click is reported as consumed without
                // any of the server-side effects.
                cir.setReturnValue(InteractionResult.CONSUME);
            }
        }
    }

    @Inject(method = "move", at = @At(value = "INVOKE",target = "Lnet/minecraft/world/entity/Entity;nextStep()F"))
    public void reimaginingpotatoes$move(MoverType pType, Vec3 pPos, CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;
        // Footprints need the sticky effect and a living entity that is not in water or lava and
        // is not a spectator.
        if (entity instanceof LivingEntity livingEntity && (livingEntity.hasEffect(EffectRegistry.STICKY) && !(livingEntity.isInWater() || livingEntity.isSpectator() || livingEntity.isInLava() || !livingEntity.isAlive()))) {
            livingEntity.level().addParticle(ParticleRegistry.FOOTSTEP, livingEntity.getX(), livingEntity.getY() + 0.001, livingEntity.getZ(), this.yRot, 0.0, 0.0);
        }
    }

    /**
     * Creates an item entity 0.3 below the given entity's eye height, with a 40-tick pickup delay.
     * It returns null for an empty stack and otherwise returns the new item entity. The randomly
     * flag picks a scattered throw or a throw aimed along the entity's look direction.
     */
    @Unique
    @Nullable
    public ItemEntity drop(LivingEntity livingEntity, ItemStack itemStack, boolean randomly, boolean hasThrower) {
        if (itemStack.isEmpty()) {
            return null;
        } else {
            if (livingEntity.level().isClientSide) {
                livingEntity.swing(InteractionHand.MAIN_HAND);
            }

            double eyeY = livingEntity.getEyeY() - 0.3F;
            ItemEntity itemEntity = new ItemEntity(livingEntity.level(), livingEntity.getX(), eyeY, livingEntity.getZ(), itemStack);
            itemEntity.setPickUpDelay(40);
            if (hasThrower) {
                itemEntity.setThrower(livingEntity);
            }

            // Scattered throw: a horizontal speed between 0 and 0.5 in a random direction, plus
            // 0.2 upward. For example, angle 0 sends the item straight toward +z.
            if (randomly) {
                float speed = livingEntity.level().random.nextFloat() * 0.5F;
                float angle = livingEntity.level().random.nextFloat() * ((float)Math.PI * 2F);
                itemEntity.setDeltaMovement(-Mth.sin(angle) * speed, 0.2F, Mth.cos(angle) * speed);
            } else {
                // Aimed throw: 0.3 along the look vector, built from pitch and yaw, plus a random
                // horizontal jitter of up to 0.02 and an upward push of 0.1 ± 0.1. For example,
                // pitch 0 and yaw 0 give about (0, 0.1, 0.3).
                float speed = 0.3F;
                float sinPitch = Mth.sin(livingEntity.getXRot() * ((float)Math.PI / 180F));
                float cosPitch = Mth.cos(livingEntity.getXRot() * ((float)Math.PI / 180F));
                float sinYaw = Mth.sin(livingEntity.getYRot() * ((float)Math.PI / 180F));
                float cosYaw = Mth.cos(livingEntity.getYRot() * ((float)Math.PI / 180F));
                float jitterAngle = livingEntity.level().random.nextFloat() * ((float)Math.PI * 2F);
                float jitter = 0.02F * livingEntity.level().random.nextFloat();
                itemEntity.setDeltaMovement(-sinYaw * cosPitch * speed + Math.cos(jitterAngle) * jitter, -sinPitch * speed + 0.1F + (livingEntity.level().random.nextFloat() - livingEntity.level().random.nextFloat()) * 0.1F, cosYaw * cosPitch * speed + Math.sin(jitterAngle) * jitter);
            }

            // The item is spawned on the server only.
            if (!livingEntity.level().isClientSide) {
                livingEntity.level().addFreshEntity(itemEntity);
            }

            // The entity is returned on the client too, even though it is never added to the level
            // there.
            return itemEntity;
        }
    }
}
