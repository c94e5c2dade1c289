// Stands in for Blaze3D's RenderSystem: the depth-test and depth-write switches of the render state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static boolean depthTest = true;
	private static boolean depthMask = true;

	public static void enableDepthTest() {
		depthTest = true;
	}

	public static void disableDepthTest() {
		depthTest = false;
	}

	public static void depthMask(boolean flag) {
		depthMask = flag;
	}
}
