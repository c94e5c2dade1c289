/*
 * Checks the JSON files the mod's data generation writes, read back from under data/ in a shared
 * output folder. The tests cover tags, block loot tables, recipes, worldgen entries, the potato
 * dimension type and the adventure root advancement. file and json map an id path to its file, and
 * strings flattens an array of ids or of objects with an item field. names and pools dig into loot
 * tables, and declaredKeys reads the ids a registry class declares. One test builds the template
 * pool registry alone and expects it to fail, since nothing supplies the processor lists its pools
 * name.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoConfiguredFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoPlacedFeatures;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoStructurePools;
import com.obvelix.reimaginingpotatoes.init.StructureSetRegistry;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.Launcher;
import net.fabricmc.loader.impl.launch.ModMetadata;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the datagen mode once into a temp folder, as the fabric-datagen entry of fabric.mod.json
 * says, and reads the files it writes.
 */
class ReimaginingPotatoesDataGeneratorTest
{
	@TempDir
	static Path out;

	@BeforeAll
	static void generate() throws ReflectiveOperationException
	{
		Launcher.boot();
		// Every test reads the output of this one run, so a failure here fails them all.
		Launcher.generate(ModMetadata.read(), out);
	}

	private static Path file(String path)
	{
		// Paths carry the namespace as their first segment, so minecraft/tags/block/mineable/hoe
		// resolves to data/minecraft/tags/block/mineable/hoe.json.
		return out.resolve("data/" + path + ".json");
	}

	private static JsonObject json(String path) throws IOException
	{
		return JsonParser.parseString(Files.readString(file(path))).getAsJsonObject();
	}

	private static List<String> strings(JsonElement array)
	{
		List<String> values = new ArrayList<>();
		// String elements are kept as they are and objects give their item field, so tag values,
		// patterns and ingredient lists all become plain id lists.
		array.getAsJsonArray().forEach(value -> values.add(value.isJsonObject() ? value.getAsJsonObject().get("item").getAsString() : value.getAsString()));
		return values;
	}

	private static String rp(String path)
	{
		return "reimaginingpotatoes:" + path;
	}

	@Test
	void blockAndItemTagsListWhatEachProviderAdds() throws IOException
	{
		// The hoe tag must list the nested potone tag, by reference with the # prefix, before
		// floatato; list equality makes the order part of the check.
		assertEquals(List.of("#" + rp("mineable/potone"), rp("floatato")), strings(json("minecraft/tags/block/mineable/hoe").get("values")));
		List<String> potone = strings(json("reimaginingpotatoes/tags/block/mineable/potone").get("values"));
		// The potone tag is checked by its size of 27 and three sample entries, so adding a block
		// to it changes this number.
		assertEquals(27, potone.size());
		assertTrue(potone.containsAll(List.of(rp("resin_ore"), rp("potone_wall"), rp("baked_potato_brick_stairs"))));
		assertTrue(strings(json("minecraft/tags/block/mineable/pickaxe").get("values")).containsAll(List.of(rp("amber_block"), "#" + rp("poisonous_potato_ores"))));
		assertEquals(List.of(rp("poison_farmland"), "minecraft:farmland", rp("corrupted_peelgrass_block"), rp("peelgrass_block"), rp("gravtater")),
				strings(json("reimaginingpotatoes/tags/block/grows_potatoes").get("values")));
		// two chained adds; the four ground blocks and the sixteen peel blocks in one tag
		assertEquals(List.of(rp("potone"), rp("poisonous_potato_ore")), strings(json("minecraft/tags/block/snaps_goat_horn").get("values")));
		List<String> potatostone = strings(json("reimaginingpotatoes/tags/block/potatostone_base").get("values"));
		// 20 is the four ground blocks plus one peel block for each of the sixteen dye colours.
		assertEquals(20, potatostone.size());
		assertTrue(potatostone.containsAll(List.of(rp("terredepomme"), rp("potato_peels_block"), rp("black_potato_peels_block"))));

		// The tag id keeps the spelling heatable_potatos.
		assertEquals(List.of("minecraft:potato", "minecraft:baked_potato", "minecraft:poisonous_potato"), strings(json("reimaginingpotatoes/tags/item/heatable_potatos").get("values")));
		assertEquals(List.of(rp("poisonous_pota_toes"), rp("poisonous_potato_chestplate")), strings(json("minecraft/tags/item/trimmable_armor").get("values")));
		// Only the count of 11 is checked here, not which items the tag holds.
		assertEquals(11, strings(json("minecraft/tags/item/non_flammable_wood").get("values")).size());
		assertEquals(List.of(rp("potato_stem")), strings(json("minecraft/tags/item/logs").get("values")));
	}

