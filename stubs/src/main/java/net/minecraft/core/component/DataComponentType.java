// Stands in for Minecraft's DataComponentType: the key of one kind of data an item stack carries, with its save and network codecs.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
	static <T> DataComponentType.Builder<T> builder() {
		return new DataComponentType.Builder<>();
	}

	/** The codec a stack's saved form uses for this type; null when the type is not saved. */
	Codec<T> codec();

	StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

	class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

		public DataComponentType.Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public DataComponentType.Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		public DataComponentType<T> build() {
			Codec<T> codec = this.codec;
			StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec = this.streamCodec;
			return new DataComponentType<>() {
				@Override
				public Codec<T> codec() {
					return codec;
				}

				@Override
				public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
					return streamCodec;
				}
			};
		}
	}
}
