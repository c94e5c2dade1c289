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

/**
 * Potato-dimension variant: the villager-type item is taken as payment and one poisonous potato is
 * given in return.
 */
@Mixin(value = VillagerTrades.EmeraldsForVillagerTypeItem.class)
public class EmeraldsForVillagerTypeItemMixin {
    @Shadow @Final private Map<VillagerType,Item> trades;

    @Shadow @Final private int maxUses;

    @Shadow @Final private int villagerXp;

    @Shadow @Final private int cost;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // Only entities carrying villager data of a type the map has an item for have an item
            // to ask for; the map holds none for the potato type. Any other trader gets no offer,
            // because null is returned and the vanilla body is skipped.
            if(trader instanceof VillagerDataHolder villagerDataHolder && this.trades.containsKey(villagerDataHolder.getVillagerData().getType())){
                ItemCost itemCost = new ItemCost(this.trades.get(villagerDataHolder.getVillagerData().getType()),this.cost);
                // This uses a fixed price multiplier of 0.05 rather than a shadowed field.
                cir.setReturnValue(new MerchantOffer(itemCost,new ItemStack(Items.POISONOUS_POTATO),this.maxUses,this.villagerXp,0.05F));
            } else {
                cir.setReturnValue(null);
            }
        }
    }
}
