// Stands in for Minecraft's OverlayTexture: the hurt-flash overlay a model is drawn with; NO_OVERLAY for none.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int NO_OVERLAY = 655360;
}
