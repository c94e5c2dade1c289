// Stands in for Minecraft's HolderLookup: a HolderGetter that can also list its entries; Provider hands out one per registry.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.serialization.DynamicOps;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
	Stream<Holder.Reference<T>> listElements();

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	interface Provider {
		<T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		/** A provider over the given lookups, found by their registry key. */
		@SuppressWarnings("unchecked")
		static HolderLookup.Provider create(Stream<HolderLookup.RegistryLookup<?>> lookupStream) {
			Map<ResourceKey<?>, HolderLookup.RegistryLookup<?>> lookups = lookupStream.collect(Collectors.toMap(HolderLookup.RegistryLookup::key, lookup -> lookup));
			return new HolderLookup.Provider() {
				@Override
				public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
					return Optional.ofNullable((HolderLookup.RegistryLookup<T>) lookups.get(registryKey));
				}
			};
		}

		default <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) {
			return RegistryOps.create(ops, this);
		}

		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
		}
	}
}
