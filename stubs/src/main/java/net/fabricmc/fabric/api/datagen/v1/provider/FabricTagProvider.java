// Stands in for Fabric API's FabricTagProvider: puts registry entries and other tags into tags, and writes each tag's file.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagProvider<T> implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;
	private final Map<TagKey<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

	public FabricTagProvider(FabricDataOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
		this.registryKey = registryKey;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void addTags(HolderLookup.Provider wrapperLookup);

	/** Asking for the same tag again gives the same builder, so its entries add up. */
	protected FabricTagBuilder getOrCreateTagBuilder(TagKey<T> tag) {
		return builders.computeIfAbsent(tag, key -> new FabricTagBuilder());
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return registriesFuture.thenCompose(registries -> {
			addTags(registries);
			List<CompletableFuture<?>> writes = new ArrayList<>();
			builders.forEach((tag, builder) -> {
				JsonObject json = new JsonObject();
				json.add("values", builder.values);
				writes.add(DataProvider.saveStable(output, json, pathProvider.json(tag.location())));
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	@Override
	public String getName() {
		return "Tags for " + registryKey.location();
	}

	/** The element's id in its built-in registry; an element nobody registered has none. */
	@SuppressWarnings("unchecked")
	private ResourceLocation reverseLookup(T element) {
		Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey.location());
		ResourceLocation id = registry.getKey(element);
		if (id == null) {
			throw new IllegalArgumentException(element + " is not registered in " + registryKey.location());
		}
		return id;
	}

	public final class FabricTagBuilder {
		private final JsonArray values = new JsonArray();

		private FabricTagBuilder() {
		}

		public FabricTagBuilder add(T element) {
			values.add(reverseLookup(element).toString());
			return this;
		}

		@SafeVarargs
		public final FabricTagBuilder add(T... elements) {
			for (T element : elements) {
				add(element);
			}
			return this;
		}

		/** Writes a reference to the other tag ("#id"); its entries are resolved when tags load. */
		public FabricTagBuilder addTag(TagKey<T> tag) {
			// The referenced tag is not checked here, while vanilla tag generation, which Fabric
			// API builds on, fails when a referenced tag cannot be found.
			values.add("#" + tag.location());
			return this;
		}
	}

	public abstract static class BlockTagProvider extends FabricTagProvider<Block> {
		public BlockTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
			super(output, Registries.BLOCK, registriesFuture);
		}
	}

	public abstract static class ItemTagProvider extends FabricTagProvider<Item> {
		public ItemTagProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> completableFuture) {
			super(output, Registries.ITEM, completableFuture);
		}
	}
}
