/*
 * In the potato dimension, the suspicious-stew trade sells one stew carrying the trade's shadowed
 * effects for a single amber gem. It has a fixed limit of 12 uses and keeps the trade's experience
 * and price multiplier. The handler runs at the head of getOffer and sets the return value,
 * cancelling the target's own offer. In other dimensions it does nothing.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VillagerTrades.SuspiciousStewForEmerald.class)
public class SuspiciousStewForEmeraldMixin {
    @Shadow @Final private int xp;
    @Shadow @Final private float priceMultiplier;
    @Shadow @Final private SuspiciousStewEffects effects;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            ItemStack itemStack = new ItemStack(Items.SUSPICIOUS_STEW,1);
            // The effects are attached as a data component on the new stack; without this step the
            // sold stew would not carry the trade's effects.
            itemStack.set(DataComponents.SUSPICIOUS_STEW_EFFECTS,this.effects);
            cir.setReturnValue(new MerchantOffer(new ItemCost(ItemRegistry.AMBER_GEM), itemStack,12,this.xp,this.priceMultiplier));
        }
    }
}
