// Stands in for Minecraft's IntProvider: an int drawn from a random source, written as a number or a typed JSON object.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
	public static final Codec<IntProvider> CODEC = Codec.of(IntProvider::toJson, IntProvider::fromJson);

	public abstract int sample(RandomSource random);

	public abstract int getMinValue();

	public abstract int getMaxValue();

	public static Codec<IntProvider> codec(int min, int max) {
		return CODEC.xmap(provider -> {
			// This throws here; Minecraft's codec returns an error result instead.
			if (provider.getMinValue() < min || provider.getMaxValue() > max) {
				throw new IllegalArgumentException("Value provider too low or high: [" + min + "-" + max + "]");
			}
			return provider;
		}, provider -> provider);
	}

	private static JsonElement toJson(IntProvider provider) {
		if (provider instanceof ConstantInt constant) {
			return new JsonPrimitive(constant.getValue());
		}
		JsonObject object = new JsonObject();
		// Any other provider, WeightedListInt too, is written as uniform; Minecraft writes each
		// type's own fields.
		object.addProperty("type", provider instanceof BiasedToBottomInt ? "minecraft:biased_to_bottom" : "minecraft:uniform");
		object.addProperty("min_inclusive", provider.getMinValue());
		object.addProperty("max_inclusive", provider.getMaxValue());
		return object;
	}

	private static IntProvider fromJson(JsonElement json) {
		if (json.isJsonPrimitive()) {
			return ConstantInt.of(json.getAsInt());
		}
		JsonObject object = json.getAsJsonObject();
		int min = object.get("min_inclusive").getAsInt();
		int max = object.get("max_inclusive").getAsInt();
		return object.get("type").getAsString().endsWith("biased_to_bottom") ? BiasedToBottomInt.of(min, max) : UniformInt.of(min, max);
	}
}
