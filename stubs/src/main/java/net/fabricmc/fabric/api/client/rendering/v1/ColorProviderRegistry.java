// Stands in for Fabric API's ColorProviderRegistry: the colour provider of each block or item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Providers stay in this map; Fabric API hands them to the game's block and item colours.
 */
public final class ColorProviderRegistry<T, P> {
	public static final ColorProviderRegistry<ItemLike, ItemColor> ITEM = new ColorProviderRegistry<>(ItemLike::asItem);
	public static final ColorProviderRegistry<Block, BlockColor> BLOCK = new ColorProviderRegistry<>(block -> block);

	private final Function<T, Object> key;
	private final Map<Object, P> providers = new HashMap<>();

	private ColorProviderRegistry(Function<T, Object> key) {
		this.key = key;
	}

	@SafeVarargs
	public final void register(P provider, T... objects) {
		for (T object : objects) {
			providers.put(key.apply(object), provider);
		}
	}

	public P get(T object) {
		return providers.get(key.apply(object));
	}
}
