// Stands in for Minecraft's DifficultyInstance: how hard the game is at a place.
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;

	public DifficultyInstance(float effectiveDifficulty) {
		this.effectiveDifficulty = effectiveDifficulty;
	}

	public float getEffectiveDifficulty() {
		return effectiveDifficulty;
	}
}
