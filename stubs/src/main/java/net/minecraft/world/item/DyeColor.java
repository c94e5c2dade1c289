// Stands in for Minecraft's DyeColor: the sixteen dye colours, each with its name and map colour.
package net.minecraft.world.item;

import net.minecraft.world.level.material.MapColor;

/**
 * byId indexes values() directly, so an id outside 0 to 15 throws, unlike Minecraft, which gives
 * white for it.
 */
public enum DyeColor {
	WHITE("white", MapColor.SNOW),
	ORANGE("orange", MapColor.COLOR_ORANGE),
	MAGENTA("magenta", MapColor.COLOR_MAGENTA),
	LIGHT_BLUE("light_blue", MapColor.COLOR_LIGHT_BLUE),
	YELLOW("yellow", MapColor.COLOR_YELLOW),
	LIME("lime", MapColor.COLOR_LIGHT_GREEN),
	PINK("pink", MapColor.COLOR_PINK),
	GRAY("gray", MapColor.COLOR_GRAY),
	LIGHT_GRAY("light_gray", MapColor.COLOR_LIGHT_GRAY),
	CYAN("cyan", MapColor.COLOR_CYAN),
	PURPLE("purple", MapColor.COLOR_PURPLE),
	BLUE("blue", MapColor.COLOR_BLUE),
	BROWN("brown", MapColor.COLOR_BROWN),
	GREEN("green", MapColor.COLOR_GREEN),
	RED("red", MapColor.COLOR_RED),
	BLACK("black", MapColor.COLOR_BLACK);

	private final String name;
	private final MapColor mapColor;

	DyeColor(String name, MapColor mapColor) {
		this.name = name;
		this.mapColor = mapColor;
	}

	public String getName() {
		return name;
	}

	public MapColor getMapColor() {
		return mapColor;
	}

	/** The colour the dye gives what it dyes, as RGB. */
	public int getTextureDiffuseColor() {
		return TEXTURE_DIFFUSE_COLORS[ordinal()];
	}

	public static DyeColor byId(int id) {
		return values()[id];
	}

	private static final int[] TEXTURE_DIFFUSE_COLORS = {0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA, 0xFED83D, 0x80C71F, 0xF38BAA, 0x474F52, 0x9D9D97, 0x169C9C, 0x8932B8, 0x3C44AA, 0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21};
}