	/** The names of the items an entry (or the children of an alternatives entry) gives. */
	private static List<String> names(JsonObject pool)
	{
		// Only the first entry of a pool is read; an alternatives entry is told apart by its
		// children array, and its children's names are given in order.
		JsonObject entry = pool.getAsJsonArray("entries").get(0).getAsJsonObject();
		if (!entry.has("children"))
		{
			return List.of(entry.get("name").getAsString());
		}
		List<String> names = new ArrayList<>();
		entry.getAsJsonArray("children").forEach(child -> names.add(child.getAsJsonObject().get("name").getAsString()));
		return names;
	}

	private static JsonArray pools(String block) throws IOException
	{
		return json("reimaginingpotatoes/loot_table/blocks/" + block).getAsJsonArray("pools");
	}

	@Test
	void eachCoveredBlockDropsWhatTheLootProviderSays() throws IOException
	{
		assertEquals(List.of(rp("potone_slab")), names(pools("potone_slab").get(0).getAsJsonObject()));
		// a double slab gives two, of every slab; a door drops from its lower half
		for (String slab : List.of("potone_slab", "taterstone_slab", "charred_baked_potato_brick_slab", "potato_slab"))
		{
			// Follows pool 0, entry 0, function 0, which must set the count to 2 under a condition
			// on the block state's type property being double.
			JsonObject count = pools(slab).get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("functions").get(0).getAsJsonObject();
			assertEquals(2, count.get("count").getAsInt(), slab);
			assertEquals("{\"type\":\"double\"}", count.getAsJsonArray("conditions").get(0).getAsJsonObject().get("properties").toString(), slab);
		}
		// Matched as text anywhere in the pools, so the lower-half condition may sit at any depth.
		assertTrue(pools("potato_door").toString().contains("{\"half\":\"lower\"}"));
		assertEquals(List.of(rp("terredepomme")), names(pools("poison_farmland").get(0).getAsJsonObject()));
		// An empty pools array means breaking the portal drops nothing.
		assertEquals(0, pools("potato_portal").size());
		for (DyeColor color : DyeColor.values())
		{
			// White's ids drop the colour, so its block is plain potato_peels_block; the other
			// fifteen colours prefix their name.
			String block = color == DyeColor.WHITE ? "potato_peels_block" : color.getName() + "_potato_peels_block";
			assertEquals(List.of(rp(block)), names(pools(block).get(0).getAsJsonObject()));
		}

		// silk touch keeps the block, otherwise the other drop
		JsonObject peelgrass = pools("peelgrass_block").get(0).getAsJsonObject();
		assertEquals(List.of(rp("peelgrass_block"), rp("terredepomme")), names(peelgrass));
		assertTrue(peelgrass.toString().contains("minecraft:silk_touch"), peelgrass.toString());
		assertEquals(List.of(rp("potone"), rp("taterstone")), names(pools("potone").get(0).getAsJsonObject()));

		// ore drops: resin ore gives toxic resin raised by Fortune; the poisonous potato ores add the 5% plant pool
		JsonObject resin = pools("resin_ore").get(0).getAsJsonObject();
		assertEquals(List.of(rp("resin_ore"), rp("toxic_resin")), names(resin));
		// minecraft:ore_drops is the Fortune bonus formula; it is searched for as text anywhere in
		// the pool.
		assertTrue(resin.toString().contains("\"formula\":\"minecraft:ore_drops\""), resin.toString());
		JsonArray ore = pools("deepslate_poisonous_potato_ore");
		assertEquals(List.of(rp("deepslate_poisonous_potato_ore"), "minecraft:poisonous_potato"), names(ore.get(0).getAsJsonObject()));
		// The second pool holds the plant entry, whose first condition must be a random chance of
		// 0.05.
		JsonObject plant = ore.get(1).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
		assertEquals(rp("poisonous_potato_plant"), plant.get("name").getAsString());
		assertEquals(0.05F, plant.getAsJsonArray("conditions").get(0).getAsJsonObject().get("chance").getAsFloat());
		assertEquals(List.of(rp("potone_redstone_ore"), "minecraft:redstone"), names(pools("potone_redstone_ore").get(0).getAsJsonObject()));

		// the pot and the flower; leaves give themselves or sprouts, and sticks
		assertEquals(List.of("minecraft:flower_pot"), names(pools("potted_potato_flower").get(0).getAsJsonObject()));
		// A potted flower drops from two pools: the pot from the first and the flower from the
		// second.
		assertEquals(List.of(rp("potato_flower")), names(pools("potted_potato_flower").get(1).getAsJsonObject()));
		assertEquals(List.of(rp("potato_leaves"), rp("potato_sprouts")), names(pools("potato_leaves").get(0).getAsJsonObject()));
		assertEquals(List.of("minecraft:stick"), names(pools("potato_leaves").get(1).getAsJsonObject()));
		// Only the presence of the custom_name component id somewhere in the pools is checked.
		assertTrue(pools("potato_refinery").toString().contains("minecraft:custom_name"));
	}

