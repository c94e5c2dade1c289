// Stands in for Minecraft's RegistryFixedCodec: a registry entry written by its id and read back as the holder the registries being read hold.
package net.minecraft.resources;

import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public final class RegistryFixedCodec {
	private RegistryFixedCodec() {
	}

	/** An id of a registry the stand-in does not load (game content it has not) reads as an unbound holder. */
	public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey) {
		return Codec.of((Holder<E> holder) -> new JsonPrimitive(holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Not a registry entry: " + holder)).location().toString()), (JsonElement json) -> {
			ResourceKey<E> key = ResourceKey.create(registryKey, ResourceLocation.parse(json.getAsString()));
			Optional<Registry<E>> registry = RegistryOps.registry(registryKey);
			return registry.isEmpty() ? Holder.Reference.createStandAlone(key) : registry.get().getHolder(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
		});
	}
}
