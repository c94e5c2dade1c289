// Stands in for Minecraft's PackOutput: the folder a data generator writes into, and the paths of its files.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public PackOutput.PathProvider createPathProvider(PackOutput.Target target, String kind) {
		return new PathProvider(outputFolder.resolve(target.directory), kind);
	}

	/** Files of a registry's entries, e.g. data/<namespace>/worldgen/placed_feature/<path>.json. */
	public PackOutput.PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registryKey) {
		return createPathProvider(PackOutput.Target.DATA_PACK, registryKey.location().getPath());
	}

	/** Files of a registry's tags, e.g. data/<namespace>/tags/block/<path>.json. */
	public PackOutput.PathProvider createRegistryTagsPathProvider(ResourceKey<? extends Registry<?>> registryKey) {
		return createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
	}

	public enum Target {
		DATA_PACK("data");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}

	public static class PathProvider {
		private final Path root;
		private final String kind;

		PathProvider(Path root, String kind) {
			this.root = root;
			this.kind = kind;
		}

		public Path json(ResourceLocation id) {
			return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
		}
	}
}
