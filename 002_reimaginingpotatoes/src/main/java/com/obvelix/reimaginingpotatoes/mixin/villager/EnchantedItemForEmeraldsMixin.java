/*
 * In the POTATO_LEVEL_KEY dimension, rebuilds the enchanted-item trade so it is paid for in amber
 * gems; elsewhere vanilla getOffer runs unchanged. The enchantment level rolled here drives both
 * the enchanting and the price, so a stronger roll costs more.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VillagerTrades.EnchantedItemForEmeralds.class)
public class EnchantedItemForEmeraldsMixin {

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
    private ItemStack itemStack;

    @Shadow
    @Final
    private int baseEmeraldCost;


    @Inject(method = "getOffer", at = @At(value = "HEAD"), cancellable = true)
    public void getOffer(Entity trader, RandomSource randomSource, CallbackInfoReturnable<MerchantOffer> cir){
        if (trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {

            // The enchantment level falls between 5 and 19, since nextInt(15) yields 0 to 14.
            int i = 5 + randomSource.nextInt(15);
            RegistryAccess registryAccess = trader.level().registryAccess();
            // Only enchantments in the ON_TRADED_EQUIPMENT tag are candidates. registryOrThrow
            // throws if the level's registry access has no enchantment registry.
            Optional<HolderSet.Named<Enchantment>> optional = registryAccess.registryOrThrow(Registries.ENCHANTMENT).getTag(EnchantmentTags.ON_TRADED_EQUIPMENT);
            // A fresh stack of the template's item is enchanted, so the shadowed template is left
            // unchanged and none of its components carry over.
            ItemStack itemStack = EnchantmentHelper.enchantItem(randomSource, new ItemStack(this.itemStack.getItem()), i, registryAccess, optional);
            // The price is base plus level, capped at one stack. For example, base 3 with level 12
            // gives 15, and base 50 with level 19 gives 69, which is cut to 64.
            int j = Math.min(this.baseEmeraldCost + i, 64);
            ItemCost itemCost = new ItemCost(ItemRegistry.AMBER_GEM.get(), j);
            cir.setReturnValue(new MerchantOffer(itemCost, itemStack, this.maxUses, this.villagerXp, this.priceMultiplier));
        }
    }

}
