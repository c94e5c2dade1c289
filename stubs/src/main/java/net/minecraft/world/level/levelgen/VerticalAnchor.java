// Stands in for Minecraft's VerticalAnchor: a height, absolute or counted from the world's bottom or top.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
	/** The height this anchor names in a world reaching from minY (included) to maxY (excluded). */
	int resolveY(int minY, int maxY);

	static VerticalAnchor absolute(int y) {
		return (minY, maxY) -> y;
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
}
