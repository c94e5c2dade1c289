// Stands in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

	private final DataComponentMap components;

	public Item(Item.Properties properties) {
		this.components = properties.components.build();
	}

	public DataComponentMap components() {
		return components;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public static class Properties {
		final DataComponentMap.Builder components = DataComponentMap.builder();

		public <T> Item.Properties component(DataComponentType<T> type, T value) {
			components.set(type, value);
			return this;
		}
	}
}
