// Stands in for Minecraft's Ingredient: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	/** A recipe file's form: {"item": id}, {"tag": id}, or an array of such for several items. */
	public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);

	private final List<Item> items;
	private TagKey<Item> tag;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
	}

	/** Accepts the items the tag holds when it is tested. */
	public static Ingredient of(TagKey<Item> tag) {
		Ingredient ingredient = new Ingredient(List.of());
		ingredient.tag = tag;
		return ingredient;
	}

	/** True when the stack holds one of this ingredient's items; an empty stack never matches. */
	@Override
	public boolean test(ItemStack stack) {
		if (stack == null || stack.isEmpty()) {
			return false;
		}
		return tag != null ? BuiltInRegistries.ITEM.wrapAsHolder(stack.getItem()).is(tag) : items.contains(stack.getItem());
	}

	private static JsonElement toJson(Ingredient ingredient) {
		if (ingredient.tag != null) {
			JsonObject json = new JsonObject();
			json.addProperty("tag", ingredient.tag.location().toString());
			return json;
		}
		JsonArray array = new JsonArray();
		for (Item item : ingredient.items) {
			JsonObject json = new JsonObject();
			json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
			array.add(json);
		}
		return array.size() == 1 ? array.get(0) : array;
	}

	private static Ingredient fromJson(JsonElement json) {
		if (json.isJsonObject() && json.getAsJsonObject().has("tag")) {
			return of(TagKey.create(Registries.ITEM, ResourceLocation.parse(json.getAsJsonObject().get("tag").getAsString())));
		}
		List<Item> items = new ArrayList<>();
		(json.isJsonArray() ? json.getAsJsonArray() : List.of(json)).forEach(value -> items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(value.getAsJsonObject().get("item").getAsString()))));
		return new Ingredient(items);
	}
}
