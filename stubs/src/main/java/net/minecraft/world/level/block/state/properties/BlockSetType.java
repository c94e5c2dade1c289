// Stands in for Minecraft's BlockSetType: the set a door, trapdoor, button or pressure plate belongs to.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

public record BlockSetType(String name) {
	private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

	public static BlockSetType register(BlockSetType type) {
		TYPES.put(type.name(), type);
		return type;
	}
}
