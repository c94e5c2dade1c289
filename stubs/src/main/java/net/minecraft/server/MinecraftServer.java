// Stands in for Minecraft's MinecraftServer: loads the data packs on its class path, and runs the tasks handed to it on its own (here: the calling) thread.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> dataPackRegistries = new HashMap<>();

	/**
	 * The data-pack registries the stand-in reads, with the codec of their files, each after those its
	 * files name. Those whose parts its codecs cannot read back (features, template pools, structure
	 * sets) are not read.
	 */
	private static final List<DataPackRegistry<?>> DATA_PACK_REGISTRIES = List.of(
			new DataPackRegistry<>(Registries.DIMENSION_TYPE, DimensionType.DIRECT_CODEC),
			new DataPackRegistry<>(Registries.BIOME, Biome.DIRECT_CODEC),
			new DataPackRegistry<>(Registries.PROCESSOR_LIST, StructureProcessorType.DIRECT_CODEC),
			new DataPackRegistry<>(Registries.STRUCTURE, Structure.DIRECT_CODEC),
			new DataPackRegistry<>(Registries.LEVEL_STEM, LevelStem.CODEC),
			new DataPackRegistry<>(Registries.PAINTING_VARIANT, PaintingVariant.DIRECT_CODEC));

	/**
	 * Loads the data packs of the class path's data folders (the mod's jar or classes), as a world
	 * does when it starts: each data-pack registry's entries through its codec, then its tags; then
	 * the biome modifications mods registered are applied to the loaded biomes, as Fabric does; then
	 * the tags of the built-in registries.
	 */
	public MinecraftServer() {
		List<Path> packs = dataFolders();
		RegistryOps.loading(registryAccess(), () -> DATA_PACK_REGISTRIES.forEach(registry -> registry.load(this, packs)));
		BiomeModifications.apply(dataPackRegistry(Registries.BIOME));
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			bindTags(registry, packs);
		}
	}

	private record DataPackRegistry<T>(ResourceKey<? extends Registry<T>> key, Codec<T> codec) {
		void load(MinecraftServer server, List<Path> packs) {
			MappedRegistry<T> registry = server.dataPackRegistry(key);
			readFiles(packs, key.location().getPath(), (id, json) -> registry.register(ResourceKey.create(key, id), codec.decode(json)));
			bindTags(registry, packs);
		}
	}

	/** The folders named data on the class path. */
	private static List<Path> dataFolders() {
		List<Path> folders = new ArrayList<>();
		try {
			for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) {
					try {
						FileSystems.newFileSystem(uri, Map.of());
					} catch (FileSystemAlreadyExistsException e) {
						// opened by an earlier server
					}
				}
				folders.add(Path.of(uri));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return folders;
	}

	/** Each JSON file under data/<namespace>/<kind>/ of the packs, with its id <namespace>:<path>. */
	private static void readFiles(List<Path> packs, String kind, BiConsumer<ResourceLocation, JsonElement> reader) {
		for (Path pack : packs) {
			try (Stream<Path> namespaces = Files.list(pack)) {
				for (Path namespace : namespaces.toList()) {
					Path folder = namespace.resolve(kind);
					if (!Files.isDirectory(folder)) {
						continue;
					}
					try (Stream<Path> files = Files.walk(folder)) {
						for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
							String path = folder.relativize(file).toString();
							try (Reader in = Files.newBufferedReader(file)) {
								reader.accept(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5)), JsonParser.parseReader(in));
							}
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/** Binds the registry's tags from their files; an entry "#id" brings in that tag's entries. */
	private static <T> void bindTags(Registry<T> registry, List<Path> packs) {
		Map<ResourceLocation, List<String>> files = new LinkedHashMap<>();
		readFiles(packs, "tags/" + registry.key().location().getPath(), (id, json) -> {
			JsonObject tag = json.getAsJsonObject();
			List<String> values = tag.has("replace") && tag.get("replace").getAsBoolean() ? new ArrayList<>() : files.getOrDefault(id, new ArrayList<>());
			tag.getAsJsonArray("values").forEach(value -> values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString()));
			files.put(id, values);
		});
		for (ResourceLocation id : files.keySet()) {
			List<ResourceKey<T>> entries = new ArrayList<>();
			addEntries(registry, files, id, entries);
			registry.bindTag(TagKey.create(registry.key(), id), entries);
		}
	}

	private static <T> void addEntries(Registry<T> registry, Map<ResourceLocation, List<String>> files, ResourceLocation tag, List<ResourceKey<T>> entries) {
		for (String value : files.getOrDefault(tag, List.of())) {
			if (value.startsWith("#")) {
				addEntries(registry, files, ResourceLocation.parse(value.substring(1)), entries);
			} else {
				entries.add(ResourceKey.create(registry.key(), ResourceLocation.parse(value)));
			}
		}
	}

	/** The stand-in's way a level made on this server joins it (the game makes its levels itself). */
	public void addLevel(ServerLevel level) {
		levels.put(level.dimension(), level);
	}

	/** The level of that dimension, or null when the server has none. */
	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	/** The built-in registries, and the data-pack ones (world generation, ...) the server has loaded. */
	@SuppressWarnings("unchecked")
	public RegistryAccess registryAccess() {
		RegistryAccess builtIn = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
		return new RegistryAccess() {
			@Override
			public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
				Registry<E> loaded = (Registry<E>) dataPackRegistries.get(key);
				return loaded != null ? Optional.of(loaded) : builtIn.registry(key);
			}
		};
	}

	/** The stand-in's way a data-pack registry is filled (made empty on first request): the game loads it from data packs. */
	@SuppressWarnings("unchecked")
	public <T> MappedRegistry<T> dataPackRegistry(ResourceKey<? extends Registry<T>> key) {
		return (MappedRegistry<T>) dataPackRegistries.computeIfAbsent(key, k -> new MappedRegistry<>(key));
	}

	/** Whether the level may be entered: every level may (a dedicated server can turn off the nether). */
	public boolean isLevelEnabled(Level level) {
		return true;
	}

	/** Runs the task at once: the stand-in's server thread is the caller's. */
	public void execute(Runnable task) {
		task.run();
	}
}
