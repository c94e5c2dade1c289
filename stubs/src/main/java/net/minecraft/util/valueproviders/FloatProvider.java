// Stands in for Minecraft's FloatProvider: a float drawn from a random source, written as a number or a typed JSON object.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;

public abstract class FloatProvider {
	public static final Codec<FloatProvider> CODEC = Codec.of(FloatProvider::toJson, FloatProvider::fromJson);

	public abstract float sample(RandomSource random);

	public abstract float getMinValue();

	public abstract float getMaxValue();

	public static Codec<FloatProvider> codec(float min, float max) {
		return CODEC.xmap(provider -> {
			// This throws here; Minecraft's codec returns an error result instead.
			if (provider.getMinValue() < min || provider.getMaxValue() > max) {
				throw new IllegalArgumentException("Value provider too low or high: [" + min + "-" + max + "]");
			}
			return provider;
		}, provider -> provider);
	}

	private static JsonElement toJson(FloatProvider provider) {
		JsonObject object = new JsonObject();
		object.addProperty("type", "minecraft:uniform");
		object.addProperty("min_inclusive", provider.getMinValue());
		object.addProperty("max_exclusive", provider.getMaxValue());
		return object;
	}

	/**
	 * The "type" field is ignored and a UniformFloat is always built; Minecraft builds the named
	 * provider.
	 */
	private static FloatProvider fromJson(JsonElement json) {
		if (json.isJsonPrimitive()) {
			return UniformFloat.of(json.getAsFloat(), json.getAsFloat());
		}
		JsonObject object = json.getAsJsonObject();
		return UniformFloat.of(object.get("min_inclusive").getAsFloat(), object.get("max_exclusive").getAsFloat());
	}
}
