// Stands in for Minecraft's AdvancementProvider: writes the sub-providers' advancements as JSON under their ids.
package net.minecraft.data.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;

/**
 * Waits for the registry lookup, runs each sub-provider, refuses any repeated id and writes every
 * advancement under data/<namespace>/advancement.
 */
public class AdvancementProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final List<AdvancementSubProvider> subProviders;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<AdvancementSubProvider> subProviders) {
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		this.subProviders = subProviders;
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return registries.thenCompose(lookup -> {
			Set<ResourceLocation> ids = new HashSet<>();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			for (AdvancementSubProvider subProvider : subProviders) {
				subProvider.generate(lookup, holder -> {
					if (!ids.add(holder.id())) {
						throw new IllegalStateException("Duplicate advancement " + holder.id());
					}
					writes.add(DataProvider.saveStable(output, toJson(holder.value()), pathProvider.json(holder.id())));
				});
			}
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Advancements";
	}

	/**
	 * Builds the JSON by hand and rebuilds the requirements as one group per criterion, so all
	 * criteria must be met; Minecraft encodes the whole advancement with its codec, which keeps
	 * the advancement's own requirements, parent and rewards.
	 */
	private static JsonObject toJson(Advancement advancement) {
		JsonObject json = new JsonObject();
		advancement.display().ifPresent(display -> json.add("display", toJson(display)));
		JsonObject criteria = new JsonObject();
		JsonArray requirements = new JsonArray();
		advancement.criteria().forEach((name, criterion) -> {
			criteria.add(name, toJson(criterion));
			JsonArray group = new JsonArray();
			group.add(name);
			requirements.add(group);
		});
		json.add("criteria", criteria);
		json.add("requirements", requirements);
		return json;
	}

	private static JsonObject toJson(DisplayInfo display) {
		JsonObject json = new JsonObject();
		JsonObject icon = new JsonObject();
		icon.addProperty("id", BuiltInRegistries.ITEM.getKey(display.icon().getItem()).toString());
		icon.addProperty("count", display.icon().getCount());
		json.add("icon", icon);
		json.add("title", toJson(display.title()));
		json.add("description", toJson(display.description()));
		display.background().ifPresent(background -> json.addProperty("background", background.toString()));
		json.addProperty("frame", display.type().getSerializedName());
		json.addProperty("show_toast", display.showToast());
		json.addProperty("announce_to_chat", display.announceChat());
		json.addProperty("hidden", display.hidden());
		return json;
	}

	private static JsonObject toJson(Component component) {
		JsonObject json = new JsonObject();
		if (component.getContents() instanceof TranslatableContents translatable) {
			json.addProperty("translate", translatable.getKey());
		} else {
			json.addProperty("text", component.getString());
		}
		return json;
	}

	/** The trigger's id, and as conditions the player predicate a simple trigger's criterion holds. */
	private static JsonObject toJson(Criterion<?> criterion) {
		JsonObject json = new JsonObject();
		json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(criterion.trigger()).toString());
		JsonObject conditions = new JsonObject();
		if (criterion.triggerInstance() instanceof SimpleCriterionTrigger.SimpleInstance instance) {
			instance.player().ifPresent(player -> conditions.add("player", toJson(player)));
		}
		json.add("conditions", conditions);
		return json;
	}

	private static JsonArray toJson(ContextAwarePredicate predicate) {
		JsonArray json = new JsonArray();
		for (EntityPredicate entity : predicate.entityPredicates()) {
			JsonObject condition = new JsonObject();
			condition.addProperty("condition", "minecraft:entity_properties");
			condition.addProperty("entity", "this");
			JsonObject entityJson = new JsonObject();
			// Writes any location check as an empty object and drops its contents, which
			// Minecraft's predicate codec keeps.
			entity.location().ifPresent(location -> entityJson.add("location", new JsonObject()));
			condition.add("predicate", entityJson);
			json.add(condition);
		}
		return json;
	}
}
