// Stand-in's shared part of Minecraft's recipe builders: the result, the unlock criteria, the group and the head of each recipe's JSON.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

abstract class AbstractRecipeBuilder<B extends AbstractRecipeBuilder<B>> implements RecipeBuilder {
	protected final Item result;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	protected String group;

	protected AbstractRecipeBuilder(ItemLike result) {
		this.result = result.asItem();
	}

	@Override
	public B unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return self();
	}

	@Override
	public B group(String groupName) {
		this.group = groupName;
		return self();
	}

	@Override
	public Item getResult() {
		return result;
	}

	/** Refuses a recipe nobody can unlock, as the game's builders do, and starts its JSON: type, category (if any) and group. */
	protected JsonObject start(ResourceLocation id, String type, String category) {
		if (criteria.isEmpty()) {
			throw new IllegalStateException("No way of obtaining recipe " + id);
		}
		JsonObject json = new JsonObject();
		json.addProperty("type", type);
		if (category != null) {
			json.addProperty("category", category);
		}
		if (group != null) {
			json.addProperty("group", group);
		}
		return json;
	}

	@SuppressWarnings("unchecked")
	private B self() {
		return (B) this;
	}
}
