// Stand-in for Fabric Loader's start: calls the mod's entrypoints and prints what it registered.
package net.fabricmc.loader.impl.launch;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		ModMetadata mod = ModMetadata.read();
		if (args.length == 2 && args[0].equals("datagen")) {
			datagen(mod, Path.of(args[1]));
			return;
		}
		System.out.println("[loader] mod " + mod.id + ", mixin configs " + mod.mixinConfigs());
		start(mod);
		MixinEnvironment.getCurrentEnvironment().audit();
		System.out.println("[loader] mixins applied");
		printRegistries(mod.id);
		printClientRegistrations();
	}

	private static boolean booted;

	/** Starts the mod once per JVM, as the start command does; tests that need it booted call this. */
	public static synchronized void boot() throws ReflectiveOperationException {
		if (!booted) {
			start(ModMetadata.read());
		}
	}

	/** Calls each main entrypoint, then each client entrypoint, as the loader does on a client. */
	public static void start(ModMetadata mod) throws ReflectiveOperationException {
		booted = true;
		for (Object entrypoint : entrypoints(mod, "main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		for (Object entrypoint : entrypoints(mod, "client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
		}
	}

	/** Fabric's data generation: the main entrypoints, then the fabric-datagen ones, writing under outputFolder. */
	public static void datagen(ModMetadata mod, Path outputFolder) throws ReflectiveOperationException {
		for (Object entrypoint : entrypoints(mod, "main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		generate(mod, outputFolder);
	}

	/** Runs each fabric-datagen entrypoint: its registry bootstraps, then its providers; returns the files written. */
	public static int generate(ModMetadata mod, Path outputFolder) throws ReflectiveOperationException {
		int written = 0;
		for (Object entrypoint : entrypoints(mod, "fabric-datagen")) {
			DataGeneratorEntrypoint entry = (DataGeneratorEntrypoint) entrypoint;
			RegistrySetBuilder registries = new RegistrySetBuilder();
			entry.buildRegistry(registries);
			FabricDataGenerator generator = new FabricDataGenerator(mod.id, outputFolder,
					CompletableFuture.completedFuture(registries.build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY))));
			entry.onInitializeDataGenerator(generator);
			written += generator.run();
		}
		System.out.println("[datagen] " + written + " files written to " + outputFolder);
		return written;
	}

	static List<Object> entrypoints(ModMetadata mod, String kind) throws ReflectiveOperationException {
		List<Object> instances = new ArrayList<>();
		for (String name : mod.entrypoints(kind)) {
			Class<?> type;
			try {
				type = Class.forName(name);
			} catch (ClassNotFoundException e) {
				System.out.println("[loader] " + kind + " entrypoint " + name + ": not in the build yet");
				continue;
			}
			System.out.println("[loader] " + kind + " entrypoint " + name + ": called");
			// Entries are built only through the class's no-argument constructor; Fabric's default
			// adapter also accepts a Class::member name, which here fails Class.forName and is
			// skipped as missing.
			instances.add(type.getDeclaredConstructor().newInstance());
		}
		return instances;
	}

	/** A custom stat counts as the mod's when its value (the stat's id) is in the mod's namespace, whatever its key. */
	static void printRegistries(String namespace) {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)
					|| registry.get(id) instanceof ResourceLocation value && value.getNamespace().equals(namespace)).sorted().toList();
			if (!ids.isEmpty()) {
				System.out.println("[loader] registry " + registry.key().location() + ": " + ids.size() + " ids");
				ids.forEach(id -> System.out.println("  " + id));
			}
		}
	}

	/** Prints what the client entrypoints registered, read from the client stand-ins' maps. */
	static void printClientRegistrations() {
		printClient("block-entity renderers", BlockEntityRenderers.PROVIDERS.keySet().stream().map(type -> String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type))).toList());
		printClient("screens", MenuScreens.SCREENS.keySet().stream().map(type -> String.valueOf(BuiltInRegistries.MENU.getKey(type))).toList());
		printClient("render layers", BlockRenderLayerMap.INSTANCE.blocks.entrySet().stream().map(e -> BuiltInRegistries.BLOCK.getKey(e.getKey()) + " " + e.getValue()).toList());
		printClient("entity renderers", EntityRendererRegistry.PROVIDERS.keySet().stream().map(type -> String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type))).toList());
		printClient("model layers", EntityModelLayerRegistry.PROVIDERS.keySet().stream().map(String::valueOf).toList());
		printClient("particle factories", ParticleFactoryRegistry.getInstance().factories.keySet().stream().map(type -> String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(type))).toList());
		printClient("dimension effects", DimensionSpecialEffects.EFFECTS.keySet().stream().map(String::valueOf).toList());
	}

	private static void printClient(String what, List<String> entries) {
		System.out.println("[loader] client " + what + ": " + entries.size());
		entries.forEach(entry -> System.out.println("  " + entry));
	}
}
