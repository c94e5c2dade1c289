// Stands in for Minecraft's VillagerTrades: the trade listings a villager draws its offers from, each making its vanilla offer in emeralds.
package net.minecraft.world.entity.npc;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

public class VillagerTrades {
	public interface ItemListing {
		MerchantOffer getOffer(Entity trader, RandomSource random);
	}

	public static class DyedArmorForEmeralds implements ItemListing {
		private final Item item;
		private final int value;
		private final int maxUses;
		private final int villagerXp;

		public DyedArmorForEmeralds(Item item, int value, int maxUses, int villagerXp) {
			this.item = item;
			this.value = value;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// The armour comes undyed here; Minecraft's dyes it with random dyes.
			return new MerchantOffer(new ItemCost(Items.EMERALD, this.value), new ItemStack(this.item), this.maxUses, this.villagerXp, 0.2F);
		}

		private static DyeItem getRandomDye(RandomSource random) {
			return DyeItem.byColor(DyeColor.byId(random.nextInt(16)));
		}
	}

	public static class EmeraldForItems implements ItemListing {
		private final ItemCost itemStack;
		private final int maxUses;
		private final int villagerXp;
		private final float priceMultiplier;

		public EmeraldForItems(ItemLike item, int cost, int maxUses, int villagerXp) {
			this.itemStack = new ItemCost(item, cost);
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			this.priceMultiplier = 0.05F;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			return new MerchantOffer(this.itemStack, new ItemStack(Items.EMERALD), this.maxUses, this.villagerXp, this.priceMultiplier);
		}
	}

	public static class EmeraldsForVillagerTypeItem implements ItemListing {
		private final Map<VillagerType, Item> trades;
		private final int cost;
		private final int maxUses;
		private final int villagerXp;

		public EmeraldsForVillagerTypeItem(int cost, int maxUses, int villagerXp, Map<VillagerType, Item> trades) {
			this.cost = cost;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			// No check here; Minecraft's constructor throws if any villager type lacks an item in
			// the map.
			this.trades = trades;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			if (trader instanceof VillagerDataHolder holder) {
				ItemCost itemCost = new ItemCost(this.trades.get(holder.getVillagerData().getType()), this.cost);
				return new MerchantOffer(itemCost, new ItemStack(Items.EMERALD), this.maxUses, this.villagerXp, 0.05F);
			}
			return null;
		}
	}

	public static class EnchantBookForEmeralds implements ItemListing {
		private final int villagerXp;
		private final TagKey<Enchantment> tradeableEnchantments;
		private final int minLevel;
		private final int maxLevel;

		public EnchantBookForEmeralds(int villagerXp, int minLevel, int maxLevel, TagKey<Enchantment> tradeableEnchantments) {
			this.villagerXp = villagerXp;
			this.minLevel = minLevel;
			this.maxLevel = maxLevel;
			this.tradeableEnchantments = tradeableEnchantments;
		}

