/*
 * In the potato dimension, this replaces the trade that takes an input item plus a payment and
 * returns another item. The payment is charged in amber gems, alongside the shadowed input item.
 * The handler runs at the head of getOffer and sets the return value, which cancels the target's
 * offer; elsewhere it leaves the call untouched. Any configured enchantment provider is applied to
 * the output before the offer is built.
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

@Mixin(value = VillagerTrades.ItemsAndEmeraldsToItems.class)
public class ItemsAndEmeraldsToItemsMixin {
    @Shadow @Final private int emeraldCost;
    @Shadow @Final private ItemStack toItem;
    @Shadow @Final private int maxUses;
    @Shadow @Final private int villagerXp;
    @Shadow @Final private float priceMultiplier;
    @Shadow @Final private Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;
    @Shadow @Final private ItemCost fromItem;
    @Final private int fromCount;
    @Final private int toCount;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // The template is copied because the provider enchants the stack in place; using the
            // shadowed stack would change every later offer from this trade.
            ItemStack itemStack = this.toItem.copy();
            Level level = trader.level();
            // The provider is given the local difficulty at the trader's block position, so the
            // result can differ by place in the world.
            this.enchantmentProvider.ifPresent(resourceKey->EnchantmentHelper.enchantItemFromProvider(itemStack,level.registryAccess(),resourceKey,level.getCurrentDifficultyAt(trader.blockPosition()),random));
            // The 0 is the new offer's starting use count, before the shadowed maximum, experience
            // and price multiplier.
            cir.setReturnValue(new MerchantOffer(new ItemCost(ItemRegistry.AMBER_GEM,this.emeraldCost),Optional.of(this.fromItem),itemStack,0,this.maxUses,this.villagerXp,this.priceMultiplier));
        }
    }
}
