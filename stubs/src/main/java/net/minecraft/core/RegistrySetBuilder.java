// Stands in for Minecraft's RegistrySetBuilder: runs each registry's bootstrap and gives the lookups of what they registered.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
	private final List<RegistryStub<?>> entries = new ArrayList<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistrySetBuilder.RegistryBootstrap<T> bootstrap) {
		entries.add(new RegistryStub<>(key, bootstrap));
		return this;
	}

	/**
	 * Runs the bootstraps in the order added. Their lookups hand out a holder for any key of a registry
	 * built here, bound once a bootstrap registers it; other registries are looked up in registryAccess,
	 * and one it does not hold has no entries to hand out, as in the game (its tags are still named
	 * sets). A key of a built registry left unbound outside the minecraft namespace (game content of
	 * data packs, which the stand-in has not) fails the build.
	 */
	public HolderLookup.Provider build(RegistryAccess registryAccess) {
		Map<ResourceLocation, BuildingRegistry<?>> built = new LinkedHashMap<>();
		entries.forEach(entry -> built.put(entry.key().location(), new BuildingRegistry<>(entry.key())));
		for (RegistryStub<?> entry : entries) {
			entry.run(built.get(entry.key().location()), built, registryAccess);
		}
		built.values().forEach(BuildingRegistry::checkBound);
		return new HolderLookup.Provider() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
				BuildingRegistry<?> registry = built.get(registryKey.location());
				return registry != null ? Optional.of((HolderLookup.RegistryLookup<T>) registry) : registryAccess.lookup(registryKey);
			}
		};
	}

	@SuppressWarnings("unchecked")
	private static <S> HolderGetter<S> getter(ResourceKey<? extends Registry<? extends S>> registryKey, Map<ResourceLocation, BuildingRegistry<?>> built, RegistryAccess registryAccess) {
		BuildingRegistry<?> registry = built.get(registryKey.location());
		if (registry != null) {
			return (HolderGetter<S>) registry;
		}
		Optional<HolderLookup.RegistryLookup<S>> base = registryAccess.lookup(registryKey);
		return new HolderGetter<>() {
			@Override
			public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
				return base.flatMap(lookup -> lookup.get(key));
			}

			/** A tag no data pack has filled is still a named set, as in the game's lookups. */
			@Override
			public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
				return Optional.of(base.flatMap(lookup -> lookup.get(tag)).orElseGet(() -> new HolderSet.Named<>(tag, List.of())));
			}
		};
	}

	@FunctionalInterface
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	private record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistrySetBuilder.RegistryBootstrap<T> bootstrap) {
		@SuppressWarnings("unchecked")
		void run(BuildingRegistry<?> registry, Map<ResourceLocation, BuildingRegistry<?>> built, RegistryAccess registryAccess) {
			BuildingRegistry<T> own = (BuildingRegistry<T>) registry;
			bootstrap.run(new BootstrapContext<>() {
				@Override
				public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
					return own.register(entryKey, value);
				}

				@Override
				public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
					return getter(registryKey, built, registryAccess);
				}
			});
		}
	}

	/** A registry being built: a holder per key asked for or registered, and the registered ones in order. */
	private static final class BuildingRegistry<T> implements HolderLookup.RegistryLookup<T> {
		private final ResourceKey<? extends Registry<T>> key;
		private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();
		private final List<Holder.Reference<T>> registered = new ArrayList<>();

		BuildingRegistry(ResourceKey<? extends Registry<T>> key) {
			this.key = key;
		}

		Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
			Holder.Reference<T> holder = holders.computeIfAbsent(entryKey, Holder.Reference::createStandAlone);
			if (holder.isBound()) {
				throw new IllegalStateException("Duplicate key " + entryKey.location() + " in registry " + key.location());
			}
			holder.bindValue(value);
			registered.add(holder);
			return holder;
		}

		void checkBound() {
			List<ResourceLocation> unbound = holders.values().stream().filter(holder -> !holder.isBound())
					.map(holder -> holder.key().location()).filter(id -> !id.getNamespace().equals("minecraft")).toList();
			if (!unbound.isEmpty()) {
				throw new IllegalStateException("Unbound values in registry " + key.location() + ": " + unbound);
			}
		}

		@Override
		public ResourceKey<? extends Registry<? extends T>> key() {
			return key;
		}

		@Override
		public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
			return Optional.of(holders.computeIfAbsent(entryKey, Holder.Reference::createStandAlone));
		}

		@Override
		public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
			return Optional.of(new HolderSet.Named<>(tag, List.of()));
		}

		@Override
		public Stream<Holder.Reference<T>> listElements() {
			return registered.stream();
		}
	}
}
