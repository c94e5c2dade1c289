// Stands in for Minecraft's DataComponentType: the key of one kind of data an item stack carries.
package net.minecraft.core.component;

public interface DataComponentType<T> {
	static <T> DataComponentType.Builder<T> builder() {
		return new DataComponentType.Builder<>();
	}

	class Builder<T> {
		public DataComponentType<T> build() {
			return new DataComponentType<>() {
			};
		}
	}
}
