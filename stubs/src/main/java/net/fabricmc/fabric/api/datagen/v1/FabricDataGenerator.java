// Stands in for Fabric API's FabricDataGenerator: the packs an entrypoint fills with providers, and their run.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
	private final FabricDataOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final List<DataProvider> providers = new ArrayList<>();

	public FabricDataGenerator(String modId, Path outputFolder, CompletableFuture<HolderLookup.Provider> registries) {
		this.output = new FabricDataOutput(modId, outputFolder);
		this.registries = registries;
	}

	public FabricDataGenerator.Pack createPack() {
		return new Pack();
	}

	/** Runs every provider added to a pack, in the order added; returns the number of files written. */
	public int run() {
		int[] written = {0};
		// Every file is written through NO_CACHE and counted for each provider, where vanilla's
		// DataGenerator keeps a hash cache and skips unchanged files.
		CachedOutput counting = (path, data, hash) -> {
			CachedOutput.NO_CACHE.writeIfNeeded(path, data, hash);
			written[0]++;
		};
		for (DataProvider provider : providers) {
			int before = written[0];
			provider.run(counting).join();
			System.out.println("[datagen] " + provider.getName() + ": " + (written[0] - before) + " files");
		}
		return written[0];
	}

	public final class Pack {
		private Pack() {
		}

		public <T extends DataProvider> T addProvider(FabricDataGenerator.Pack.RegistryDependentFactory<T> factory) {
			T provider = factory.create(output, registries);
			providers.add(provider);
			return provider;
		}

		@FunctionalInterface
		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
		}
	}
}
