// Stands in for Minecraft's Registry: values under ids, in the order they were registered, with their holders and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	ResourceLocation getKey(T value);

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Holder<T> wrapAsHolder(T value);

	Stream<Holder.Reference<T>> holders();

	Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

	Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

	/** One entry of the tag, drawn at random; empty when the tag is absent or empty. */
	default Optional<Holder<T>> getRandomElementOf(TagKey<T> tag, RandomSource random) {
		return getTag(tag).filter(set -> set.size() > 0).map(set -> set.get(random.nextInt(set.size())));
	}

	/** The entry's number, in registration order; -1 when absent. */
	int getId(T value);

	Optional<Holder.Reference<T>> getHolder(int id);

	HolderLookup.RegistryLookup<T> asLookup();

	default Codec<T> byNameCodec() {
		return Codec.STRING.xmap(id -> get(ResourceLocation.parse(id)), value -> getKey(value).toString());
	}

	/** Puts entries into a tag, as a data pack's tag file would. */
	void bindTag(TagKey<T> tag, Iterable<ResourceKey<T>> entries);

	static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, ResourceLocation.withDefaultNamespace(id), value);
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		return register(registry, ResourceKey.create(registry.key(), id), value);
	}

	@SuppressWarnings("unchecked")
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		((MappedRegistry<V>) registry).register(key, value);
		return value;
	}

	@SuppressWarnings("unchecked")
	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), id), value);
	}
}
