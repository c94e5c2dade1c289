// Stands in for Mojang's DataFixerUpper MapCodec: turns a value into fields of a JSON object and back.
package com.mojang.serialization;

import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
	public abstract void encode(A value, JsonObject into);

	/**
	 * decode hands back the value itself, so whatever the decoder throws passes straight out,
	 * unlike DataFixerUpper, whose decode returns a DataResult that carries the error.
	 */
	public abstract A decode(JsonObject from);

	public static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
		return new MapCodec<>() {
			@Override
			public void encode(A value, JsonObject into) {
				encoder.accept(value, into);
			}

			@Override
			public A decode(JsonObject from) {
				return decoder.apply(from);
			}
		};
	}

	public static <A> MapCodec<A> unit(A value) {
		return of((ignored, object) -> {
		}, object -> value);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of((value, object) -> encode(from.apply(value), object), object -> to.apply(decode(object)));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}

	public Codec<A> codec() {
		return Codec.of(value -> {
			JsonObject object = new JsonObject();
			encode(value, object);
			return object;
		}, (JsonElement json) -> decode(json.getAsJsonObject()));
	}
}
