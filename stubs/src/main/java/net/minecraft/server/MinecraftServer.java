// Stands in for Minecraft's MinecraftServer: runs the tasks handed to it on its own (here: the calling) thread.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final Map<ResourceKey<? extends Registry<?>>, Registry<?>> dataPackRegistries = new HashMap<>();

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
