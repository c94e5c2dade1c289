// Stands in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds a block and its property values; its codec reads and writes Gson JSON trees only, unlike
 * Minecraft's, which works through any DynamicOps format.
 */
public class BlockState extends BlockBehaviour.BlockStateBase {
	/** A state as the block's id under "Name" and its property values under "Properties". */
	public static final Codec<BlockState> CODEC = Codec.of(BlockState::toJson, BlockState::fromJson);

	BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	@Override
	protected BlockState asState() {
		return this;
	}

	private static JsonElement toJson(BlockState state) {
		JsonObject object = new JsonObject();
		object.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		JsonObject properties = new JsonObject();
		for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
			properties.addProperty(property.getName(), name(state, property));
		}
		if (properties.size() > 0) {
			object.add("Properties", properties);
		}
		return object;
	}

	private static <T extends Comparable<T>> String name(BlockState state, Property<T> property) {
		return property.getName(state.getValue(property));
	}

	private static BlockState fromJson(JsonElement json) {
		JsonObject object = json.getAsJsonObject();
		BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(object.get("Name").getAsString())).defaultBlockState();
		if (object.has("Properties")) {
			for (Map.Entry<String, JsonElement> entry : object.getAsJsonObject("Properties").entrySet()) {
				for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
					if (property.getName().equals(entry.getKey())) {
						state = with(state, property, entry.getValue().getAsString());
					}
				}
			}
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
		return state.setValue(property, property.getValue(value).orElseThrow(() -> new IllegalArgumentException("Unknown value " + value + " of " + property)));
	}
}
