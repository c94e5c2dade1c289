/*
 * Checks that vanilla villager trade listings price their offers in amber gems instead of emeralds
 * when the trading villager stands in the potato dimension, and that a villager in the overworld
 * still gets the emerald offer. The @BeforeAll boot fills the static SERVER's data-pack registries
 * and the dyeable item tag once, with the enchantments, tags and structure the listings draw on.
 * Each test then builds a listing and asks it for an offer for a villager made by trader. It
 * checks the offer's costs, result and use count through assertCost and assertStack. Tests that
 * need a structure in range first place one with withMonument, and the dye test counts its random
 * draws through CountingRandom.
 */
package com.obvelix.reimaginingpotatoes.mixin.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.PotionRegistry;
import com.obvelix.reimaginingpotatoes.init.VillagerRegistry;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VillagerTradesMixinTest
{
	/**
	 * Villager type used by almost every trader; it is also the only key in the
	 * EmeraldsForVillagerTypeItem maps below.
	 */
	private static final VillagerType PLAINS = new VillagerType("plains");
	/**
	 * Enchantment tags in the default namespace; boot binds TRADEABLE to sharpness alone and
	 * TREASURE to mending alone.
	 */
	private static final TagKey<Enchantment> TRADEABLE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("tradeable"));
	private static final TagKey<Enchantment> TREASURE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("treasure"));
	private static final TagKey<Structure> ON_TREASURE_MAPS = TagKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("on_treasure_maps"));
	/**
	 * Structure that never finds a generation point by itself; it only exists where withMonument
	 * places a start for it by hand, and boot makes it the only member of ON_TREASURE_MAPS.
	 */
	private static final Structure MONUMENT = new Structure(new Structure.StructureSettings(HolderSet.direct(List.of()), GenerationStep.Decoration.SURFACE_STRUCTURES))
	{
		@Override
		protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context)
		{
			return Optional.empty();
		}

		@Override
		public StructureType<?> type()
		{
			return null;
		}
	};
	/**
	 * One server shared by all tests; each trader gets its own ServerLevel on it, but the
	 * registries and tags bound in boot are shared by every level.
	 */
	private static final MinecraftServer SERVER = new MinecraftServer();
	/**
	 * Holders kept so tests can read the sharpness level off a result's enchantment components.
	 */
	private static Holder<Enchantment> sharpness;
	private static Holder<Enchantment> mending;

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		// Launcher.boot() is called before any registry is touched.
		Launcher.boot();
		// What the data packs give: two enchantments, the tags the trades draw from, a structure tag.
		MappedRegistry<Enchantment> enchantments = SERVER.dataPackRegistry(Registries.ENCHANTMENT);
		sharpness = Registry.registerForHolder(enchantments, ResourceLocation.withDefaultNamespace("sharpness"), new Enchantment(5));
		mending = Registry.registerForHolder(enchantments, ResourceLocation.withDefaultNamespace("mending"), new Enchantment(1));
		// Sharpness (max level 5) is the only tradeable enchantment, so every enchanted book in
		// the tests carries sharpness.
		enchantments.bindTag(TRADEABLE, List.of(key(sharpness)));
		enchantments.bindTag(TREASURE, List.of(key(mending)));
		// Mending (max level 1) is in both the treasure and the double-price tag; that is what the
		// doubled-price check in the book test relies on.
		enchantments.bindTag(EnchantmentTags.DOUBLE_TRADE_PRICE, List.of(key(mending)));
		// Sharpness is the only enchantment for traded equipment, so the enchanted trident can
		// only get sharpness.
		enchantments.bindTag(EnchantmentTags.ON_TRADED_EQUIPMENT, List.of(key(sharpness)));
		MappedRegistry<Structure> structures = SERVER.dataPackRegistry(Registries.STRUCTURE);
		structures.bindTag(ON_TREASURE_MAPS, List.of(key(Registry.registerForHolder(structures, ResourceLocation.withDefaultNamespace("monument"), MONUMENT))));
		// Only the leather chestplate is dyeable, so the shears in the dye test fall outside the
		// tag.
		BuiltInRegistries.ITEM.bindTag(ItemTags.DYEABLE, List.of(key(BuiltInRegistries.ITEM.wrapAsHolder(Items.LEATHER_CHESTPLATE))));
	}

	@Test
	void dyedArmourCostsAmberTimesValueWithOneToThreeDyes()
	{
		// A roll above 0.7 adds a second dye, above 0.8 a third.
		float[] rolls = {0.5F, 0.75F, 0.9F};
		for (int dyes = 1; dyes <= 3; dyes++)
		{
			// Each pass uses its own roll: 0.5 is below both thresholds (one dye), 0.75 passes
			// only 0.7 (two), 0.9 passes both (three).
			CountingRandom random = new CountingRandom(rolls[dyes - 1]);
			MerchantOffer offer = new VillagerTrades.DyedArmorForEmeralds(Items.LEATHER_CHESTPLATE, 7, 12, 1).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), random);
			// The amber count is the base value handed to the listing, 7, however many dyes are
			// added.
			assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 7);
			assertEquals(dyes, random.dyes);
			assertNotNull(offer.getResult().get(DataComponents.DYED_COLOR));
		}
		// Items outside the dyeable tag are sold plain.
		CountingRandom random = new CountingRandom(0.9F);
		// Even with a 0.9 roll, which would give three dyes on a dyeable item, the shears get none
		// and the price stays the base 3.
		MerchantOffer plain = new VillagerTrades.DyedArmorForEmeralds(Items.SHEARS, 3, 12, 1).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), random);
		assertCost(plain.getItemCostA(), ItemRegistry.AMBER_GEM, 3);
		assertEquals(0, random.dyes);
		assertNull(plain.getResult().get(DataComponents.DYED_COLOR));
	}

	@Test
	void emeraldForItemsPaysOneAmber()
	{
		// Twenty-six potatoes for one amber gem, with the 16 uses given to the listing carried
		// over to the offer.
		MerchantOffer offer = new VillagerTrades.EmeraldForItems(Items.POTATO, 26, 16, 2).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), Items.POTATO, 26);
		assertStack(offer.getResult(), ItemRegistry.AMBER_GEM, 1);
		assertEquals(16, offer.getMaxUses());
	}

	@Test
	void villagerTypeItemBuysOnePoisonousPotato()
	{
		VillagerTrades.ItemListing listing = new VillagerTrades.EmeraldsForVillagerTypeItem(1, 12, 30, Map.of(PLAINS, Items.STICK));
		// In the potato dimension the plains villager takes one stick, the item mapped to PLAINS,
		// and pays a poisonous potato instead of an emerald.
		MerchantOffer offer = listing.getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), Items.STICK, 1);
		assertStack(offer.getResult(), Items.POISONOUS_POTATO, 1);
		// The vanilla map has no item for the mod's potato villagers: no offer.
		assertNull(listing.getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, VillagerRegistry.POTATO), RandomSource.create(1L)));
	}

	@Test
	void enchantedBookCostsAmberAndABookWithTwelveUses()
	{
		// Twenty seeds cover a spread of rolled levels and prices.
		for (long seed = 0; seed < 20; seed++)
		{
			// Because TRADEABLE holds only sharpness, the stored enchantment read on the next line
			// is always sharpness.
			MerchantOffer offer = new VillagerTrades.EnchantBookForEmeralds(1, 0, Integer.MAX_VALUE, TRADEABLE).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(seed));
			int level = offer.getResult().get(DataComponents.STORED_ENCHANTMENTS).getLevel(sharpness);
			int price = offer.getItemCostA().count();
			assertTrue(offer.getItemCostA().itemStack().is(ItemRegistry.AMBER_GEM));
			// Bounds traced for sharpness: level 1 costs 5 to 19 amber, level 5 costs 17 to 64,
			// because 6 + 13 × 5 = 71 is capped at 64.
			assertTrue(level >= 1 && level <= 5 && price >= 2 + 3 * level && price <= Math.min(64, 6 + 13 * level), level + " for " + price);
			assertCost(offer.getItemCostB().orElseThrow(), Items.BOOK, 1);
			assertEquals(12, offer.getMaxUses());
			// Enchantments of the double-price tag cost twice as much.
			int doubled = new VillagerTrades.EnchantBookForEmeralds(1, 0, Integer.MAX_VALUE, TREASURE).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(seed)).getItemCostA().count();
			// Mending only reaches level 1, whose range is 5 to 19; doubled, that gives an even
			// price from 10 to 38.
			assertTrue(doubled % 2 == 0 && doubled >= 10 && doubled <= 38, "doubled " + doubled);
		}
		// No tradeable enchantment: a plain book for one amber.
		TagKey<Enchantment> none = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("none"));
		MerchantOffer offer = new VillagerTrades.EnchantBookForEmeralds(1, 0, Integer.MAX_VALUE, none).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 1);
		assertStack(offer.getResult(), Items.BOOK, 1);
	}

	@Test
	void enchantedItemCostsAmberCappedAtSixtyFour()
	{
		// The base cost 60 plus an enchanting level of at least 5 passes 64, so the price is held
		// at the 64 cap.
		VillagerTrades.ItemListing listing = new VillagerTrades.EnchantedItemForEmeralds(Items.TRIDENT, 60, 3, 30);
		MerchantOffer offer = listing.getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 64);
		assertStack(offer.getResult(), Items.TRIDENT, 1);
		// The trident is enchanted from the ON_TRADED_EQUIPMENT tag, whose only member is
		// sharpness.
		assertTrue(offer.getResult().get(DataComponents.ENCHANTMENTS).getLevel(sharpness) > 0);
		// The template stays plain: the vanilla offer, a copy of it, has no enchantment.
		assertNull(listing.getOffer(trader(Level.OVERWORLD, PLAINS), RandomSource.create(1L)).getResult().get(DataComponents.ENCHANTMENTS));
		// Below the cap the price is the base cost plus the enchanting level (5 to 19).
		int price = new VillagerTrades.EnchantedItemForEmeralds(Items.TRIDENT, 20, 3, 30).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L)).getItemCostA().count();
		assertTrue(price >= 25 && price <= 39, "price " + price);
	}

	@Test
	void itemsAndEmeraldsCostAmberPlusTheInput()
	{
		// Template stack of six iron ingots; the check at the end shows the offer's result is a
		// different object with the same item and count.
		ItemStack template = new ItemStack(Items.IRON_INGOT, 6);
		// One amber gem replaces the single emerald as cost A, while the six raw iron stay as cost
		// B.
		MerchantOffer offer = new VillagerTrades.ItemsAndEmeraldsToItems(new ItemCost(Items.RAW_IRON, 6), 1, template, 16, 1, 0.05F, Optional.empty())
				.getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 1);
		assertCost(offer.getItemCostB().orElseThrow(), Items.RAW_IRON, 6);
		assertStack(offer.getResult(), Items.IRON_INGOT, 6);
		assertNotSame(template, offer.getResult());
	}

	@Test
	void stewCostsOneAmber()
	{
		SuspiciousStewEffects effects = new SuspiciousStewEffects(List.of());
		// The 15 passed here is not the use count: the check below expects the offer to allow 12
		// uses.
		MerchantOffer offer = new VillagerTrades.SuspiciousStewForEmerald(effects, 15).getOffer(trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS), RandomSource.create(1L));
		assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 1);
		assertStack(offer.getResult(), Items.SUSPICIOUS_STEW, 1);
		// The effects list handed to the listing reaches the stew unchanged.
		assertEquals(effects, offer.getResult().get(DataComponents.SUSPICIOUS_STEW_EFFECTS));
		assertEquals(12, offer.getMaxUses());
	}

	@Test
	void tippedArrowsCarryARandomBrewablePotion()
	{
		Villager trader = trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS);
		// Only the poisonous potato oil is brewed; the potato oil is not.
		trader.level().potionBrewing().addMix(PotionRegistry.POTATO_OIL, Items.POISONOUS_POTATO, PotionRegistry.POISONOUS_POTATO_OIL);
		for (long seed = 0; seed < 10; seed++)
		{
			// Five arrows plus two amber give five tipped arrows.
			MerchantOffer offer = new VillagerTrades.TippedArrowForItemsAndEmeralds(Items.ARROW, 5, Items.TIPPED_ARROW, 5, 2, 12, 30).getOffer(trader, RandomSource.create(seed));
			assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 2);
			assertCost(offer.getItemCostB().orElseThrow(), Items.ARROW, 5);
			assertStack(offer.getResult(), Items.TIPPED_ARROW, 5);
			assertEquals(PotionRegistry.POISONOUS_POTATO_OIL, offer.getResult().get(DataComponents.POTION_CONTENTS).potion().orElseThrow());
		}
	}

	@Test
	void treasureMapCostsAmberAndACompassAndNeedsAStructure()
	{
		VillagerTrades.ItemListing listing = new VillagerTrades.TreasureMapForEmeralds(13, ON_TREASURE_MAPS, "filled_map.monument", MapDecorationTypes.RED_X, 12, 5);
		Villager trader = trader(DimensionRegistry.POTATO_LEVEL_KEY, PLAINS);
		// No monument has been placed near this trader's level yet, so no structure is found and
		// the listing gives no offer.
		assertNull(listing.getOffer(trader, RandomSource.create(1L)));

		withMonument(trader.level());
		MerchantOffer offer = listing.getOffer(trader, RandomSource.create(1L));
		assertCost(offer.getItemCostA(), ItemRegistry.AMBER_GEM, 13);
		assertCost(offer.getItemCostB().orElseThrow(), Items.COMPASS, 1);
		assertStack(offer.getResult(), Items.FILLED_MAP, 1);
		assertEquals("filled_map.monument", offer.getResult().get(DataComponents.ITEM_NAME).getString());
		// The map's target decoration is stored under the key "+".
		MapDecorations.Entry target = offer.getResult().get(DataComponents.MAP_DECORATIONS).decorations().get("+");
		assertEquals(MapDecorationTypes.RED_X, target.type());
		// The target sits on the start chunk's corner: chunk (3, -2) times 16 gives block x 48 and
		// z -32, also the piece's minimum x and z.
		assertEquals(48, target.x());
		assertEquals(-32, target.z());
	}

	@Test
	void outsideThePotatoDimensionTheVanillaOfferStands()
	{
		Villager trader = trader(Level.OVERWORLD, PLAINS);
		// The monument is placed here too, so the treasure map listing has a structure and yields
		// an offer to check.
		withMonument(trader.level());
		// One random source is shared and advanced by every listing in turn.
		RandomSource random = RandomSource.create(1L);
		List<VillagerTrades.ItemListing> listings = List.of(
				new VillagerTrades.DyedArmorForEmeralds(Items.LEATHER_CHESTPLATE, 7, 12, 1),
				new VillagerTrades.EmeraldsForVillagerTypeItem(1, 12, 30, Map.of(PLAINS, Items.STICK)),
				new VillagerTrades.EnchantBookForEmeralds(1, 0, Integer.MAX_VALUE, TRADEABLE),
				new VillagerTrades.EnchantedItemForEmeralds(Items.TRIDENT, 60, 3, 30),
				new VillagerTrades.ItemsAndEmeraldsToItems(new ItemCost(Items.RAW_IRON, 6), 1, new ItemStack(Items.IRON_INGOT, 6), 16, 1, 0.05F, Optional.empty()),
				new VillagerTrades.SuspiciousStewForEmerald(new SuspiciousStewEffects(List.of()), 15),
				new VillagerTrades.TippedArrowForItemsAndEmeralds(Items.ARROW, 5, Items.TIPPED_ARROW, 5, 2, 12, 30),
				new VillagerTrades.TreasureMapForEmeralds(13, ON_TREASURE_MAPS, "filled_map.monument", MapDecorationTypes.RED_X, 12, 5));
		for (VillagerTrades.ItemListing listing : listings)
		{
			MerchantOffer offer = listing.getOffer(trader, random);
			// Depending on the listing, the emerald is either what the villager asks for or what
			// it pays, so either side counts.
			assertTrue(offer.getItemCostA().itemStack().is(Items.EMERALD) || offer.getResult().is(Items.EMERALD), listing.getClass().getSimpleName());
		}
		// The potato-buying listing pays one emerald here, where the potato dimension gave one
		// amber.
		assertStack(new VillagerTrades.EmeraldForItems(Items.POTATO, 26, 16, 2).getOffer(trader, random).getResult(), Items.EMERALD, 1);
	}

	private static Villager trader(ResourceKey<Level> dimension, VillagerType type)
	{
		// Each call builds a fresh ServerLevel on the shared server, so anything a test adds
		// through trader.level() goes onto that trader's own level.
		return new Villager(EntityType.VILLAGER, new ServerLevel(SERVER, dimension), type);
	}

	/** A monument starting in chunk (3, -2), three chunks from the trader at the origin. */
	private static void withMonument(Level level)
	{
		// The piece's box runs from (48, 40, -32) to (60, 50, -20); its minimum x and z are the 48
		// and -32 the map test expects. postProcess is empty, so no blocks are placed.
		StructurePiece piece = new StructurePiece(0, new BoundingBox(48, 40, -32, 60, 50, -20))
		{
			@Override
			public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot)
			{
			}
		};
		((ServerLevel) level).getChunk(3, -2, ChunkStatus.FULL).setStartForStructure(MONUMENT, new StructureStart(MONUMENT, new ChunkPos(3, -2), 0, new PiecesContainer(List.of(piece))));
	}

	private static <T> ResourceKey<T> key(Holder<T> holder)
	{
		// Throws if the holder has no registry key; every holder in boot was registered under a
		// name.
		return holder.unwrapKey().orElseThrow();
	}

	private static void assertCost(ItemCost cost, Item item, int count)
	{
		// Compares only item and count of the cost's stack, not its components.
		assertStack(cost.itemStack(), item, count);
	}

	private static void assertStack(ItemStack stack, Item item, int count)
	{
		assertEquals(item, stack.getItem());
		assertEquals(count, stack.getCount());
	}

	/** Rolls the given float each time and counts the dyes drawn (one draw out of 16 each). */
	private static final class CountingRandom implements RandomSource
	{
		/**
		 * Fixed seed, so every draw other than nextFloat is repeatable from run to run.
		 */
		private final RandomSource random = RandomSource.create(1L);
		private final float roll;
		/**
		 * Read by the dye test after getOffer; it starts at 0 for each new instance.
		 */
		int dyes;

		CountingRandom(float roll)
		{
			this.roll = roll;
		}

		@Override
		public int nextInt()
		{
			return random.nextInt();
		}

		@Override
		public int nextInt(int bound)
		{
			// Only draws with bound 16 are counted as dyes; draws with any other bound pass
			// through uncounted.
			dyes += bound == 16 ? 1 : 0;
			return random.nextInt(bound);
		}

		@Override
		public float nextFloat()
		{
			// Every float draw returns the same roll, so each threshold comparison in a single
			// offer sees the same value.
			return roll;
		}

		@Override
		public double nextDouble()
		{
			return random.nextDouble();
		}

		@Override
		public boolean nextBoolean()
		{
			return random.nextBoolean();
		}
	}
}
