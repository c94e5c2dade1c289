// Stands in for Mojang's DataFixerUpper Codec: turns a value into JSON and back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
	Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
	Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
	Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);
	Codec<Float> FLOAT = of(JsonPrimitive::new, JsonElement::getAsFloat);
	Codec<Double> DOUBLE = of(JsonPrimitive::new, JsonElement::getAsDouble);
	Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

	/** The stand-in's own encoding: every codec reads and writes JSON. */
	JsonElement encode(A value);

	A decode(JsonElement json);

	static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			@Override
			public JsonElement encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(JsonElement json) {
				return decoder.apply(json);
			}
		};
	}

	static Codec<Integer> intRange(int min, int max) {
		return INT.xmap(value -> checkRange(value, min, max), value -> checkRange(value, min, max));
	}

	static Codec<Float> floatRange(float min, float max) {
		return FLOAT.xmap(value -> checkRange(value, min, max), value -> checkRange(value, min, max));
	}

	private static <N extends Number & Comparable<N>> N checkRange(N value, N min, N max) {
		if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
			// Out-of-range values throw here, whereas DataFixerUpper's intRange and floatRange
			// report them as a DataResult error.
			throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
		}
		return value;
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
	}

	default Codec<List<A>> listOf() {
		return of(values -> {
			JsonArray array = new JsonArray();
			values.forEach(value -> array.add(encode(value)));
			return array;
		}, json -> {
			List<A> values = new ArrayList<>();
			json.getAsJsonArray().forEach(element -> values.add(decode(element)));
			return values;
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of((value, object) -> object.add(name, encode(value)), object -> {
			if (!object.has(name)) {
				// A missing key throws here, whereas DataFixerUpper's fieldOf gives a DataResult
				// error.
				throw new IllegalArgumentException("No key " + name + " in " + object);
			}
			return decode(object.get(name));
		});
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of((value, object) -> value.ifPresent(present -> object.add(name, encode(present))),
				object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty());
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value));
	}

	/** A value whose kind (this codec's value) is written under typeKey, beside the fields the kind's codec writes. */
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return of(value -> {
			A kind = type.apply(value);
			JsonObject json = new JsonObject();
			json.add(typeKey, encode(kind));
			((MapCodec<E>) codec.apply(kind)).encode(value, json);
			return json;
		}, json -> codec.apply(decode(json.getAsJsonObject().get(typeKey))).decode(json.getAsJsonObject()));
	}

	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatch("type", type, codec);
	}

	static JsonObject object() {
		return new JsonObject();
	}
}
