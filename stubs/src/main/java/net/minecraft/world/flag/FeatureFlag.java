// Stands in for Minecraft's FeatureFlag: one experimental feature switch.
package net.minecraft.world.flag;

public class FeatureFlag {
}
