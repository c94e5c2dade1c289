/*
 * In the potato dimension, the enchanted-equipment trade sells a freshly enchanted copy of the
 * trade's item for amber gems. The handler runs at the head of getOffer. Setting the return value
 * cancels the target's own offer, and in other dimensions it does nothing. The random enchanting
 * level both drives the enchantments applied and is added to the price.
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

@Mixin(value = VillagerTrades.EnchantedItemForEmeralds.class)
public class EnchantedItemForEmeraldsMixin {
    @Shadow @Final private int maxUses;
    @Shadow @Final private int villagerXp;
    @Shadow @Final private float priceMultiplier;
    @Shadow @Final private ItemStack itemStack;
    @Shadow @Final private int baseEmeraldCost;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource randomSource, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            // nextInt(15) gives 0 to 14, so the enchanting level ranges from 5 to 19.
            int enchantingLevel = 5 + randomSource.nextInt(15);
            RegistryAccess registryAccess = trader.level().registryAccess();
            Optional<HolderSet.Named<Enchantment>> optional = registryAccess.registryOrThrow(Registries.ENCHANTMENT).getTag(EnchantmentTags.ON_TRADED_EQUIPMENT);
            // Only the item type of the shadowed stack is used, so the enchantments land on a new
            // stack of one item and never on the shared template.
            ItemStack itemStack = EnchantmentHelper.enchantItem(randomSource, new ItemStack(this.itemStack.getItem()), enchantingLevel, registryAccess, optional);
            // With a base cost of 3 and a level of 19 the price is 22 gems. Any sum above 64 is
            // capped at 64.
            ItemCost itemCost = new ItemCost(ItemRegistry.AMBER_GEM, Math.min(this.baseEmeraldCost + enchantingLevel, 64));
            cir.setReturnValue(new MerchantOffer(itemCost,itemStack,this.maxUses,this.villagerXp,this.priceMultiplier));
        }
    }
}
