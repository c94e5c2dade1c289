// Stands in for Minecraft's CustomData: saved data a stack carries as a component (e.g. the entity a spawn item places).
package net.minecraft.world.item.component;

import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());

	private final CompoundTag tag;

	private CustomData(CompoundTag tag) {
		this.tag = tag;
	}

	/** A copy with the value's fields written in; the stand-in's codecs write JSON, whose values are kept as strings. */
	public <V> DataResult<CustomData> update(DynamicOps<Tag> ops, MapCodec<V> codec, V value) {
		JsonObject fields = new JsonObject();
		codec.encode(value, fields);
		CompoundTag copy = tag.copy();
		for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
			copy.putString(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
		}
		return DataResult.success(new CustomData(copy));
	}

	public CustomData update(Consumer<CompoundTag> updater) {
		CompoundTag copy = tag.copy();
		updater.accept(copy);
		return new CustomData(copy);
	}

	public CompoundTag copyTag() {
		return tag.copy();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CustomData other && tag.equals(other.tag);
	}

	@Override
	public int hashCode() {
		return tag.hashCode();
	}

	@Override
	public String toString() {
		return tag.toString();
	}
}