		/** A book of one tradeable enchantment at its lowest level allowed here, for emeralds and a book. */
		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			Optional<Holder<Enchantment>> optional = trader.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getRandomElementOf(this.tradeableEnchantments, random);
			if (optional.isEmpty()) {
				return new MerchantOffer(new ItemCost(Items.EMERALD), Optional.of(new ItemCost(Items.BOOK)), new ItemStack(Items.BOOK), 12, this.villagerXp, 0.2F);
			}
			// Always the lowest allowed level here; Minecraft picks a random level up to the
			// enchantment's and this listing's maximum.
			int level = Math.max(optional.get().value().getMinLevel(), this.minLevel);
			ItemStack book = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(optional.get(), level));
			// Fixed price here (level 2 costs 8); Minecraft adds a random amount, doubles it for
			// some enchantments and caps it at 64.
			return new MerchantOffer(new ItemCost(Items.EMERALD, 2 + 3 * level), Optional.of(new ItemCost(Items.BOOK)), book, 12, this.villagerXp, 0.2F);
		}
	}

	public static class EnchantedItemForEmeralds implements ItemListing {
		private final ItemStack itemStack;
		private final int baseEmeraldCost;
		private final int maxUses;
		private final int villagerXp;
		private final float priceMultiplier;

		public EnchantedItemForEmeralds(Item item, int baseEmeraldCost, int maxUses, int villagerXp) {
			this.itemStack = new ItemStack(item);
			this.baseEmeraldCost = baseEmeraldCost;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			this.priceMultiplier = 0.05F;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// Unenchanted and at the base cost here; Minecraft enchants the item at a random level
			// and adds that level to the cost, up to 64.
			return new MerchantOffer(new ItemCost(Items.EMERALD, this.baseEmeraldCost), this.itemStack.copy(), this.maxUses, this.villagerXp, this.priceMultiplier);
		}
	}

	public static class ItemsAndEmeraldsToItems implements ItemListing {
		private final ItemCost fromItem;
		private final int emeraldCost;
		private final ItemStack toItem;
		private final int maxUses;
		private final int villagerXp;
		private final float priceMultiplier;
		private final Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;

		public ItemsAndEmeraldsToItems(ItemCost fromItem, int emeraldCost, ItemStack toItem, int maxUses, int villagerXp, float priceMultiplier, Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider) {
			this.fromItem = fromItem;
			this.emeraldCost = emeraldCost;
			this.toItem = toItem;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			this.priceMultiplier = priceMultiplier;
			this.enchantmentProvider = enchantmentProvider;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// The enchantment provider is ignored here; Minecraft enchants the copied result from
			// it.
			return new MerchantOffer(new ItemCost(Items.EMERALD, this.emeraldCost), Optional.of(this.fromItem), this.toItem.copy(), 0, this.maxUses, this.villagerXp, this.priceMultiplier);
		}
	}

	public static class SuspiciousStewForEmerald implements ItemListing {
		private final SuspiciousStewEffects effects;
		private final int xp;
		private final float priceMultiplier;

		public SuspiciousStewForEmerald(SuspiciousStewEffects effects, int xp) {
			this.effects = effects;
			this.xp = xp;
			this.priceMultiplier = 0.05F;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			ItemStack itemStack = new ItemStack(Items.SUSPICIOUS_STEW, 1);
			itemStack.set(DataComponents.SUSPICIOUS_STEW_EFFECTS, this.effects);
			return new MerchantOffer(new ItemCost(Items.EMERALD), itemStack, 12, this.xp, this.priceMultiplier);
		}
	}

	public static class TippedArrowForItemsAndEmeralds implements ItemListing {
		private final ItemStack toItem;
		private final int toCount;
		private final int emeraldCost;
		private final int maxUses;
		private final int villagerXp;
		private final Item fromItem;
		private final int fromCount;
		private final float priceMultiplier;

		public TippedArrowForItemsAndEmeralds(Item fromItem, int fromCount, Item toItem, int toCount, int emeraldCost, int maxUses, int villagerXp) {
			this.toItem = new ItemStack(toItem);
			this.emeraldCost = emeraldCost;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			this.fromItem = fromItem;
			this.fromCount = fromCount;
			this.toCount = toCount;
			this.priceMultiplier = 0.05F;
		}

		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// Plain arrows here; Minecraft gives them a random brewable potion.
			return new MerchantOffer(new ItemCost(Items.EMERALD, this.emeraldCost), Optional.of(new ItemCost(this.fromItem, this.fromCount)), new ItemStack(this.toItem.getItem(), this.toCount), this.maxUses, this.villagerXp, this.priceMultiplier);
		}
	}

	public static class TreasureMapForEmeralds implements ItemListing {
		private final int emeraldCost;
		private final TagKey<Structure> destination;
		private final String displayName;
		private final Holder<MapDecorationType> destinationType;
		private final int maxUses;
		private final int villagerXp;

		public TreasureMapForEmeralds(int emeraldCost, TagKey<Structure> destination, String displayName, Holder<MapDecorationType> destinationType, int maxUses, int villagerXp) {
			this.emeraldCost = emeraldCost;
			this.destination = destination;
			this.displayName = displayName;
			this.destinationType = destinationType;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
		}

		/** A map to the nearest structure of the destination tag, or no offer when there is none. */
		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			if (!(trader.level() instanceof ServerLevel serverLevel)) {
				return null;
			}
			BlockPos blockPos = serverLevel.findNearestMapStructure(this.destination, trader.blockPosition(), 100, true);
			if (blockPos == null) {
				return null;
			}
			// No biome preview or destination marker here; Minecraft draws both on the map.
			ItemStack itemStack = MapItem.create(serverLevel, blockPos.getX(), blockPos.getZ(), (byte) 2, true, true);
			itemStack.set(DataComponents.ITEM_NAME, Component.translatable(this.displayName));
			return new MerchantOffer(new ItemCost(Items.EMERALD, this.emeraldCost), Optional.of(new ItemCost(Items.COMPASS)), itemStack, this.maxUses, this.villagerXp, 0.2F);
		}
	}
}
