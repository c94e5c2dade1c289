/*
 * Swaps the item-for-emerald trade for an item-for-amber-gem trade while the trader is in the
 * POTATO_LEVEL_KEY dimension. In any other dimension the handler returns without a value and
 * vanilla getOffer runs. It reads the target's shadowed fields instead of recomputing anything, so
 * the offer's use limit, XP and multiplier match the vanilla trade.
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

@Mixin(VillagerTrades.EmeraldForItems.class)
public class EmeraldForItemsMixin {



    @Final private int cost;

    @Shadow @Final private int maxUses;

    @Shadow @Final private int villagerXp;

    @Shadow @Final private float priceMultiplier;

    @Shadow @Final private ItemCost itemStack;


    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {

            // The shadowed ItemCost is what the player hands over, and the reward is always a
            // single amber gem.
            cir.setReturnValue(
                    new MerchantOffer(itemStack, new ItemStack(ItemRegistry.AMBER_GEM.get()), this.maxUses, this.villagerXp, this.priceMultiplier));
        }
    }

}
