// Stands in for Fabric API's FabricDynamicRegistryProvider: writes the mod's entries of data-pack registries (world-gen, dimension types, painting variants) as JSON.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.pools.FeaturePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.LegacySinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
	/**
	 * How each data-pack registry's entries are written: what the entry holds, other registry entries by
	 * id, and parts through their codecs; a part whose codec the stand-in lacks is written as its type.
	 */
	private static final Map<ResourceLocation, Function<Object, JsonElement>> ELEMENT_WRITERS = Map.of(
			Registries.DIMENSION_TYPE.location(), value -> DimensionType.DIRECT_CODEC.encode((DimensionType) value),
			Registries.PROCESSOR_LIST.location(), value -> StructureProcessorType.DIRECT_CODEC.encode((StructureProcessorList) value),
			Registries.STRUCTURE.location(), value -> Structure.DIRECT_CODEC.encode((Structure) value),
			Registries.PAINTING_VARIANT.location(), value -> PaintingVariant.DIRECT_CODEC.encode((PaintingVariant) value),
			Registries.CONFIGURED_FEATURE.location(), value -> configuredFeature((ConfiguredFeature<?, ?>) value),
			Registries.PLACED_FEATURE.location(), value -> placedFeature((PlacedFeature) value),
			Registries.TEMPLATE_POOL.location(), value -> templatePool((StructureTemplatePool) value),
			Registries.STRUCTURE_SET.location(), value -> structureSet((StructureSet) value));

	private final FabricDataOutput output;
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		this.output = output;
		this.registriesFuture = registriesFuture;
	}

	protected abstract void configure(HolderLookup.Provider registries, FabricDynamicRegistryProvider.Entries entries);

	@Override
	public CompletableFuture<?> run(CachedOutput writer) {
		return registriesFuture.thenCompose(registries -> {
			Entries entries = new Entries(output.getModId());
			configure(registries, entries);
			List<CompletableFuture<?>> writes = new ArrayList<>();
			entries.byRegistry.forEach((registryKey, holders) -> {
				Function<Object, JsonElement> elementWriter = ELEMENT_WRITERS.get(registryKey.location());
				// A data-pack registry without a writer in this map, such as biomes, fails here,
				// whereas Fabric API writes biomes and the other data-pack registries through
				// their codecs.
				if (elementWriter == null) {
					throw new IllegalStateException("No writer for registry " + registryKey.location());
				}
				PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registryKey);
				for (Holder.Reference<?> holder : holders) {
					writes.add(DataProvider.saveStable(writer, elementWriter.apply(holder.value()), paths.json(holder.key().location())));
				}
			});
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	/** A registry entry by its id; one held directly, inline. */
	private static <T> JsonElement holder(Holder<T> holder, Function<T, JsonElement> inline) {
		return holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.location().toString())).orElseGet(() -> inline.apply(holder.value()));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static JsonElement configuredFeature(ConfiguredFeature<?, ?> feature) {
		JsonObject json = new JsonObject();
		json.addProperty("type", BuiltInRegistries.FEATURE.getKey(feature.feature()).toString());
		Codec codec = feature.feature().codec();
		if (codec != null) {
			json.add("config", codec.encode(feature.config()));
		}
		return json;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static JsonElement placedFeature(PlacedFeature feature) {
		JsonObject json = new JsonObject();
		json.add("feature", holder(feature.feature(), FabricDynamicRegistryProvider::configuredFeature));
		JsonArray placement = new JsonArray();
		for (PlacementModifier modifier : feature.placement()) {
			JsonObject modifierJson = new JsonObject();
			modifierJson.addProperty("type", BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(modifier.type()).toString());
			MapCodec codec = modifier.type().codec();
			if (codec != null) {
				codec.encode(modifier, modifierJson);
			}
			placement.add(modifierJson);
		}
		json.add("placement", placement);
		return json;
	}

	private static JsonElement templatePool(StructureTemplatePool pool) {
		JsonObject json = new JsonObject();
		json.add("fallback", holder(pool.getFallback(), FabricDynamicRegistryProvider::templatePool));
		JsonArray elements = new JsonArray();
		for (Pair<StructurePoolElement, Integer> entry : pool.getRawTemplates()) {
			JsonObject entryJson = new JsonObject();
			entryJson.add("element", poolElement(entry.getFirst()));
			entryJson.addProperty("weight", entry.getSecond());
			elements.add(entryJson);
		}
		json.add("elements", elements);
		return json;
	}

	private static JsonElement poolElement(StructurePoolElement element) {
		JsonObject json = new JsonObject();
		if (element instanceof SinglePoolElement single) {
			json.addProperty("element_type", element instanceof LegacySinglePoolElement ? "minecraft:legacy_single_pool_element" : "minecraft:single_pool_element");
			single.getTemplate().left().ifPresent(location -> json.addProperty("location", location.toString()));
			json.add("processors", holder(single.getProcessors(), StructureProcessorType.DIRECT_CODEC::encode));
		} else if (element instanceof FeaturePoolElement feature) {
			json.addProperty("element_type", "minecraft:feature_pool_element");
			json.add("feature", holder(feature.getFeature(), FabricDynamicRegistryProvider::placedFeature));
		} else {
			// Every element that is neither single nor feature, a list element among them, is
			// written here as an empty element, while Fabric API writes each element type through
			// its own codec.
			json.addProperty("element_type", "minecraft:empty_pool_element");
		}
		json.addProperty("projection", element.getProjection().name().toLowerCase());
		return json;
	}

	private static JsonElement structureSet(StructureSet set) {
		JsonObject json = new JsonObject();
		JsonArray structures = new JsonArray();
		for (StructureSet.StructureSelectionEntry entry : set.structures()) {
			JsonObject entryJson = new JsonObject();
			// A structure held directly is written as an empty object in this stub, while Fabric
			// API encodes it in full through the registry codec.
			entryJson.add("structure", holder(entry.structure(), structure -> new JsonObject()));
			entryJson.addProperty("weight", entry.weight());
			structures.add(entryJson);
		}
		json.add("structures", structures);
		JsonObject placement = new JsonObject();
		// Only random spread gets its own fields here, and any other placement keeps just salt and
		// frequency; fields such as the locate offset and exclusion zone are never written, unlike
		// the placement codec Fabric API uses.
		if (set.placement() instanceof RandomSpreadStructurePlacement spread) {
			placement.addProperty("type", "minecraft:random_spread");
			placement.addProperty("spacing", spread.spacing());
			placement.addProperty("separation", spread.separation());
			placement.addProperty("spread_type", spread.spreadType().name().toLowerCase());
		}
		placement.addProperty("salt", set.placement().salt());
		placement.addProperty("frequency", set.placement().frequency());
		json.add("placement", placement);
		return json;
	}

	public static final class Entries {
		private final String modId;
		private final Map<ResourceKey<? extends Registry<?>>, List<Holder.Reference<?>>> byRegistry = new LinkedHashMap<>();

		Entries(String modId) {
			this.modId = modId;
		}

		/** Adds the registry's entries in the mod's namespace. */
		public <T> void addAll(HolderLookup.RegistryLookup<T> registry) {
			List<Holder.Reference<?>> holders = byRegistry.computeIfAbsent(registry.key(), key -> new ArrayList<>());
			registry.listElements().filter(holder -> holder.key().location().getNamespace().equals(modId)).forEach(holders::add);
		}
	}
}
