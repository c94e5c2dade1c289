/*
 * Adds potato behaviour to living entities through hooks on vanilla methods. Boots with a
 * LUBRICATION value change the friction used in travel, and equipping the poisonous chestplate
 * stores a value from a player's food data on it. Falling below the world in the potato dimension
 * routes server players through removeAndSendPoem to an entry point in that dimension, wearing the
 * potato boots. Other hooks apply an effect to wet entities in the wasteland biome, drop resin and
 * peels on death, let the sticky effect climb walls, and turn hard landings in the potato boots
 * into mashed potato layers.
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

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_9787;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Shadow of the target's last climbable position; the sticky hook writes it so the climb is
     * tied to the entity's own block.
     */
    @Shadow private Optional<class_2338> field_22418 = Optional.empty();
    @Shadow public abstract boolean method_6054();
    @Shadow protected abstract void method_23328();
    @Shadow protected abstract void method_6013(class_1282 damageSource);
    @Shadow protected abstract int method_6130(int i);


    /**
     * Replaces the friction local p when it is first stored in travel, but only for grounded
     * entities whose boots carry a positive LUBRICATION; otherwise the vanilla value passes
     * through.
     */
    @ModifyVariable(method = "travel", name = "p", ordinal = 0, at = @At(value = "STORE"))
    private float travel(float original) {
        class_1309 livingEntity = (class_1309)(Object)this;
        class_2338 blockPos = livingEntity.method_23314();
        float f = livingEntity.method_37908().method_8320(blockPos).method_26204().method_9499();
        class_1799 butteredBoots = livingEntity.method_6118(class_1304.field_6166);
        if (livingEntity.method_24828() && butteredBoots.method_57825(DataComponentRegistry.LUBRICATION, 0) > 0) {
            int lubrication = butteredBoots.method_57825(DataComponentRegistry.LUBRICATION, 0);
            // Worked case: a block friction of 0.6 with lubrication 1 gives 1 - 0.4 * (1 - 0.875)
            // = 0.95.
            f = applyToFriction(f, lubrication);
            return f;
        } else {
            return original;
        }
    }

    private float applyToFriction(float baseFriction, int lubrication) {
        return 1F - (1F-baseFriction)*(1F-calculateLubricationFactor(lubrication));
    }

    private static float calculateLubricationFactor(int lubrication) {
        if (lubrication <= 0) {
            return 0.0F;
        }
        // The factor climbs toward 1 as lubrication grows, about 0.875 at 1 and about 0.906 at 2;
        // zero or negative lubrication gives 0, which leaves friction unchanged.
        return 1.0F - (float) Math.pow(0.75, lubrication + 6.228262518959627);
    }


    @Inject(method = "onEquipItem", at = @At("HEAD"), cancellable = true)
    public void onEquipItem(class_1304 slot, class_1799 oldItem, class_1799 newItem, CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        // Only players get the chestplate data; the hook does not cancel, so vanilla equip
        // handling still runs.
        if (newItem.method_7909() instanceof PoisonousPotatoChestplateItem chestplateItem && livingEntity instanceof class_1657 player) {
            chestplateItem.setFoodData(newItem, player.method_7344().method_7586());
        }
    }

    /**
     * Runs after the vanilla below-world handling, and only in the potato dimension for entities
     * not yet removed.
     */
    @Inject(method = "onBelowWorld", at = @At("TAIL"), cancellable = true)
    protected void onBelowWorld(CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        if (livingEntity.method_37908().method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            if (!livingEntity.method_31481()) {
                MinecraftServer minecraftServer = livingEntity.method_5682();
                if (minecraftServer != null) {
                    class_3218 serverLevel = minecraftServer.method_3847(class_1937.field_25179);
                    if (serverLevel != null) {
                        if (livingEntity instanceof class_3222 serverPlayer) {
                            removeAndSendPoem(serverPlayer);
                            ci.cancel();
                        }
                    }
                }
                ci.cancel();
            }
        }
    }

    /**
     * Moves a server player who fell out of the potato dimension to an entry point in that same
     * dimension found by PortalUtils, putting POISONOUS_POTA_TOES in the boots slot first.
     */
    public void removeAndSendPoem(class_3222 serverPlayer) {
        class_5321<class_1937> destination = DimensionRegistry.POTATO_LEVEL_KEY;
        class_1937 world = serverPlayer.method_37908();
        class_5321<class_1937> sourceDimension = world.method_27983();
        // A rider or a ridden player is not moved.
        if (serverPlayer.method_5765() || serverPlayer.method_5782() || !serverPlayer.method_61113(world, world)) {
            return;
        }

        // A portal process is created on demand, tied to the potato portal block at the player's
        // block position, so later steps can read an entry position from it.
        if (serverPlayer.field_51994 == null && BlockRegistry.POTATO_PORTAL instanceof PotatoPortalBlock potatoPortalBlock) {
            serverPlayer.field_51994 = new class_9787(potatoPortalBlock, serverPlayer.method_24515().method_10062());
        }

        class_9787 portalProcess = serverPlayer.field_51994;
        if (portalProcess == null) {
            return;
        }

        // On the server side, the stored entry position follows the player if they have moved
        // since it was set.
        if (!world.field_9236 && !serverPlayer.method_24515().equals(portalProcess.method_60707())) {
            portalProcess.method_60704(serverPlayer.method_24515().method_10062());
        }

        MinecraftServer server = world.method_8503();
        if (server == null) {
            return;
        }

        if (sourceDimension != DimensionRegistry.POTATO_LEVEL_KEY && sourceDimension != class_1937.field_25179) {
            return;
        }
        // The profiler section opened here is closed at the end of the method with no return in
        // between, so any new early exit must close it too.
        world.method_16107().method_15396("portal");
        class_2680 blockState = serverPlayer.method_37908().method_8320(serverPlayer.field_51994.method_60707().method_10074());
        blockState.method_27852(BlockRegistry.PEDESTAL);
        class_3218 destWorld = server.method_3847(destination);
        if (destWorld != null && !serverPlayer.method_5765() && serverPlayer.method_61113(world, destWorld)) {
            serverPlayer.method_30229();
            // A null entry point leaves the player where they are, without the boots.
            class_5454 dimensionTransition = PortalUtils.findDimensionEntryPointFromVoidFall(serverPlayer, destWorld);
            if (dimensionTransition != null) {
                serverPlayer.method_5673(class_1304.field_6166, ItemRegistry.POISONOUS_POTA_TOES.method_7854());
                class_3218 serverLevel2 = dimensionTransition.comp_2820();
                // The move also needs the server to accept the target level and, across
                // dimensions, another method_61113 check.
                if (server.method_60671(serverLevel2) && (serverLevel2.method_27983() == world.method_27983() || (serverPlayer.method_61113(world, serverLevel2)))) {
                    serverPlayer.method_5731(dimensionTransition);
                    serverPlayer.field_13985 = true;
                }
            }
        }
        world.method_16107().method_15407();
    }

    @Inject(method = "baseTick", at = @At("TAIL"))
    public void baseTick(CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        if (livingEntity instanceof Toxifin) {
            return;
        }

        // Applies only in the potato dimension when method_5721 holds and the biome at the
        // entity's block is WASTELAND; Toxifin is exempt above.
        if (livingEntity.method_37908().method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY) && livingEntity.method_5721() && livingEntity.method_37908().method_23753(livingEntity.method_24515()).method_40225(BiomeRegistry.WASTELAND)) {
            class_1293 mobEffectInstance = livingEntity.method_6112(class_1294.field_5899);
            // The effect is added only while absent, so it is not refreshed each tick; once the
            // 40-tick effect ends, it is applied again on the next tick of contact.
            if (mobEffectInstance == null) {
                applyPoisonFromWaterContact(livingEntity);
            }
        }
    }

    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    public void die(class_1282 damageSource, CallbackInfo ci) {
        class_1309 victim = (class_1309)(Object)this;
        class_1297 murderer = damageSource.method_5529();
        class_1937 level = victim.method_37908();
        if (victim.method_5864() == EntityRegistry.TOXIFIN && murderer instanceof class_1657) {
            if (level.field_9229.method_43057() < 0.37f) {
                class_1799 resinStack = new class_1799(ItemRegistry.TOXIC_RESIN);
                if (resinStack.method_7909() instanceof ResinItem resinItem) {
                    //Write resin data
                    char q;
                    if (level.field_9229.method_43057() < 0.9f) {
                        q = 'c';
                    } else {
                        q = 'j';
                    }
                    char i = 'f';
                    resinItem.writeResinDataQ(resinStack, q);
                    resinItem.writeResinDataI(resinStack, i);
                }

                // The drop spawns at the victim's position but in the killer's level.
                class_1542 resinEntity = new class_1542(murderer.method_37908(), victim.method_23317(), victim.method_23318(), victim.method_23321(), resinStack);
                murderer.method_37908().method_8649(resinEntity);
            }
        }

        // Peels drop only in the potato dimension, when a living killer holds POTATO_PEELER in the
        // hand method_6047 returns and the victim is one of the listed types.
        if (victim.method_37908().method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY) && murderer instanceof class_1309 livingMurderer) {
            if (livingMurderer.method_6047().method_31574(ItemRegistry.POTATO_PEELER)) {
                if (isPotatoed(victim)) {
                    peelsDrop(livingMurderer, victim);
                }
            }
        }
    }

    /**
     * This list and the colour map in peelsDrop hold the same eight types, which keeps the map
     * lookup from returning null; both must change together.
     */
    private boolean isPotatoed(class_1297 entity) {
        class_1299<?> entityType = entity.method_5864();
        return entityType.equals(class_1299.field_6093)
            || entityType.equals(class_1299.field_6132)
            || entityType.equals(class_1299.field_6098)
            || entityType.equals(class_1299.field_6079)
            || entityType.equals(class_1299.field_6137)
            || entityType.equals(class_1299.field_6085)
            || entityType.equals(class_1299.field_20346)
            || entityType.equals(class_1299.field_6046);
    }

    private void peelsDrop(class_1309 murderer, class_1309 victim) {
        class_1767 color = null;
        class_1299<?> entityType = victim.method_5864();

        Map<class_1299<?>, class_1767> colorMap = new HashMap<>();
        colorMap.put(class_1299.field_6093, class_1767.field_7954);
        colorMap.put(class_1299.field_6132, class_1767.field_7952);
        colorMap.put(class_1299.field_6098, class_1767.field_7951);
        colorMap.put(class_1299.field_6079, class_1767.field_7944);
        colorMap.put(class_1299.field_6137, class_1767.field_7967);
        colorMap.put(class_1299.field_6046, class_1767.field_7942);
        colorMap.put(class_1299.field_6085, class_1767.field_7957);
        colorMap.put(class_1299.field_20346, class_1767.field_7963);

        color = colorMap.get(entityType);

        // The type mapped to field_7963 drops that colour or field_7947 with even odds, using the
        // killer's random source.
        if (color == class_1767.field_7963) {
            if (murderer.method_59922().method_43056()) {
                color = class_1767.field_7947;
            }
        }

        // POTATO_PEELS_MAP needs an entry for every colour this method can produce, field_7947
        // included.
        class_1799 peels = ItemRegistry.POTATO_PEELS_MAP.get(color).method_7854();
        class_1542 peelEntity = new class_1542(murderer.method_37908(), victim.method_23317(), victim.method_23318(), victim.method_23321(), peels);
        murderer.method_37908().method_8649(peelEntity);
    }

    @Unique
    protected void applyPoisonFromWaterContact(class_1309 entity) {
        entity.method_6092(new class_1293(class_1294.field_5899, 40));
    }


    //Sticky effect climbing

    @Inject(method = "onClimbable", at = @At("HEAD"), cancellable = true)
    public void reimaginingpotatoes$isClimbing(CallbackInfoReturnable ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        // Spectators skip the hook and get the vanilla result.
        if (livingEntity.method_7325()) return;

        class_2338 blockPos = livingEntity.method_24515();
        if (livingEntity.method_6059(EffectRegistry.STICKY)) {
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                class_2338 blockPos2 = blockPos.method_10093(direction);
                class_2680 blockState = livingEntity.method_37908().method_8320(blockPos2);
                // Sides whose block has an empty collision shape are skipped; any solid neighbour
                // in field_11062 makes the entity climb, recording its own block as the climb
                // position.
                if (blockState.method_26220(livingEntity.method_37908(), blockPos2).method_1110()) continue;
                this.field_22418 = Optional.of(blockPos);
                ci.setReturnValue(true);
            }
        }

    }


    //Potato boots

    @Inject(method = "checkFallDamage", at = @At("HEAD"))
    protected void reimaginingpotatoes$fall(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition, CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        class_1799 itemStack = livingEntity.method_6118(class_1304.field_6166);
        // Runs at the head of checkFallDamage: a landing after more than 3 blocks in the potato
        // boots triggers the splash, and zeroing the fall distance first means the vanilla code
        // continues with a distance of 0.
        if (onGround && livingEntity.field_6017 > 3.0f && itemStack.method_7909().equals(ItemRegistry.POISONOUS_POTA_TOES)) {
            onFallWithPotatoBoots(itemStack, livingEntity.field_6017 - 3.0f, livingEntity);
            livingEntity.field_6017 = 0.0f;
        }
    }


    @Unique
    private void onFallWithPotatoBoots(class_1799 itemStack, float f, class_1309 livingEntity) {
        // g maps the excess fall onto 0..1 over 0 to 50 blocks; a 28-block fall gives an excess of
        // 25 and g = 0.5.
        float g = class_3532.method_15363(class_3532.method_37960(f, 0.0f, 50.0f), 0.0f, 1.0f);
        class_1937 level = livingEntity.method_37908();
        if (!level.method_8608()) {
            if (livingEntity instanceof class_1657 player) {
                player.method_7259(class_3468.field_15383.method_14956(itemStack.method_7909()));
                // Players without the field_7477 ability flag lose the boots: the break is
                // broadcast for the boots slot and the stack shrinks by one.
                if (!player.method_31549().field_7477) {
                    livingEntity.method_20235(itemStack.method_7909(), class_1304.field_6166);
                    itemStack.method_7934(1);
                }
            }

            class_2338 blockPos = livingEntity.method_24515();
            placeMashedPotato(livingEntity, level, blockPos, 1);
            // With g = 0.5 the spread radius is i = 3 and the number of extra placements is 40 (1
            // + 0.5 * 79 = 40.5, truncated); each lands at x and z offsets in [-i, i] and a y
            // offset of -1, 0 or 1.
            int i = (int)class_3532.method_16439(g, 1.0f, 5.0f);
            int boxSize = (int)class_3532.method_16439(g, 1.0f, 80.0f);
            for (int j = 0; j < boxSize; ++j) {
                class_2338 blockPos2 = blockPos.method_10069(livingEntity.method_37908().field_9229.method_43048(i * 2 + 1) - i, livingEntity.method_37908().field_9229.method_43048(2) - livingEntity.method_37908().field_9229.method_43048(2), livingEntity.method_37908().field_9229.method_43048(i * 2 + 1) - i);
                placeMashedPotato(livingEntity, level, blockPos2, 1);
            }
            ((class_3218)livingEntity.method_37908()).method_14199(new class_2388(class_2398.field_11217, BlockRegistry.POISONOUS_MASHED_POTATO.method_9564()), livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321(), 200, 1.0, 0.0, 1.0, 0.3f);
        }
        // The sounds play outside the server-only block, on whichever side runs this.
        livingEntity.method_5783(class_3417.field_15095, 1.0f, 1.0f);
        livingEntity.method_5783(class_3417.field_14560, 1.0f, 1.0f);
    }

    private void placeMashedPotato(class_1309 livingEntity, class_1937 level, class_2338 blockPos, int layers) {
        class_1657 player;
        // A placement stops if a player may not build at the position, if the block there cannot
        // be replaced, if the layer total would pass 8, or if the new state cannot survive; for
        // example, 7 existing layers plus 1 gives 8 and is placed, while 8 plus 1 is refused.
        if (livingEntity instanceof class_1657 && !level.method_8505(player = (class_1657)livingEntity, blockPos)) {
            return;
        }
        class_2680 blockState = level.method_8320(blockPos);
        if (!blockState.method_45474()) {
            return;
        }
        if (blockState.method_27852(BlockRegistry.POISONOUS_MASHED_POTATO)) {
            layers += blockState.method_11654(MashedPotatoBlock.LAYERS);
        }
        if (layers > 8) {
            return;
        }
        class_2680 blockState2 = BlockRegistry.POISONOUS_MASHED_POTATO.method_9564().method_11657(MashedPotatoBlock.LAYERS, layers);
        if (!blockState2.method_26184(level, blockPos)) {
            return;
        }
        // Other replaceable blocks are destroyed with drops before the mashed potato is set; an
        // existing mashed potato is simply overwritten with the higher layer count.
        if (!blockState.method_27852(BlockRegistry.POISONOUS_MASHED_POTATO)) {
            level.method_8651(blockPos, true, livingEntity);
        }
        level.method_8501(blockPos, blockState2);
    }

}
