// Stands in for Minecraft's MapDecorations: the markers a map stack carries, by id.
package net.minecraft.world.item.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

public record MapDecorations(Map<String, MapDecorations.Entry> decorations) {
	public static final MapDecorations EMPTY = new MapDecorations(Map.of());

	public MapDecorations withDecoration(String id, MapDecorations.Entry entry) {
		Map<String, MapDecorations.Entry> map = new HashMap<>(decorations);
		map.put(id, entry);
		return new MapDecorations(Map.copyOf(map));
	}

	public record Entry(Holder<MapDecorationType> type, double x, double z, float rotation) {
	}
}
