// Stand-in for Fabric Loader's start: calls the mod's entrypoints and prints what it registered.
package net.fabricmc.loader.impl.launch;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		ModMetadata mod = ModMetadata.read();
		System.out.println("[loader] mod " + mod.id + ", mixin configs " + mod.mixinConfigs());
		start(mod);
		MixinEnvironment.getCurrentEnvironment().audit();
		System.out.println("[loader] mixins applied");
		printRegistries(mod.id);
	}

	/** Calls each main entrypoint, then each client entrypoint, as the loader does on a client. */
	public static void start(ModMetadata mod) throws ReflectiveOperationException {
		for (Object entrypoint : entrypoints(mod, "main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		for (Object entrypoint : entrypoints(mod, "client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
		}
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
			instances.add(type.getDeclaredConstructor().newInstance());
		}
		return instances;
	}

	static void printRegistries(String namespace) {
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).sorted().toList();
			if (!ids.isEmpty()) {
				System.out.println("[loader] registry " + registry.key().location() + ": " + ids.size() + " ids");
				ids.forEach(id -> System.out.println("  " + id));
			}
		}
	}
}
