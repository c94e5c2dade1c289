// Stands in for Minecraft's FeatureFlags: the game's feature flags.
package net.minecraft.world.flag;

public class FeatureFlags {
	public static final FeatureFlag VANILLA = new FeatureFlag();
}
