/*
 * Replaces the dyed-armor trade with an amber-gem version when the trading entity is in the
 * dimension keyed by DimensionRegistry.POTATO_LEVEL_KEY, and leaves the vanilla offer untouched
 * elsewhere. The handler runs at the head of getOffer and builds the offer from the shadowed
 * target fields. Setting the return value on the cancellable callback skips the vanilla body.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.google.common.collect.Lists;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.ArrayList;

import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerTrades.DyedArmorForEmeralds.class)
public abstract class DyedArmorForEmeraldsMixin {

    @Shadow
    @Final
    private Item item;

    @Shadow
    @Final
    private int value;

    @Shadow
    @Final
    private int maxUses;

    @Shadow
    @Final
    private int villagerXp;

    /**
     * This stub body never runs, because Mixin binds calls to the target class's own static
     * getRandomDye.
     */
    @Shadow
    private static DyeItem getRandomDye(RandomSource random) {
        return null;
    }

    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource randomSource, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // The shadowed value becomes the number of amber gems asked for.
            ItemCost itemCost = new ItemCost(ItemRegistry.AMBER_GEM.get(), value);
            ItemStack itemStack = new ItemStack(item);
            if (itemStack.is(ItemTags.DYEABLE)) {
                ArrayList<DyeItem> list = Lists.newArrayList();
                // One dye is always added. The two later rolls are independent, so about 30% of
                // stacks get a second dye and about 20% a third, giving 1 to 3 dyes that may
                // repeat.
                list.add(getRandomDye(randomSource));
                if (randomSource.nextFloat() > 0.7F) {
                    list.add(getRandomDye(randomSource));
                }

                if (randomSource.nextFloat() > 0.8F) {
                    list.add(getRandomDye(randomSource));
                }

                itemStack = DyedItemColor.applyDyes(itemStack, list);
            }

            // The price multiplier is fixed at 0.2 instead of being read from a field.
            cir.setReturnValue(new MerchantOffer(itemCost, itemStack, this.maxUses, this.villagerXp, 0.2F));
        }

    }
}
