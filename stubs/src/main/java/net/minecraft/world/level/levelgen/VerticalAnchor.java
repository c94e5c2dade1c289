// Stands in for Minecraft's VerticalAnchor: a height, absolute or counted from the world's bottom or top.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public interface VerticalAnchor {
	/** An absolute anchor as its file has it, {"absolute": y}; the stand-in writes no other kind. */
	Codec<VerticalAnchor> CODEC = Codec.of(anchor -> {
		JsonObject json = new JsonObject();
		json.addProperty("absolute", ((VerticalAnchor.Absolute) anchor).y());
		return json;
	}, json -> absolute(json.getAsJsonObject().get("absolute").getAsInt()));

	/** The height this anchor names in a world reaching from minY (included) to maxY (excluded). */
	int resolveY(int minY, int maxY);

	static VerticalAnchor absolute(int y) {
		return new VerticalAnchor.Absolute(y);
	}

	static VerticalAnchor aboveBottom(int offset) {
		return (minY, maxY) -> minY + offset;
	}

	static VerticalAnchor belowTop(int offset) {
		return (minY, maxY) -> maxY - 1 - offset;
	}

	static VerticalAnchor bottom() {
		return aboveBottom(0);
	}

	static VerticalAnchor top() {
		return belowTop(0);
	}

	record Absolute(int y) implements VerticalAnchor {
		@Override
		public int resolveY(int minY, int maxY) {
			return y;
		}
	}
}
