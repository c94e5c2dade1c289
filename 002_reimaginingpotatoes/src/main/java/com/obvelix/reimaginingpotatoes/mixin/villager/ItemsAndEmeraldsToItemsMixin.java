/*
 * While the trader is in the POTATO_LEVEL_KEY dimension, turns the two-cost trade into one where
 * amber gems replace the emerald payment and the shadowed fromItem stays as the second cost;
 * elsewhere the vanilla offer is kept. The result is a copy of the toItem template, optionally
 * enchanted through a registered enchantment provider, so each call yields its own stack.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerTrades.ItemsAndEmeraldsToItems.class)
public class ItemsAndEmeraldsToItemsMixin {

    @Shadow
    @Final
    private int emeraldCost;

    @Shadow
    @Final
    private ItemStack toItem;

    @Shadow
    @Final
    private int maxUses;

    @Shadow
    @Final
    private int villagerXp;

    @Shadow
    @Final
    private float priceMultiplier;

    @Shadow
    @Final
    private Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;

    @Shadow
    @Final
    private ItemCost fromItem;

    @Final
    private int fromCount;

    @Final
    private int toCount;

    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {

            // Copying keeps the enchanting below from altering the shared template that every
            // later offer uses.
            ItemStack itemstack = this.toItem.copy();
            Level level = trader.level();
            // The item is enchanted only when a provider key is set, scaled by the local
            // difficulty at the trader's block position. The lambda can capture itemstack and
            // level because neither is reassigned.
            this.enchantmentProvider
                    .ifPresent(
                            resourceKey -> EnchantmentHelper.enchantItemFromProvider(
                                    itemstack, level.registryAccess(), resourceKey, level.getCurrentDifficultyAt(trader.blockPosition()), random
                            )
                    );
            // A number of amber gems equal to emeraldCost is the first cost, and the offer starts
            // with 0 uses.
            cir.setReturnValue(new MerchantOffer(
                    new ItemCost(ItemRegistry.AMBER_GEM.get(), this.emeraldCost),
                    Optional.of(this.fromItem),
                    itemstack,
                    0,
                    this.maxUses,
                    this.villagerXp,
                    this.priceMultiplier
            ));
        }
    }

}