	private static JsonObject recipe(String id) throws IOException
	{
		return json("reimaginingpotatoes/recipe/" + id);
	}

	private static void assertResult(String item, int count, JsonObject recipe)
	{
		// The recipe's JSON is the failure message, so a wrong result shows the whole recipe.
		assertEquals(item, recipe.getAsJsonObject("result").get("id").getAsString(), recipe.toString());
		assertEquals(count, recipe.getAsJsonObject("result").get("count").getAsInt(), recipe.toString());
	}

	@Test
	void recipesComeOutWithTheirInputsAndResults() throws IOException
	{
		// block families: the wooden one with its group, the stone ones with slab, stairs and wall
		JsonObject slab = recipe("potato_slab");
		assertEquals("wooden_slab", slab.get("group").getAsString());
		// The key maps the pattern's # to an ingredient, which must be the potato planks.
		assertEquals(rp("potato_planks"), slab.getAsJsonObject("key").getAsJsonObject("#").get("item").getAsString());
		assertResult(rp("potato_slab"), 6, slab);
		for (String variant : List.of("potato_button", "potato_fence", "potato_fence_gate", "potato_pressure_plate", "potato_sign", "potato_stairs", "potato_door", "potato_trapdoor"))
		{
			// These eight wooden variants are only checked to exist, not for their content.
			assertTrue(Files.exists(file("reimaginingpotatoes/recipe/" + variant)), variant);
		}
		for (String base : List.of("taterstone", "potone", "baked_potato_brick", "expired_baked_potato_brick", "charred_baked_potato_brick"))
		{
			// Each of the five stone families must give 6 walls and 4 stairs, the usual crafting
			// counts.
			assertResult(rp(base + "_wall"), 6, recipe(base + "_wall"));
			assertResult(rp(base + "_stairs"), 4, recipe(base + "_stairs"));
		}

		// the two cutter recipes
		JsonObject slices = recipe("poisonous_potato_slices_from_poisonous_potato_poisonous_potato_cutting");
		assertEquals(rp("poisonous_potato_cutting"), slices.get("type").getAsString());
		assertEquals("minecraft:poisonous_potato", slices.getAsJsonObject("ingredient").get("item").getAsString());
		assertResult(rp("poisonous_potato_slices"), 1, slices);
		assertResult(rp("poisonous_potato_sticks"), 1, recipe("poisonous_potato_sticks_from_poisonous_potato_poisonous_potato_cutting"));

		// packer tiers: nine of the tier below, and nine back
		String[] tiers = {"minecraft:poisonous_potato", rp("poisonous_potato_block"), rp("compressed_poisonous_potato_block"), rp("double_compressed_poisonous_potato_block"),
				rp("triple_compressed_poisonous_potato_block"), rp("quadruple_compressed_poisonous_potato_block")};
		// Starting at 1 pairs each tier with the one below: five packing recipes and five
		// unpacking ones.
		for (int i = 1; i < tiers.length; i++)
		{
			// File ids drop the namespace, so only the part after the colon is kept. For i = 1
			// this gives poisonous_potato_block and poisonous_potato, so the unpacking recipe read
			// is poisonous_potato_from_poisonous_potato_block_unpacking.
			String packed = tiers[i].substring(tiers[i].indexOf(':') + 1), unpacked = tiers[i - 1].substring(tiers[i - 1].indexOf(':') + 1);
			JsonObject pack = recipe(packed);
			// A full 3 by 3 grid of the lower tier makes the higher tier's block.
			assertEquals(List.of("###", "###", "###"), strings(pack.get("pattern")));
			assertEquals(tiers[i - 1], pack.getAsJsonObject("key").getAsJsonObject("#").get("item").getAsString());
			JsonObject unpack = recipe(unpacked + "_from_" + packed + "_unpacking");
			assertEquals(List.of(tiers[i]), strings(unpack.get("ingredients")));
			// Unpacking takes the single higher block and returns 9 of the tier below, reversing
			// the pack.
			assertResult(tiers[i - 1], 9, unpack);
		}

		// bricks, smelting and the campfire
		assertResult(rp("baked_potato_bricks"), 4, recipe("baked_potato_bricks"));
		assertResult(rp("expired_baked_potato_bricks"), 4, recipe("expired_baked_potato_bricks"));
		JsonObject charred = recipe("charred_baked_potato_bricks");
		assertEquals("minecraft:smelting", charred.get("type").getAsString());
		// The ingredient is an array, so either kind of brick smelts into charred bricks.
		assertEquals(List.of(rp("baked_potato_bricks"), rp("expired_baked_potato_bricks")), strings(charred.get("ingredient")));
		// A cooking time of 20 ticks, one second.
		assertEquals(20, charred.get("cookingtime").getAsInt());
		assertResult("minecraft:charcoal", 1, recipe("overcooked_potatoes"));
		assertResult(rp("potone"), 1, recipe("potone"));
		JsonObject hashBrowns = recipe("hash_browns_from_campfire_cooking");
		assertEquals("minecraft:campfire_cooking", hashBrowns.get("type").getAsString());
		// The campfire recipe accepts 16 alternative ingredients; only their count is checked.
		assertEquals(16, hashBrowns.getAsJsonArray("ingredient").size());
		assertEquals(600, hashBrowns.get("cookingtime").getAsInt());

		// stonecutter: two slabs, one wall
		JsonObject potoneSlab = recipe("potone_slab_from_potone_stonecutting");
		assertEquals("minecraft:stonecutting", potoneSlab.get("type").getAsString());
		// One potone block cuts into 2 slabs, while one taterstone gives 1 wall.
		assertResult(rp("potone_slab"), 2, potoneSlab);
		assertResult(rp("taterstone_wall"), 1, recipe("taterstone_wall_from_taterstone_stonecutting"));

		// the sixteen dyed peels and their blocks
		for (DyeColor color : DyeColor.values())
		{
			String peels = color == DyeColor.WHITE ? "potato_peels" : color.getName() + "_potato_peels";
			JsonArray ingredients = recipe(peels).getAsJsonArray("ingredients");
			// The first ingredient must accept any of 16 items, and the second must be the dye of
			// the loop's colour.
			assertEquals(16, ingredients.get(0).getAsJsonArray().size());
			assertEquals("minecraft:" + color.getName() + "_dye", ingredients.get(1).getAsJsonObject().get("item").getAsString());
			JsonObject block = recipe(peels + "_block");
			assertEquals(rp(peels), block.getAsJsonObject("key").getAsJsonObject("P").get("item").getAsString());
			assertResult(rp(peels + "_block"), 1, block);
		}
	}

