/*
 * In the POTATO_LEVEL_KEY dimension, rebuilds the tipped-arrow trade so amber gems replace the
 * emerald cost, while the shadowed fromItem and fromCount remain the second cost; other dimensions
 * fall through to vanilla getOffer. Each call picks a random potion among those that have effects
 * and are brewable in the trader's level, then puts it on a new stack of the result item.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerTrades.TippedArrowForItemsAndEmeralds.class)
public class TippedArrowForItemsAndEmeraldsMixin {

    @Shadow
    @Final
    private int emeraldCost;

    @Shadow
    @Final
    private ItemStack toItem;

    @Shadow
    @Final
    private int toCount;

    @Shadow
    @Final
    private Item fromItem;

    @Shadow
    @Final
    private int fromCount;

    @Shadow
    @Final
    private int maxUses;

    @Shadow
    @Final
    private int villagerXp;

    @Shadow
    @Final
    private float priceMultiplier;

    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            ItemCost itemCost = new ItemCost(ItemRegistry.AMBER_GEM.get(), this.emeraldCost);
            // The candidate list is rebuilt from the whole potion registry on every call. It keeps
            // each potion that has at least one effect and that the level's brewing rules can
            // produce.
            List<Holder<Potion>> list = BuiltInRegistries.POTION
                    .holders()
                    .filter(reference -> !reference.value().getEffects().isEmpty() && trader.level().potionBrewing().isBrewablePotion(reference))
                    .collect(Collectors.toList());
            // Util.getRandom picks one holder uniformly, using the trade's random source.
            Holder<Potion> holder = Util.getRandom(list, random);
            // Only the template's item type is reused, and the count comes from toCount; for
            // example, a toCount of 5 gives a stack of five.
            ItemStack itemStack = new ItemStack(this.toItem.getItem(), this.toCount);
            itemStack.set(DataComponents.POTION_CONTENTS, new PotionContents(holder));
            cir.setReturnValue(
                    new MerchantOffer(
                            itemCost, Optional.of(new ItemCost(this.fromItem, this.fromCount)), itemStack, this.maxUses, this.villagerXp, this.priceMultiplier
                    )
            );
        }
    }

}
