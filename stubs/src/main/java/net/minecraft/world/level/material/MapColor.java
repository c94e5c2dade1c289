// Stands in for Minecraft's MapColor: the colour a block shows on maps (those the mod and the dye colours name).
package net.minecraft.world.level.material;

/**
 * Each colour holds only a name for toString, while Minecraft's MapColor holds an id and an RGB
 * value and keeps every colour in an array indexed by id.
 */
public class MapColor {
	public static final MapColor NONE = new MapColor("NONE");
	public static final MapColor GRASS = new MapColor("GRASS");
	public static final MapColor PLANT = new MapColor("PLANT");
	public static final MapColor SNOW = new MapColor("SNOW");
	public static final MapColor STONE = new MapColor("STONE");
	public static final MapColor WOOD = new MapColor("WOOD");
	public static final MapColor QUARTZ = new MapColor("QUARTZ");
	public static final MapColor COLOR_ORANGE = new MapColor("COLOR_ORANGE");
	public static final MapColor COLOR_MAGENTA = new MapColor("COLOR_MAGENTA");
	public static final MapColor COLOR_LIGHT_BLUE = new MapColor("COLOR_LIGHT_BLUE");
	public static final MapColor COLOR_YELLOW = new MapColor("COLOR_YELLOW");
	public static final MapColor COLOR_LIGHT_GREEN = new MapColor("COLOR_LIGHT_GREEN");
	public static final MapColor COLOR_PINK = new MapColor("COLOR_PINK");
	public static final MapColor COLOR_GRAY = new MapColor("COLOR_GRAY");
	public static final MapColor COLOR_LIGHT_GRAY = new MapColor("COLOR_LIGHT_GRAY");
	public static final MapColor COLOR_CYAN = new MapColor("COLOR_CYAN");
	public static final MapColor COLOR_PURPLE = new MapColor("COLOR_PURPLE");
	public static final MapColor COLOR_BLUE = new MapColor("COLOR_BLUE");
	public static final MapColor COLOR_BROWN = new MapColor("COLOR_BROWN");
	public static final MapColor COLOR_GREEN = new MapColor("COLOR_GREEN");
	public static final MapColor COLOR_RED = new MapColor("COLOR_RED");
	public static final MapColor COLOR_BLACK = new MapColor("COLOR_BLACK");
	public static final MapColor GOLD = new MapColor("GOLD");
	public static final MapColor EMERALD = new MapColor("EMERALD");
	public static final MapColor PODZOL = new MapColor("PODZOL");
	public static final MapColor TERRACOTTA_WHITE = new MapColor("TERRACOTTA_WHITE");
	public static final MapColor TERRACOTTA_ORANGE = new MapColor("TERRACOTTA_ORANGE");
	public static final MapColor TERRACOTTA_YELLOW = new MapColor("TERRACOTTA_YELLOW");
	public static final MapColor TERRACOTTA_LIGHT_GREEN = new MapColor("TERRACOTTA_LIGHT_GREEN");
	public static final MapColor TERRACOTTA_BLACK = new MapColor("TERRACOTTA_BLACK");
	public static final MapColor CRIMSON_STEM = new MapColor("CRIMSON_STEM");
	public static final MapColor WARPED_NYLIUM = new MapColor("WARPED_NYLIUM");
	public static final MapColor DEEPSLATE = new MapColor("DEEPSLATE");

	private final String name;

	private MapColor(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
