// Stands in for Minecraft's CopyComponentsFunction: copies data components (e.g. a custom name) from the block entity to the stack.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;

/**
 * Only records source and component types; unlike Minecraft's function, nothing here copies
 * components onto a stack.
 */
public record CopyComponentsFunction(CopyComponentsFunction.Source source, List<DataComponentType<?>> include) implements LootItemFunction {
	public static CopyComponentsFunction.Builder copyComponents(CopyComponentsFunction.Source source) {
		return new CopyComponentsFunction.Builder(source);
	}

	public enum Source {
		BLOCK_ENTITY("block_entity");

		private final String name;

		Source(String name) {
			this.name = name;
		}

		public String getSerializedName() {
			return name;
		}
	}

	public static class Builder implements LootItemFunction.Builder {
		private final CopyComponentsFunction.Source source;
		private final List<DataComponentType<?>> include = new ArrayList<>();

		Builder(CopyComponentsFunction.Source source) {
			this.source = source;
		}

		public CopyComponentsFunction.Builder include(DataComponentType<?> type) {
			include.add(type);
			return this;
		}

		@Override
		public LootItemFunction build() {
			return new CopyComponentsFunction(source, List.copyOf(include));
		}
	}
}
