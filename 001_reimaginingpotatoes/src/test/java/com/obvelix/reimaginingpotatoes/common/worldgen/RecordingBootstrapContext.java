package com.obvelix.reimaginingpotatoes.common.worldgen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * A bootstrap context as data generation hands one out: it keeps what is registered, refusing a key
 * twice, and looks up any key as a holder that is bound once its entry is registered.
 */
final class RecordingBootstrapContext<T> implements BootstrapContext<T>
{
	final Map<ResourceKey<T>, T> registered = new LinkedHashMap<>();
	private final Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();

	@Override
	public Holder.Reference<T> register(ResourceKey<T> key, T value)
	{
		if (registered.put(key, value) != null)
		{
			throw new IllegalStateException("Duplicate key " + key);
		}
		Holder.Reference<T> holder = holder(key);
		holder.bindValue(value);
		return holder;
	}

	@Override
	public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey)
	{
		return new HolderGetter<>()
		{
			@Override
			public Optional<Holder.Reference<S>> get(ResourceKey<S> key)
			{
				return Optional.of(holder(key));
			}

			@Override
			public Optional<HolderSet.Named<S>> get(TagKey<S> tag)
			{
				return Optional.of(new HolderSet.Named<>(tag, List.of()));
			}
		};
	}

	@SuppressWarnings("unchecked")
	private <S> Holder.Reference<S> holder(ResourceKey<S> key)
	{
		return (Holder.Reference<S>) holders.computeIfAbsent(key, k -> Holder.Reference.createStandAlone(key));
	}

	/** The keys a class holds in its static fields. */
	static Set<ResourceKey<?>> declaredKeys(Class<?> owner) throws IllegalAccessException
	{
		Set<ResourceKey<?>> keys = new HashSet<>();
		for (Field field : owner.getDeclaredFields())
		{
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class)
			{
				field.setAccessible(true);
				keys.add((ResourceKey<?>) field.get(null));
			}
		}
		return keys;
	}
}
