// Stands in for Minecraft's RegistryOps: codec operations that can also look up registry entries; the stand-in's codecs take no ops, so they read the registries a loading server sets here, else the built-in ones.
package net.minecraft.resources;

import java.util.Optional;

import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;

public class RegistryOps<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;
	private final HolderLookup.Provider lookupProvider;

	private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
		this.delegate = delegate;
		this.lookupProvider = lookupProvider;
	}

	public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
		return new RegistryOps<>(delegate, lookupProvider);
	}

	private static RegistryAccess loading;

	/** The registry the stand-in's codecs read holders and tags from. */
	public static <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
		return (loading != null ? loading : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)).registry(key);
	}

	/** Runs load with the codecs reading from these registries, as the game's loader hands its ops to them. */
	public static void loading(RegistryAccess registries, Runnable load) {
		loading = registries;
		try {
			load.run();
		} finally {
			loading = null;
		}
	}
}
