// Stands in for Fabric API's FabricBlockLootTableProvider: runs generate and writes each block's loot table as JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.CopyComponentsFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class FabricBlockLootTableProvider extends BlockLootSubProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final CompletableFuture<HolderLookup.Provider> registryLookup;

	protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
		this.pathProvider = dataOutput.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
		this.registryLookup = registryLookup;
	}

	/** Each block's table goes to loot_table/blocks/<block path> in the block's namespace. */
	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		// The path comes from the block's registry id, not from the block's own loot-table key as
		// in vanilla and Fabric API, so a block given another loot table still writes to
		// blocks/<its path>.
		return registryLookup.thenCompose(registries -> {
			generate();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			map.forEach((block, table) -> {
				ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);
				ResourceLocation tableId = ResourceLocation.fromNamespaceAndPath(blockId.getNamespace(), "blocks/" + blockId.getPath());
				writes.add(DataProvider.saveStable(output, toJson(table.build()), pathProvider.json(tableId)));
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Block Loot Tables";
	}

	/**
	 * Builds the JSON by hand for only the entry, condition, function and number types below, and
	 * any other condition or function throws. Fabric API instead encodes the whole table with the
	 * loot-table codec.
	 */
	private static JsonObject toJson(LootTable table) {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:block");
		JsonArray pools = new JsonArray();
		for (LootPool pool : table.pools()) {
			JsonObject poolJson = new JsonObject();
			poolJson.add("rolls", toJson(pool.rolls()));
			poolJson.add("entries", list(pool.entries(), FabricBlockLootTableProvider::toJson));
			addConditions(poolJson, pool.conditions());
			pools.add(poolJson);
		}
		json.add("pools", pools);
		return json;
	}

	/**
	 * Entry types other than item and alternatives get no type field here, so they write only
	 * their functions and conditions.
	 */
	private static JsonObject toJson(LootPoolEntryContainer entry) {
		JsonObject json = new JsonObject();
		if (entry instanceof LootItem item) {
			json.addProperty("type", "minecraft:item");
			json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.item()).toString());
		} else if (entry instanceof AlternativesEntry alternatives) {
			json.addProperty("type", "minecraft:alternatives");
			json.add("children", list(alternatives.children(), FabricBlockLootTableProvider::toJson));
		}
		if (entry instanceof LootPoolSingletonContainer singleton && !singleton.functions().isEmpty()) {
			json.add("functions", list(singleton.functions(), FabricBlockLootTableProvider::toJson));
		}
		addConditions(json, entry.conditions());
		return json;
	}

	private static void addConditions(JsonObject json, List<LootItemCondition> conditions) {
		if (!conditions.isEmpty()) {
			json.add("conditions", list(conditions, FabricBlockLootTableProvider::toJson));
		}
	}

	private static JsonObject toJson(LootItemCondition condition) {
		JsonObject json = new JsonObject();
		if (condition instanceof LootItemRandomChanceCondition chance) {
			json.addProperty("condition", "minecraft:random_chance");
			json.addProperty("chance", chance.probability());
		} else if (condition instanceof MatchTool matchTool) {
			json.addProperty("condition", "minecraft:match_tool");
			matchTool.predicate().ifPresent(predicate -> json.add("predicate", toJson(predicate)));
		} else if (condition instanceof BonusLevelTableCondition table) {
			json.addProperty("condition", "minecraft:table_bonus");
			json.addProperty("enchantment", table.enchantment().location().toString());
			JsonArray chances = new JsonArray();
			table.values().forEach(chances::add);
			json.add("chances", chances);
		} else if (condition instanceof InvertedLootItemCondition inverted) {
			json.addProperty("condition", "minecraft:inverted");
			json.add("term", toJson(inverted.term()));
		} else if (condition instanceof AnyOfCondition anyOf) {
			json.addProperty("condition", "minecraft:any_of");
			json.add("terms", list(anyOf.terms(), FabricBlockLootTableProvider::toJson));
		} else if (condition instanceof ExplosionCondition) {
			json.addProperty("condition", "minecraft:survives_explosion");
		} else if (condition instanceof LootItemBlockStatePropertyCondition state) {
			json.addProperty("condition", "minecraft:block_state_property");
			json.addProperty("block", BuiltInRegistries.BLOCK.getKey(state.block()).toString());
			JsonObject properties = new JsonObject();
			state.properties().forEach(properties::addProperty);
			json.add("properties", properties);
		} else {
			throw new IllegalArgumentException("No JSON form for " + condition);
		}
		return json;
	}

	private static JsonObject toJson(ItemPredicate predicate) {
		JsonObject json = new JsonObject();
		if (!predicate.items().isEmpty()) {
			json.add("items", predicate.items().size() == 1 ? new JsonPrimitive(BuiltInRegistries.ITEM.getKey(predicate.items().get(0)).toString())
					: list(predicate.items(), item -> new JsonPrimitive(BuiltInRegistries.ITEM.getKey(item).toString())));
		}
		predicate.tag().ifPresent(tag -> json.addProperty("items", "#" + tag.location()));
		if (!predicate.enchantments().isEmpty()) {
			JsonObject subPredicates = new JsonObject();
			subPredicates.add("minecraft:enchantments", list(predicate.enchantments(), enchantment -> {
				JsonObject enchantmentJson = new JsonObject();
				enchantmentJson.addProperty("enchantments", enchantment.location().toString());
				JsonObject levels = new JsonObject();
				levels.addProperty("min", 1);
				enchantmentJson.add("levels", levels);
				return enchantmentJson;
			}));
			json.add("predicates", subPredicates);
		}
		return json;
	}

	private static JsonObject toJson(LootItemFunction function) {
		JsonObject json = new JsonObject();
		if (function instanceof ApplyBonusCount bonus) {
			json.addProperty("function", "minecraft:apply_bonus");
			json.addProperty("enchantment", bonus.enchantment().location().toString());
			json.addProperty("formula", "minecraft:" + bonus.formula());
			bonus.bonusMultiplier().ifPresent(multiplier -> {
				JsonObject parameters = new JsonObject();
				parameters.addProperty("bonusMultiplier", multiplier);
				json.add("parameters", parameters);
			});
		} else if (function instanceof SetItemCountFunction setCount) {
			json.addProperty("function", "minecraft:set_count");
			json.add("count", toJson(setCount.value()));
			// add is always written as false, while vanilla's set_count takes it from the
			// function's own add flag.
			json.addProperty("add", false);
			addConditions(json, setCount.conditions());
		} else if (function instanceof CopyComponentsFunction copy) {
			json.addProperty("function", "minecraft:copy_components");
			json.addProperty("source", copy.source().getSerializedName());
			json.add("include", list(copy.include(), type -> new JsonPrimitive(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString())));
		} else if (function instanceof ApplyExplosionDecay) {
			json.addProperty("function", "minecraft:explosion_decay");
		} else {
			throw new IllegalArgumentException("No JSON form for " + function);
		}
		return json;
	}

	private static JsonElement toJson(NumberProvider number) {
		if (number instanceof UniformGenerator uniform) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "minecraft:uniform");
			json.add("min", toJson(uniform.min()));
			json.add("max", toJson(uniform.max()));
			return json;
		}
		// Any provider other than uniform is cast to ConstantValue, so another kind fails with a
		// ClassCastException, where the codec would encode it.
		return new JsonPrimitive(((ConstantValue) number).value());
	}

	private static <T> JsonArray list(List<T> values, Function<T, ? extends JsonElement> toJson) {
		JsonArray array = new JsonArray();
		values.forEach(value -> array.add(toJson.apply(value)));
		return array;
	}
}
