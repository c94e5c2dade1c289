/*
 * Replaces the villager-type trade in the POTATO_LEVEL_KEY dimension, so the villager sells a
 * poisonous potato for an item chosen by its villager type. Setting any return value, null
 * included, cancels the vanilla getOffer. Outside that dimension nothing is set and vanilla
 * proceeds.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerTrades.EmeraldsForVillagerTypeItem.class)
public class EmeraldsForVillagerTypeItemMixin {


    @Shadow
    @Final
    private Map<VillagerType, Item> trades;

    @Shadow
    @Final
    private int maxUses;

    @Shadow
    @Final
    private int villagerXp;

    @Shadow
    @Final
    private int cost;

    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {

            if (trader instanceof VillagerDataHolder villagerDataHolder) {
                // The price item is looked up in the shadowed trades map by this villager's type,
                // and the shadowed cost is its count.
                ItemCost itemCost = new ItemCost(this.trades.get(villagerDataHolder.getVillagerData().getType()), this.cost);
                // The reward is one poisonous potato, with a fixed 0.05 price multiplier.
                cir.setReturnValue(
                        new MerchantOffer(itemCost, new ItemStack(Items.POISONOUS_POTATO), this.maxUses, this.villagerXp, 0.05F));
            } else {
                // A trader that is not a VillagerDataHolder gets no offer at all, and the vanilla
                // code is still skipped because a value was set.
                cir.setReturnValue(null);
            }
        }
    }

}
