/*
 * Hooks into LivingEntity to add the potato dimension's movement, equipment, void-fall, death-drop
 * and fall-landing behaviour. During travel, friction is rewritten for boots with a lubrication
 * component, and entities with the sticky effect count as climbing beside solid blocks. A
 * ServerPlayer that falls below the world in the potato dimension goes through a portal transition
 * built from PortalUtils and gets fresh toes boots. Wasteland water poisons entities, and kills
 * drop resin or coloured peels. The handlers keep no state of their own; they act on the host
 * entity through the casted `this` and the shadowed vanilla members.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.common.block.MashedPotatoBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoPortalBlock;
import com.obvelix.reimaginingpotatoes.common.entity.Toxifin;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoChestplateItem;
import com.obvelix.reimaginingpotatoes.common.item.ResinItem;
import com.obvelix.reimaginingpotatoes.common.util.PortalUtils;
import com.obvelix.reimaginingpotatoes.init.BiomeRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.EffectRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Vanilla's record of where the entity is climbing; the sticky-climb handler writes the
     * entity's own position here when it forces climbing.
     */
    @Shadow private Optional<BlockPos> lastClimbablePos = Optional.empty();

    @Shadow public abstract boolean shouldDropExperience();

    @Shadow protected abstract void playBlockFallSound();

    @Shadow protected abstract void playHurtSound(DamageSource damageSource);

    @Shadow protected abstract int decreaseAirSupply(int air);

    /**
     * Rewrites the first float stored into the local `p` in travel, which holds the friction of
     * the block below; the returned value is stored in its place.
     */
    @ModifyVariable(method = "travel", name = "p", ordinal = 0, at = @At("STORE"))
    private float travel(float original) {
        // Inside a mixin `this` is the LivingEntity instance at runtime, so the double cast
        // reaches its public API.
        LivingEntity entity = (LivingEntity) (Object) this;
        BlockPos blockpos = entity.getBlockPosBelowThatAffectsMyMovement();
        // When the boots apply, the result is rebuilt from this freshly read block friction rather
        // than from `original`.
        float p = entity.level().getBlockState(blockpos).getBlock().getFriction();

        ItemStack butteredBoots = entity.getItemBySlot(EquipmentSlot.FEET);
        // A missing component reads as 0, so only grounded entities whose feet stack has a
        // positive lubrication value are changed.
        if (entity.onGround() && butteredBoots.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0) > 0) {
            int lubrication = butteredBoots.getOrDefault(DataComponentRegistry.LUBRICATION.get(), 0);

            // Apply lubrication factor to friction
            p = applyToFriction(p, lubrication);
            return p;
        }
        // Airborne or unlubricated entities keep the vanilla value untouched.
        return original;
    }

    // Nonlinear Curve

    private float applyToFriction(float friction, int lubrication) {
        // Shrinks the gap to 1.0 by the lubrication factor, moving friction toward the slippery
        // end. Example: friction 0.6 with lubrication 1 gives a factor of about 0.875, so 1 - 0.4
        // * 0.125 = 0.95.
        return 1.0f - (1.0f - friction) * (1.0f - calculateLubricationFactor(lubrication));
    }

    /**
     * Returns 0 for zero or negative lubrication; otherwise a value in (0, 1) that rises toward 1
     * as lubrication grows, because the power of 0.75 keeps shrinking.
     */
    private static float calculateLubricationFactor(int lubrication) {
        if (lubrication <= 0) return 0.0f;
        float base = 0.75f;  // Controls curve steepness
        return 1 - (float) Math.pow(base, lubrication + 6.228262518959627);
    }

    /**
     * Runs before the vanilla equip logic; each time a player puts on the poisonous potato
     * chestplate, their current food level is stored on that stack. Other items and non-player
     * entities pass through unchanged.
     */
    @Inject(method = "onEquipItem", at = @At("HEAD"), cancellable = true)
    public void onEquipItem(EquipmentSlot pSlot, ItemStack pOldItem, ItemStack pNewItem, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        if (pNewItem.getItem() instanceof PoisonousPotatoChestplateItem chestItem && entity instanceof Player player){
            chestItem.setFoodData(pNewItem, player.getFoodData().getFoodLevel());
        }
    }

    @Inject(method = "onBelowWorld", at = @At("TAIL"), cancellable = true)
    protected void onBelowWorld(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Applies only in the potato dimension, and only to entities still in the world after the
        // vanilla below-world handling at this TAIL point.
        if (entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && !entity.isRemoved()){
            MinecraftServer server = entity.getServer();
            if (server != null) {
                ServerLevel overworld = server.getLevel(Level.OVERWORLD);
                if (overworld != null) {
                    // Only server players are moved. The overworld lookup serves only as a gate,
                    // since the transition's target comes from elsewhere.
                    if (entity instanceof ServerPlayer serverPlayer) {
                        removeAndSendPoem(serverPlayer);
                        // Replaces whatever was in the feet slot with a default pair of toes
                        // boots, whether or not the move succeeded.
                        serverPlayer.setItemSlot(EquipmentSlot.FEET, ItemRegistry.POISONOUS_POTA_TOES.get().getDefaultInstance());
                        ci.cancel();
                    }
                }
            }
            ci.cancel();
        }
    }

    /**
     * Moves a player through a potato-portal style transition. It builds or refreshes a
     * PortalProcessor at the player's position, then uses the potato level to find a
     * DimensionTransition through PortalUtils, and applies it only if every dimension-change check
     * passes.
     */
    @Unique
    public void removeAndSendPoem(ServerPlayer player) {

        Level level = player.level();
        // Riders, ridden entities and players that may not change dimensions in place are skipped
        // entirely.
        if (!(player.isPassenger() || player.isVehicle()) && player.canChangeDimensions(level, level)) {
            if (player.portalProcess == null) {
                if (BlockRegistry.POTATO_PORTAL.get() instanceof PotatoPortalBlock potatoPortalBlock) {
                    // The processor is keyed to the player's current block, so the potato portal
                    // block acts as the entry even though no portal exists there.
                    player.portalProcess = new PortalProcessor(potatoPortalBlock, player.blockPosition().immutable());
                }
            }
            // If the registered potato portal block is not a PotatoPortalBlock, no processor
            // exists and nothing happens.
            if (player.portalProcess == null) {return;}

            // Keeps the entry position at the player's current block on the server when a reused
            // processor points elsewhere.
            if (!level.isClientSide && !player.blockPosition().equals(player.portalProcess.getEntryPosition())) {
                player.portalProcess.updateEntryPosition(player.blockPosition().immutable());
            }

            MinecraftServer minecraftserver = level.getServer();
            if (minecraftserver == null){return;}

            // Transitions start only from the potato level or the overworld. These early returns
            // come before the profiler push, so push and pop stay paired.
            if (level.dimension() != DimensionRegistry.POTATO_LEVEL_KEY && level.dimension() != Level.OVERWORLD) {
                return;
            }

            level.getProfiler().push("portal");
            player.level().getBlockState(player.portalProcess.getEntryPosition().below()).is(BlockRegistry.PEDESTAL.get());
            ResourceKey<Level> resourcekey1 = DimensionRegistry.POTATO_LEVEL_KEY;

            ServerLevel serverlevel = minecraftserver.getLevel(resourcekey1);
            if (serverlevel != null && !player.isPassenger() && player.canChangeDimensions(level, serverlevel)) {
                // The cooldown is set as soon as the target level passes its checks, even if no
                // entry point is found afterwards.
                player.setPortalCooldown();
                DimensionTransition info = PortalUtils.findDimensionEntryPointFromVoidFall(player, serverlevel);
                if (info != null) {
                    ServerLevel newLevel = info.newLevel();
                    // The target level must be enabled, and it must either be the current
                    // dimension or one the player may enter.
                    if (level.getServer().isLevelEnabled(newLevel) && (newLevel.dimension() == level.dimension() || player.canChangeDimensions(level, newLevel))) {
                        player.changeDimension(info);
                        // Marks the player as mid-change right after the transition is applied.
                        player.isChangingDimension = true;
                    }
                }
            }
            level.getProfiler().pop();
        }
    }

    /**
     * Runs after the vanilla tick each tick, so the poison check repeats for as long as the
     * conditions hold.
     */
    @Inject(method = "baseTick", at = @At("TAIL"))
    public void baseTick(CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Toxifins are never poisoned by this water.
        if (entity instanceof Toxifin){return;}

        if (entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            if (entity.isInWaterOrRain() && entity.level().getBiome(entity.blockPosition()).is(BiomeRegistry.WASTELAND)) {
                // Poison is added only when none is active, so it is not refreshed every tick;
                // once the 40 ticks (2 seconds) run out, the next tick in water applies it again.
                if (entity.getEffect(MobEffects.POISON) == null) {
                    applyPoisonFromWaterContact(entity);
                }
            }
        }
    }

    /**
     * Runs before vanilla death handling, adding drops without cancelling anything.
     */
    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    public void die(DamageSource damageSource, CallbackInfo ci) {
        LivingEntity victim = (LivingEntity) (Object) this;
        Entity killer = damageSource.getEntity();
        Level level = victim.level();

        // Only Toxifins killed by a player roll the 37% resin drop.
        if (victim.getType() == EntityRegistry.TOXIFIN.get() && killer instanceof Player){
            float chance = 0.37f;
            if (level.random.nextFloat() < chance) {
                ItemStack resin = new ItemStack(ItemRegistry.TOXIC_RESIN.get());
                if (resin.getItem() instanceof ResinItem resinItem){
                    // q is 'c' on 90% of drops and 'j' on the rest, while i is always 'f'; both
                    // are written onto the stack through the ResinItem helpers.
                    char q = level.random.nextFloat() < 0.90f ? 'c' : 'j';
                    char i = 'f';
                    resinItem.writeResinDataQ(resin, q);
                    resinItem.writeResinDataI(resin, i);
                }
                // The drop spawns at the victim's position in the killer's level.
                ItemEntity itemEntity = new ItemEntity(killer.level(), victim.getX(), victim.getY(), victim.getZ(), resin);
                killer.level().addFreshEntity(itemEntity);
            }
        }

        // Peel drops need the potato dimension and a living killer; any other death returns here.
        if (!victim.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) || !(killer instanceof LivingEntity livingKiller)){return;}
        // The killer must hold the potato peeler in the main hand, and the victim must be one of
        // the listed types.
        if (livingKiller.getMainHandItem().is(ItemRegistry.POTATO_PEELER.get()) && isPotatoed(victim)){
            peelsDrop(livingKiller, victim);
        }
    }

    /**
     * These eight types must stay identical to the keys in peelsDrop, because the colour lookup
     * there has no entry for any other type.
     */
    private boolean isPotatoed(Entity entity) {
        EntityType<?> entityType = entity.getType(); // entity type
        return entityType.equals(EntityType.PIG) ||
                entityType.equals(EntityType.CHICKEN) ||
                entityType.equals(EntityType.STRAY) ||
                entityType.equals(EntityType.SPIDER) ||
                entityType.equals(EntityType.SKELETON) ||
                entityType.equals(EntityType.COW) ||
                entityType.equals(EntityType.BEE) ||
                entityType.equals(EntityType.CREEPER);
    }

    /**
     * Maps the victim's type to a dye colour, then spawns the peel item registered for that colour
     * at the victim's position.
     */
    private void peelsDrop(LivingEntity killer, LivingEntity victim) {
        DyeColor color = null;
        EntityType<?> entityType = victim.getType(); // entity type

        // The map is rebuilt on every call; it is local and never shared.
        Map<EntityType<?>, DyeColor> entityTypeColorMap = new HashMap<>();
        entityTypeColorMap.put(EntityType.PIG, DyeColor.PINK);
        entityTypeColorMap.put(EntityType.CHICKEN, DyeColor.WHITE);
        entityTypeColorMap.put(EntityType.STRAY, DyeColor.LIGHT_BLUE);
        entityTypeColorMap.put(EntityType.SPIDER, DyeColor.GRAY);
        entityTypeColorMap.put(EntityType.SKELETON, DyeColor.LIGHT_GRAY);
        entityTypeColorMap.put(EntityType.CREEPER, DyeColor.GREEN);
        entityTypeColorMap.put(EntityType.COW, DyeColor.BROWN);
        entityTypeColorMap.put(EntityType.BEE, DyeColor.BLACK);
        color = entityTypeColorMap.get(entityType);
        // Bees give black or yellow peels with even odds, using the killer's random source.
        if (color == DyeColor.BLACK){
            if (killer.getRandom().nextBoolean()) color = DyeColor.YELLOW;
        }

        // Look up the peel item matching the color
        ItemStack stack = ItemRegistry.POTATO_PEELS_MAP.get(color).get().getDefaultInstance();
        ItemEntity itemEntity = new ItemEntity(killer.level(), victim.getX(), victim.getY(), victim.getZ(), stack);
        killer.level().addFreshEntity(itemEntity);

    }

    /**
     * Runs before vanilla climbable detection. Setting a return value cancels the vanilla check,
     * and when nothing is set, vanilla decides as usual.
     */
    @Inject(method = "onClimbable", at = @At("HEAD"), cancellable = true)
    public void reimaginingpotatoes$isClimbing(CallbackInfoReturnable ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // Spectators are left to vanilla.
        if (entity.isSpectator()) {
        } else {
            BlockPos blockpos = entity.blockPosition();

            // Without the sticky effect, vanilla climbing rules apply.
            if (entity.hasEffect(EffectRegistry.STICKY.getHolder().get())) {
                for(Direction direction : Direction.Plane.HORIZONTAL){
                    BlockPos blockpos2 = blockpos.relative(direction);
                    BlockState blockstate2 = entity.level().getBlockState(blockpos2);
                    // Any horizontal neighbour at foot level with a non-empty collision shape
                    // counts as a wall to stick to; later matches just set the same values again.
                    if (!blockstate2.getCollisionShape(entity.level(), blockpos2).isEmpty()) {
                        // The entity's own block, not the wall, is recorded as the climbable spot.
                        this.lastClimbablePos = Optional.of(blockpos);
                        ci.setReturnValue(true);
                    }
                }
            }
        }
    }

    /**
     * Runs before vanilla fall-damage handling, so zeroing fallDistance here removes the damage
     * vanilla would compute.
     */
    @Inject(method = "checkFallDamage", at = @At("HEAD"))
    protected void reimaginingpotatoes$fall(double pY, boolean pOnGround, BlockState pState, BlockPos pPos, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        ItemStack itemStack = entity.getItemBySlot(EquipmentSlot.FEET);
        // Triggers only on landing from more than 3 blocks while the feet slot holds the toes
        // boots. Example: a 13-block fall passes 10 to the handler.
        if (pOnGround && entity.fallDistance > 3.0f && itemStack.getItem().equals(ItemRegistry.POISONOUS_POTA_TOES.get())){
            this.onFallWithPotatoBoots(itemStack, entity.fallDistance - 3.0f, entity);
            entity.fallDistance = 0.0f;
        }
    }


    /**
     * Applies 40 ticks of poison.
     */
    @Unique
    protected void applyPoisonFromWaterContact(LivingEntity entity) {
        entity.addEffect(new MobEffectInstance(MobEffects.POISON, 40));
    }

    /**
     * Turns a landing into a spread of mashed potato whose size grows with the fall.
     */
    @Unique
    private void onFallWithPotatoBoots(ItemStack itemStack, float fallDistance, LivingEntity livingEntity) {
        // f is the fall distance as a fraction of 50, clamped to [0, 1]; falls of 50 or more give
        // the largest spread.
        float f = Mth.clamp(Mth.inverseLerp(fallDistance, 0.0f, 50.0f), 0.0f, 1.0f);
        Level level = livingEntity.level();
        if (!level.isClientSide()) {
            if (livingEntity instanceof Player player) {
                player.awardStat(Stats.ITEM_BROKEN.get(itemStack.getItem()));
                // The broken-item stat is awarded to every player, but the boots are used up only
                // outside creative (instabuild).
                if (!player.getAbilities().instabuild){
                    livingEntity.onEquippedItemBroken(livingEntity.getItemBySlot(EquipmentSlot.FEET).getItem(), EquipmentSlot.FEET);
                    itemStack.shrink(1);
                }
            }
            BlockPos blockPos = livingEntity.blockPosition();
            // The landing block always gets one layer first.
            placeMashedPotato(livingEntity, level, blockPos, 1);

            // Radius i and count j grow with f. Example: fall distance 10 gives f = 0.2, i =
            // (int)1.8 = 1 and j = (int)16.8 = 16 extra spots.
            int i = (int)Mth.lerp(f, 1.0f, 5.0f);
            int j = (int)Mth.lerp(f, 1.0f, 80.0f);
            for (int k = 0; k < j; k++) {
                // Each spot lies within ±i on x and z, and its y offset of nextInt(2) - nextInt(2)
                // falls in -1..1.
                BlockPos blockpos1 = blockPos.offset(livingEntity.level().random.nextInt(i * 2 + 1) - i, livingEntity.level().random.nextInt(2) - livingEntity.level().random.nextInt(2), livingEntity.level().random.nextInt(i * 2 + 1) - i);
                this.placeMashedPotato(livingEntity, level, blockpos1, 1);
            }
            ((ServerLevel)livingEntity.level()).sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, BlockRegistry.POISONOUS_MASHED_POTATO.get().defaultBlockState()), livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(), 200, 1.0, 0.0, 1.0, 0.3f);
        }
        // The sounds play on both sides, outside the server-only branch.
        livingEntity.playSound(SoundEvents.SLIME_SQUISH, 1.0f, 1.0f);
        livingEntity.playSound(SoundEvents.SLIME_BLOCK_FALL, 1.0f, 1.0f);
    }

    /**
     * Adds layers of poisonous mashed potato at one position and gives up quietly if the spot is
     * protected, not replaceable, too full, or cannot support the block.
     */
    private void placeMashedPotato(LivingEntity livingEntity, Level level, BlockPos blockPos, int layers) {
        if (livingEntity instanceof Player player){
            // Players may only change blocks they are allowed to interact with.
            if (!level.mayInteract(player, blockPos)){
                return;
            }
        }
        BlockState blockstate = level.getBlockState(blockPos);
        if (!blockstate.canBeReplaced()) {
            return;
        }
        // Existing mashed potato adds its layers, so repeated hits on one spot build it up.
        if (blockstate.is(BlockRegistry.POISONOUS_MASHED_POTATO.get())){
            layers += blockstate.getValue(MashedPotatoBlock.LAYERS);
        }
        // Totals above 8 are dropped rather than capped. Example: 8 existing layers plus 1 gives 9
        // and nothing changes.
        if (layers > 8){
            return;
        }
        BlockState blockstate1 = BlockRegistry.POISONOUS_MASHED_POTATO.get().defaultBlockState().setValue(MashedPotatoBlock.LAYERS, layers);
        if (blockstate1.canSurvive(level, blockPos)){
            if (!blockstate.is(BlockRegistry.POISONOUS_MASHED_POTATO.get())) {
                // Other replaceable blocks are broken with drops before being replaced, while
                // existing mashed potato is overwritten in place so its layers stack.
                level.destroyBlock(blockPos, true, livingEntity);
            }
            level.setBlockAndUpdate(blockPos, blockstate1);
        }
    }


}