	/** The ids of the static ResourceKey fields a class declares. */
	private static Stream<String> declaredKeys(Class<?> type)
	{
		// Only static fields whose declared type is exactly ResourceKey count; setAccessible lets
		// private ones be read, and the id's path drops the namespace.
		return Stream.of(type.getDeclaredFields()).filter(field -> Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class).map(field -> {
			try
			{
				field.setAccessible(true);
				return ((ResourceKey<?>) field.get(null)).location().getPath();
			}
			catch (IllegalAccessException e)
			{
				// Rethrown unchecked because a stream lambda cannot throw a checked exception.
				throw new IllegalStateException(e);
			}
		});
	}

	@Test
	void worldGenEntriesAndTheDimensionTypeAreWrittenUnderTheirIds() throws IOException
	{
		// Only keys that have a written file are counted, so 29 fixes how many configured-feature
		// keys get files, not how many keys the class declares.
		assertEquals(29, declaredKeys(PotatoConfiguredFeatures.class).filter(path -> Files.exists(file("reimaginingpotatoes/worldgen/configured_feature/" + path))).count());
		// Unlike the counted configured features, every placed feature key and every template pool
		// key must have its own file.
		declaredKeys(PotatoPlacedFeatures.class).forEach(path -> assertTrue(Files.exists(file("reimaginingpotatoes/worldgen/placed_feature/" + path)), path));
		declaredKeys(PotatoStructurePools.class).forEach(path -> assertTrue(Files.exists(file("reimaginingpotatoes/worldgen/template_pool/" + path)), path));
		assertTrue(Files.exists(file("reimaginingpotatoes/worldgen/template_pool/village/potato/streets")));
		assertEquals(4, declaredKeys(StructureSetRegistry.class).filter(path -> Files.exists(file("reimaginingpotatoes/worldgen/structure_set/" + path))).count());

		JsonObject dimension = json("reimaginingpotatoes/dimension_type/potato");
		// A min_y of 0 and a height of 256 give a dimension that spans y 0 to 255.
		assertEquals(0, dimension.get("min_y").getAsInt());
		assertEquals(256, dimension.get("height").getAsInt());
		assertEquals("#minecraft:infiniburn_overworld", dimension.get("infiniburn").getAsString());
	}

