// Stands in for Minecraft's MappedRegistry: a map from id to holder that keeps registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
		// Only the id is checked here: a value registered twice leaves the later holder in
		// byValue. Minecraft also rejects a duplicate value and a frozen registry.
		if (byId.containsKey(entryKey.location())) {
			throw new IllegalStateException("Adding duplicate key '" + entryKey.location() + "' to registry " + key.location());
		}
		Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
		byId.put(entryKey.location(), holder);
		byValue.put(value, holder);
		return holder;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.value();
	}

	@Override
	public T get(ResourceKey<T> entryKey) {
		return get(entryKey.location());
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
		return Optional.ofNullable(byId.get(entryKey.location()));
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public Stream<Holder.Reference<T>> holders() {
		return byId.values().stream();
	}

	@Override
	public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return tags.getOrDefault(tag, List.of());
	}

	@Override
	public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
		List<Holder<T>> members = tags.get(tag);
		return members == null ? Optional.empty() : Optional.of(new HolderSet.Named<>(tag, members));
	}

	@Override
	public int getId(T value) {
		return new ArrayList<>(byId.values()).indexOf(byValue.get(value));
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(int id) {
		return id < 0 || id >= byId.size() ? Optional.empty() : Optional.of(new ArrayList<>(byId.values()).get(id));
	}

	@Override
	public HolderLookup.RegistryLookup<T> asLookup() {
		return new HolderLookup.RegistryLookup<>() {
			@Override
			public ResourceKey<? extends Registry<? extends T>> key() {
				return key;
			}

			@Override
			public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
				return getHolder(entryKey);
			}

			@Override
			public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
				return getTag(tag);
			}

			@Override
			public Stream<Holder.Reference<T>> listElements() {
				return holders();
			}
		};
	}

	@Override
	public void bindTag(TagKey<T> tag, Iterable<ResourceKey<T>> entries) {
		// Rebinding only adds the tag to each holder and never clears it, so a holder dropped from
		// the tag still answers is(tag) true. Minecraft resets all tag sets when it binds.
		List<Holder<T>> members = new ArrayList<>();
		for (ResourceKey<T> entry : entries) {
			Holder.Reference<T> holder = byId.get(entry.location());
			if (holder != null) {
				holder.tags.add(tag);
				members.add(holder);
			}
		}
		tags.put(tag, members);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().stream().map(Holder.Reference::value).iterator();
	}
}
