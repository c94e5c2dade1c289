/*
 * In the potato dimension, the explorer-map trade sells a filled map pointing at the nearest
 * structure in the trade's tag, for amber gems plus a compass. The handler runs at the head of
 * getOffer and sets the return value, which cancels the target's own offer. A null return value
 * means there is no offer this time. Outside that dimension the call proceeds unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VillagerTrades.TreasureMapForEmeralds.class)
public class TreasureMapForEmeraldsMixin {
    @Shadow @Final private String displayName;
    @Shadow @Final private TagKey<Structure> destination;
    @Shadow @Final private int maxUses;
    @Shadow @Final private int villagerXp;
    @Shadow @Final private Holder<MapDecorationType> destinationType;

    @Shadow @Final private int emeraldCost;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // Structure search and map creation need a server level; on any other level the trade
            // yields no offer.
            if(!(trader.level() instanceof ServerLevel serverLevel)){
                cir.setReturnValue(null);
                return;
            }
            // The search starts at the trader's block position with a radius argument of 100. A
            // null result means no structure of that kind was found.
            BlockPos blockPos = serverLevel.findNearestMapStructure(this.destination,trader.blockPosition(),100,true);
            if(blockPos!=null){
                // The map is centred on the structure's x and z at scale 2.
                ItemStack itemStack = MapItem.create(serverLevel,blockPos.getX(),blockPos.getZ(),(byte)2,true,true);
                MapItem.renderBiomePreviewMap(serverLevel,itemStack);
                // The target marker is added under the key "+" with the trade's decoration type.
                // The item is then named from the displayName translation key.
                MapItemSavedData.addTargetDecoration(itemStack,blockPos,"+",this.destinationType);
                itemStack.set(DataComponents.ITEM_NAME,Component.translatable(this.displayName));
                cir.setReturnValue(new MerchantOffer(new ItemCost(ItemRegistry.AMBER_GEM,this.emeraldCost),Optional.of(new ItemCost(Items.COMPASS)),itemStack,this.maxUses,this.villagerXp,0.2F));
            } else {
                // No structure was found, so null is returned and no map is offered.
                cir.setReturnValue(null);
            }
        }
    }
}
