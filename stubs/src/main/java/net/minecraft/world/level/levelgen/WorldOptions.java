// Stands in for Minecraft's WorldOptions: a new world's seed and whether it gets structures and a bonus chest.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
	private final boolean generateBonusChest;

	/** The seed and the structures setting are not stood in. */
	public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) {
		this.generateBonusChest = generateBonusChest;
	}

	public boolean generateBonusChest() {
		return generateBonusChest;
	}
}
