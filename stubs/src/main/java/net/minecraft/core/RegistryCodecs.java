// Stands in for Minecraft's RegistryCodecs: writes a holder set as a "#tag" or a list of ids, and reads it back from the registries being read.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
	public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
		return Codec.of((HolderSet<E> set) -> {
			if (set instanceof HolderSet.Named<E> named) {
				return new JsonPrimitive("#" + named.key().location());
			}
			JsonArray array = new JsonArray();
			set.forEach(holder -> array.add(holder.unwrapKey().map(key -> key.location().toString()).orElseThrow()));
			return array;
		}, (JsonElement json) -> {
			Registry<E> registry = RegistryOps.<E>registry(registryKey).orElse(null);
			// Any JSON string is read as a tag id with its first character dropped, while the
			// game's codec also takes a bare id string as a one-entry list.
			if (json.isJsonPrimitive()) {
				TagKey<E> tag = TagKey.create(registryKey, ResourceLocation.parse(json.getAsString().substring(1)));
				return registry == null ? new HolderSet.Named<>(tag, List.of()) : registry.getTag(tag).orElse(new HolderSet.Named<>(tag, List.of()));
			}
			List<Holder<E>> holders = new ArrayList<>();
			json.getAsJsonArray().forEach(id -> holders.add(registry.getHolder(ResourceKey.create(registryKey, ResourceLocation.parse(id.getAsString()))).orElseThrow()));
			return HolderSet.direct(holders);
		});
	}
}