	/** The pools name the processor lists; without their bootstrap the run fails rather than write dangling ids. */
	@Test
	void anEntryOfARegistryNothingBuildsFailsTheRun()
	{
		// Registered here with nothing else but the registry of registries, so the pools'
		// references to processor lists cannot be met and building must throw.
		RegistrySetBuilder pools = new RegistrySetBuilder().add(Registries.TEMPLATE_POOL, PotatoStructurePools::bootstrap);
		assertThrows(IllegalStateException.class, () -> pools.build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)));
	}

	@Test
	void thePotatoRootAdvancementIsWrittenWithItsJoinedWorldCriterion() throws IOException
	{
		JsonObject root = json("minecraft/advancement/adventure/root");
		assertEquals("minecraft:location", root.getAsJsonObject("criteria").getAsJsonObject("joined_world").get("trigger").getAsString());
		JsonObject display = root.getAsJsonObject("display");
		assertEquals("minecraft:poisonous_potato", display.getAsJsonObject("icon").get("id").getAsString());
		assertEquals("advancements.potato.root.title", display.getAsJsonObject("title").get("translate").getAsString());
		// The background is in the mod's namespace even though the advancement itself is written
		// under minecraft.
		assertEquals(rp("textures/gui/advancements/backgrounds/potato.png"), display.get("background").getAsString());
	}
}
