/*
 * Builds an enchanted-book offer priced in amber gems when the trader is in the potato dimension,
 * and cancels the target getOffer by setting its return value. The enchantment is drawn at random
 * from the trade's tag in the level's registry. Its level is clamped to both the enchantment's own
 * range and the trade's range, and the price grows with that level. Outside that dimension the
 * handler leaves the call alone.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = VillagerTrades.EnchantBookForEmeralds.class)
public class EnchantBookForEmeraldsMixin {
    @Shadow @Final private int villagerXp;
    @Shadow @Final private TagKey<Enchantment> tradeableEnchantments;
    @Shadow @Final private int minLevel;

    @Shadow @Final private int maxLevel;

    @Inject(method = "getOffer",at = @At("HEAD"),cancellable = true)
    public void getOffer(Entity trader, RandomSource random, CallbackInfoReturnable<MerchantOffer> cir){
        if(trader.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)){
            Optional<Holder<Enchantment>> optional = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getRandomElementOf(this.tradeableEnchantments,random);
            ItemStack itemStack;
            int cost;
            if(optional.isPresent()){
                Holder<Enchantment> holder = optional.get();
                Enchantment enchantment = holder.value();
                // Both bounds narrow the range: an enchantment allowing 1 to 5 under a trade range
                // of 2 to 3 yields levels 2 through 3, picked inclusively by Mth.nextInt.
                int lowestLevel = Math.max(enchantment.getMinLevel(),this.minLevel);
                int highestLevel = Math.min(enchantment.getMaxLevel(),this.maxLevel);
                int enchantmentLevel = Mth.nextInt(random,lowestLevel,highestLevel);
                itemStack = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(holder,enchantmentLevel));
                // At level 3 this is 2 plus 0 to 34 plus 9, a price of 11 to 45. Double-price
                // enchantments reach 22 to 90 before the cap below holds them to 64.
                cost = 2 + random.nextInt(5 + enchantmentLevel * 10) + 3 * enchantmentLevel;
                if (holder.is(EnchantmentTags.DOUBLE_TRADE_PRICE)) {
                    cost *= 2;
                }

                if (cost > 64) {
                    cost = 64;
                }
            }else {
                // When the tag gives no enchantment, the trade falls back to a plain book for one
                // gem, and it still asks for the book below.
                cost = 1;
                itemStack = new ItemStack(Items.BOOK);
            }
            cir.setReturnValue(new MerchantOffer(new ItemCost(ItemRegistry.AMBER_GEM,cost),Optional.of(new ItemCost(Items.BOOK)),itemStack,12,this.villagerXp,0.2F));
        }
    }
}
