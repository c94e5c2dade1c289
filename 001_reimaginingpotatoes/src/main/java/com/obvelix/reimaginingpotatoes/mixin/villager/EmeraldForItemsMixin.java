/*
 * In the potato dimension, the trade where a villager buys items pays a single amber gem for the
 * same requested items. It keeps the target's use limit, experience and price multiplier. The
 * handler runs at the head of getOffer, and setting the return value cancels the target's own
 * offer. In other dimensions it returns with no effect.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VillagerTrades.EmeraldForItems.class)
public class EmeraldForItemsMixin {
    @Final private int cost;

    @Shadow @Final private int maxUses;

    @Shadow @Final private int villagerXp;

    @Shadow @Final private float priceMultiplier;

    @Shadow @Final private ItemCost itemStack;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // The shadowed item cost is passed as it is, so the item and count asked for come from
            // the trade's own configuration.
            cir.setReturnValue(new MerchantOffer(this.itemStack,new ItemStack(ItemRegistry.AMBER_GEM),this.maxUses,this.villagerXp,this.priceMultiplier));
        }
    }
}
