/*
 * Extends every living entity through Mixin injections into LivingEntity, covering the potato
 * dimension and the mod's gear. In travel, ground friction under lubricated boots is rewritten.
 * Equipping the poisonous chestplate records the player's food level. In the potato dimension a
 * fall below the world is cancelled, and server players are routed through a portal processor to a
 * void-fall entry point. Entities in water or rain in the wasteland biome are poisoned, deaths can
 * drop resin or coloured peels, the sticky effect turns walls into climbables, and hard landings
 * in potato boots break them and scatter poisonous mashed potato.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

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
     * Base of the exponential in calculateLubricationFactor; because it is below 1, the factor
     * approaches 1 as lubrication grows.
     */
    @Unique
    private static final float SLOW_FALL_FACTOR = 0.75f;

    /**
     * Replaces the first float local named p stored in travel, which is the block friction used
     * for ground movement. The value is recomputed only when the entity is on the ground and its
     * feet item has a positive lubrication component; otherwise the stored value passes through
     * unchanged.
     */
    @ModifyVariable(method = "travel", at = @At(value = "STORE"), ordinal = 0, name = "p")
    private float travel(float original) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        BlockPos blockPos = livingEntity.getBlockPosBelowThatAffectsMyMovement();
        // Friction is read again from the block below rather than taken from the original, so the
        // lubrication blend always starts from the raw block friction.
        float p = livingEntity.level().getBlockState(blockPos).getBlock().getFriction();
        ItemStack butteredBoots = livingEntity.getItemBySlot(EquipmentSlot.FEET);
        if (livingEntity.onGround() && butteredBoots.getOrDefault(DataComponentRegistry.LUBRICATION, 0) > 0) {
            int lubrication = butteredBoots.getOrDefault(DataComponentRegistry.LUBRICATION, 0);
            return applyToFriction(p, lubrication);
        }
        return original;
    }
    /**
     * Moves friction toward 1 by shrinking its gap to 1. With friction 0.6 and a factor of 0.5,
     * the gap of 0.4 halves to 0.2 and the result is 0.8. A factor of 0 leaves friction unchanged.
     */
    private float applyToFriction(float friction, int lubrication) {
        return 1.0F - (1.0F - friction) * (1.0F - calculateLubricationFactor(lubrication));
    }
    /**
     * Returns 1 minus SLOW_FALL_FACTOR raised to lubrication plus a fixed offset, so the factor
     * stays below 1 and rises with each lubrication level. Zero or negative lubrication yields 0,
     * which leaves friction untouched.
     */
    private static float calculateLubricationFactor(int lubrication) {
        if (lubrication <= 0) {
            return 0.0f;
        }
        return 1.0f - (float) Math.pow(SLOW_FALL_FACTOR, lubrication + 6.228262518959627);
    }
    /**
     * Runs before the vanilla equip logic and stamps a newly equipped poisonous potato chestplate
     * with the wearing player's current food level. Other items and non-player entities are
     * ignored, and nothing is cancelled.
     */
    @Inject(method = "onEquipItem", at = @At("HEAD"), cancellable = true)
    public void onEquipItem(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem, CallbackInfo ci) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (newItem.getItem() instanceof PoisonousPotatoChestplateItem chestplateItem && livingEntity instanceof Player player) {
            chestplateItem.setFoodData(newItem, player.getFoodData().getFoodLevel());
        }
    }
    /**
     * Runs after vanilla handles a fall below the world. For an entity in the potato dimension
     * that is still present, the call is cancelled. Server players are also sent through
     * removeAndSendPoem, provided the server and its overworld level are available.
     */
    @Inject(method = "onBelowWorld", at = @At(value = "TAIL"), cancellable = true)
    protected void onBelowWorld(CallbackInfo ci) {
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && !livingEntity.isRemoved()) {
            MinecraftServer minecraftServer = livingEntity.getServer();
            ServerLevel serverLevel;
            if (minecraftServer != null && (serverLevel = minecraftServer.getLevel(Level.OVERWORLD)) != null && livingEntity instanceof ServerPlayer serverPlayer) {
                removeAndSendPoem(serverPlayer);
                ci.cancel();
            }
            ci.cancel();
        }
    }
    @Shadow
    public abstract boolean shouldDropExperience();

    @Shadow
    protected abstract void playBlockFallSound();

    @Shadow
    protected abstract void playHurtSound(DamageSource damageSource);

    @Shadow
    protected abstract int decreaseAirSupply(int air);
    /**
     * Moves a server player out of the void into the potato dimension and equips poisonous
     * pota-toes on the way. Riders and ridden players are skipped. If no portal processor exists,
     * one tied to the potato portal block is created at the player's position. The transition is
     * attempted only from the potato dimension or the overworld.
     */
    public void removeAndSendPoem(ServerPlayer serverPlayer) {
        Level level = serverPlayer.level();
        if (!serverPlayer.isPassenger() && !serverPlayer.isVehicle() && serverPlayer.canChangeDimensions(level, level)) {
            // Only a PotatoPortalBlock instance can seed the processor; if the registered block is
            // another type and no processor exists, the null check below returns.
            if (serverPlayer.portalProcess == null && BlockRegistry.POTATO_PORTAL instanceof PotatoPortalBlock potatoPortalBlock) {
                serverPlayer.portalProcess = new PortalProcessor(potatoPortalBlock, serverPlayer.blockPosition().immutable());
            }

            if (serverPlayer.portalProcess == null) {
                return;
            }

            // Keeps the processor's entry position on the player's current block, so later lookups
            // use where the player actually is.
            if (!level.isClientSide && !serverPlayer.blockPosition().equals(serverPlayer.portalProcess.getEntryPosition())) {
                serverPlayer.portalProcess.updateEntryPosition(serverPlayer.blockPosition().immutable());
            }
            MinecraftServer server = level.getServer();
            if (server == null) {
                return;
            }
            if (level.dimension() != DimensionRegistry.POTATO_LEVEL_KEY && level.dimension() != Level.OVERWORLD) {
                return;
            }
            // Every path past this push reaches the matching pop, which keeps the profiler stack
            // balanced.
            level.getProfiler().push("portal");
            serverPlayer.level().getBlockState(serverPlayer.portalProcess.getEntryPosition().below()).is(BlockRegistry.PEDESTAL);
            ResourceKey<Level> destination = DimensionRegistry.POTATO_LEVEL_KEY;
            ServerLevel destWorld = server.getLevel(destination);
            if (destWorld != null && !serverPlayer.isPassenger() && serverPlayer.canChangeDimensions(level, destWorld)) {
                // The portal cooldown is set before the transition is looked up, so it applies
                // even when no entry point is found.
                serverPlayer.setPortalCooldown();
                // A null transition leaves the player where it is, with its feet slot unchanged.
                DimensionTransition transition = PortalUtils.findDimensionEntryPointFromVoidFall(serverPlayer, destWorld);
                if (transition != null) {
                    // Overwrites whatever was in the feet slot with a default pair of poisonous
                    // pota-toes, which reimaginingpotatoes$fall reacts to on landing.
                    serverPlayer.setItemSlot(EquipmentSlot.FEET, ItemRegistry.POISONOUS_POTA_TOES.getDefaultInstance());
                    ServerLevel newLevel = transition.newLevel();
                    // The transition is used only if its target level is enabled and either
                    // matches the current dimension or passes the change-dimension check.
                    if (level.getServer().isLevelEnabled(newLevel) && (newLevel.dimension() == level.dimension() || serverPlayer.canChangeDimensions(level, newLevel))) {
                        serverPlayer.changeDimension(transition);
                        serverPlayer.isChangingDimension = true;
                    }
                }
            }

            level.getProfiler().pop();
        }
    }
    /**
     * At the end of each base tick, poisons any entity except a Toxifin that is in the potato
     * dimension's wasteland biome and touching water or rain. The null-effect check means existing
     * poison is not reapplied every tick.
     */
    @Inject(method = "baseTick", at = @At(value = "TAIL"))
    public void baseTick(CallbackInfo ci){
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (livingEntity instanceof Toxifin) {
            return;
        }
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && livingEntity.isInWaterOrRain() && livingEntity.level().getBiome(livingEntity.blockPosition()).is(BiomeRegistry.WASTELAND) && livingEntity.getEffect(MobEffects.POISON) == null){
            applyPoisonFromWaterContact(livingEntity);
        }
    }
    @Unique
    protected void applyPoisonFromWaterContact(LivingEntity entity) {
        // Forty ticks, which is two seconds at the standard 20 ticks per second.
        entity.addEffect(new MobEffectInstance(MobEffects.POISON, 40));
    }
    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    public void die(DamageSource damageSource, CallbackInfo ci){
        LivingEntity victim = (LivingEntity) (Object) this;
        Entity murderer = damageSource.getEntity();

        Level level = victim.level();
        if (victim.getType() == EntityRegistry.TOXIFIN && murderer instanceof Player) {
            if (level.random.nextFloat() < 0.37f) {
                ItemStack stack = new ItemStack(ItemRegistry.TOXIC_RESIN);
                if (stack.getItem() instanceof ResinItem resinItem) {
                    char qu = level.random.nextFloat() < 0.9f ? 'c' : 'j';
                    char iu = 'f';
                    resinItem.writeResinDataQ(stack, qu);
                    resinItem.writeResinDataI(stack, iu);                }
                // The drop is spawned in the killer's level at the victim's coordinates.
                ItemEntity itemEntity = new ItemEntity(murderer.level(),victim.getX(),victim.getY(),victim.getZ(),stack);
                murderer.level().addFreshEntity(itemEntity);
            }
        }
        // Peels drop only in the potato dimension, and only when a living killer holds the potato
        // peeler in its main hand and the victim's type is listed by isPotatoed.
        if (victim.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)
        && murderer instanceof LivingEntity livingMurderer
        && (livingMurderer.getMainHandItem().is(ItemRegistry.POTATO_PEELER)) && isPotatoed(victim)){
            peelsDrop(livingMurderer,victim);
        }
    }
    @Unique
    private boolean isPotatoed(Entity entity){
        EntityType<?> type = entity.getType();
        return type.equals(EntityType.PIG) || type.equals(EntityType.CHICKEN) || type.equals(EntityType.STRAY) ||
                type.equals(EntityType.SPIDER) || type.equals(EntityType.SKELETON) || type.equals(EntityType.COW) ||
                type.equals(EntityType.BEE) || type.equals(EntityType.CREEPER);
    }
    @Unique
    private void peelsDrop(LivingEntity murderer, LivingEntity victim){
        DyeColor color = null;
        EntityType<?> type = victim.getType();

        Map<EntityType<?>, DyeColor> colorMap = new HashMap<>();
        colorMap.put(EntityType.PIG, DyeColor.PINK);
        colorMap.put(EntityType.CHICKEN, DyeColor.WHITE);
        colorMap.put(EntityType.STRAY, DyeColor.LIGHT_BLUE);
        colorMap.put(EntityType.SPIDER, DyeColor.GRAY);
        colorMap.put(EntityType.SKELETON, DyeColor.LIGHT_GRAY);
        colorMap.put(EntityType.CREEPER, DyeColor.GREEN);
        colorMap.put(EntityType.COW, DyeColor.BROWN);
        colorMap.put(EntityType.BEE, DyeColor.BLACK);

        color = colorMap.get(type);
        // Bees are the only split case: a coin flip from the killer's random turns black into
        // yellow, so each colour comes up half the time.
        if (color == DyeColor.BLACK) {
            if(murderer.getRandom().nextBoolean()){
                color = DyeColor.YELLOW;
            }
        }

        ItemStack stack = ItemRegistry.POTATO_PEELS_MAP.get(color).getDefaultInstance();
        ItemEntity itemEntity = new ItemEntity(murderer.level(),victim.getX(),victim.getY(),victim.getZ(),stack);
        murderer.level().addFreshEntity(itemEntity);
    }
    /**
     * Vanilla's record of the last climbable block, written here when the sticky effect makes the
     * entity climb.
     */
    @Shadow private Optional<BlockPos> lastClimbablePos = Optional.empty();
    /**
     * Runs before vanilla climb detection. A non-spectator with the sticky effect counts as
     * climbing when any horizontal neighbour has a non-empty collision shape. Setting the return
     * value to true cancels the vanilla check; in every other case vanilla decides.
     */
    @Inject(method = "onClimbable", at = @At("HEAD"), cancellable = true)
    public void reimaginingpotatoes$isClimbing(CallbackInfoReturnable cir){
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        if (livingEntity.isSpectator()) {
            return;
        }
        BlockPos blockPos = livingEntity.blockPosition();
        if(livingEntity.hasEffect(EffectRegistry.STICKY)){
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos neighbourPos = blockPos.relative(direction);
                BlockState neighbourState = livingEntity.level().getBlockState(neighbourPos);
                if (neighbourState.getCollisionShape(livingEntity.level(), neighbourPos).isEmpty()) continue;
                // Stores the entity's own block, not the wall's, as the climbable position.
                this.lastClimbablePos = Optional.of(blockPos);
                cir.setReturnValue(true);
            }
        }
    }

    /**
     * Runs before vanilla fall handling. A landing after more than 3 blocks of fall while wearing
     * poisonous pota-toes triggers the burst with the distance beyond 3. fallDistance is then
     * zeroed before the rest of checkFallDamage runs.
     */
    @Inject(method = "checkFallDamage", at = @At("HEAD"))
    protected void reimaginingpotatoes$fall(double heightDifference, boolean onGround, BlockState state, BlockPos landedPosition, CallbackInfo ci){
        LivingEntity livingEntity = (LivingEntity) (Object) this;
        ItemStack itemStack = livingEntity.getItemBySlot(EquipmentSlot.FEET);
        if(onGround && livingEntity.fallDistance > 3 && itemStack.getItem().equals(ItemRegistry.POISONOUS_POTA_TOES)){
            onFallWithPotatoBoots(itemStack, livingEntity.fallDistance - 3, livingEntity);
            livingEntity.fallDistance = 0;
        }
    }

    @Unique
    private void onFallWithPotatoBoots(ItemStack itemStack, float fallDistance, LivingEntity livingEntity) {
        float factor = Mth.clamp(Mth.inverseLerp(fallDistance, 0, 50), 0, 1);
        Level level = livingEntity.level();

        if(!level.isClientSide()){
            // Only players lose the boots, and creative players keep them, although the
            // broken-item stat is awarded either way.
            if (livingEntity instanceof Player player) {
                player.awardStat(Stats.ITEM_BROKEN.get(itemStack.getItem()));
                if (!player.getAbilities().instabuild) {
                    livingEntity.onEquippedItemBroken(itemStack.getItem(), EquipmentSlot.FEET);
                    itemStack.shrink(1);
                }
            }
            BlockPos blockPos = livingEntity.blockPosition();
            // The landing block always gets one layer before the random scatter.
            placeMashedPotato(livingEntity, level, blockPos, 1);

            int radius = (int) Mth.lerp(factor, 1, 5);
            int count = (int) Mth.lerp(factor, 1, 80);
            for(int n = 0; n < count; ++n) {
                // Each placement lands within radius blocks on x and z. The y offset is the
                // difference of two 0-or-1 rolls, so it is 0 half the time and -1 or 1 a quarter
                // of the time each.
                this.placeMashedPotato(livingEntity, level,blockPos.offset(livingEntity.level().random.nextInt(radius * 2 + 1) - radius, livingEntity.level().random.nextInt(2) - livingEntity.level().random.nextInt(2), livingEntity.level().random.nextInt(radius * 2 + 1) - radius), 1);
            }
            ((ServerLevel)livingEntity.level()).sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, BlockRegistry.POISONOUS_MASHED_POTATO.defaultBlockState()),livingEntity.getX(),livingEntity.getY(),livingEntity.getZ(), 200, 1, 0, 1, 0.3f);

        }
        // These sounds play on both client and server, outside the client-side check.
        livingEntity.playSound(SoundEvents.SLIME_SQUISH, 1.0f, 1.0f);
        livingEntity.playSound(SoundEvents.SLIME_BLOCK_FALL, 1.0f, 1.0f);
    }
    @Unique
    private void placeMashedPotato(LivingEntity livingEntity, Level level, BlockPos blockPos, int layers) {
        if (!(livingEntity instanceof Player player && !level.mayInteract(player, blockPos))) {
            BlockState blockState = level.getBlockState(blockPos);
            if (blockState.canBeReplaced()) {
                if (blockState.is(BlockRegistry.POISONOUS_MASHED_POTATO)) {
                    // Because layers are added to the current count, a spot that already holds 8
                    // layers exceeds the cap and is left as it is.
                    layers += blockState.getValue(MashedPotatoBlock.LAYERS);
                }

                if (layers <= 8) {
                    BlockState mashState = BlockRegistry.POISONOUS_MASHED_POTATO.defaultBlockState().setValue(MashedPotatoBlock.LAYERS, layers);
                    if (mashState.canSurvive(level, blockPos)) {
                        if (!blockState.is(BlockRegistry.POISONOUS_MASHED_POTATO)) {
                            level.destroyBlock(blockPos, true, livingEntity);
                        }

                        level.setBlockAndUpdate(blockPos, mashState);
                    }
                }
            }
        }
    }
}
