// Stands in for Minecraft's Biome: here only the features it places, by generation step, and its foliage colour.
package net.minecraft.world.level.biome;

public final class Biome {
	private final BiomeGenerationSettings generationSettings = new BiomeGenerationSettings();
	private int foliageColor;

	public int getFoliageColor() {
		return foliageColor;
	}

	/** Sets the foliage colour, as the biome's special effects in its data file would. */
	public void setFoliageColor(int foliageColor) {
		this.foliageColor = foliageColor;
	}

	public BiomeGenerationSettings getGenerationSettings() {
		return generationSettings;
	}
}
