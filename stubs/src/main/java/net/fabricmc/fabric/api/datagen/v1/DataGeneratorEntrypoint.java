// Stands in for Fabric API's DataGeneratorEntrypoint: the fabric-datagen entrypoint that adds providers to a pack.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.core.RegistrySetBuilder;

public interface DataGeneratorEntrypoint {
	void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);

	/** Adds the entries the providers' registry lookup should hold, as bootstraps of dynamic registries. */
	default void buildRegistry(RegistrySetBuilder registryBuilder) {
	}
}
