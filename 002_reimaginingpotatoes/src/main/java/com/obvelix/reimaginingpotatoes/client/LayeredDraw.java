/*
 * Renders a list of layers in the order they were added, moving z by Z_SEPARATION after each one
 * so later layers sit further along z. A nested LayeredDraw can be added behind a condition.
 * render wraps the whole pass in method_22903 and method_22909.
 */
package com.obvelix.reimaginingpotatoes.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_332;

public class LayeredDraw {
    public static final float Z_SEPARATION = 200f;

	private final List<Layer> layers = new ArrayList<>();

	public LayeredDraw add(Layer layer) {
		this.layers.add(layer);
		return this;
	}

    /**
     * The nested draw calls renderInner, not render, so its offsets add onto the parent's. When
     * shouldRender is false, the parent still moves z once for this wrapper.
     */
    public LayeredDraw add(LayeredDraw layeredDraw, BooleanSupplier shouldRender) {
        return this.add((guiGraphics, partialTick) -> {
            if (shouldRender.getAsBoolean()) {
                layeredDraw.renderInner(guiGraphics, partialTick);
            }
        });
    }

	public void render(class_332 guiGraphics, float partialTick) {
        guiGraphics.method_51448().method_22903();
        this.renderInner(guiGraphics, partialTick);
        guiGraphics.method_51448().method_22909();
	}

    private void renderInner(class_332 guiGraphics, float partialTick) {
        for(Layer layer : this.layers) {
            layer.render(guiGraphics, partialTick);
            // This also runs after the last layer, so three layers are drawn at offsets 0, 200 and
            // 400 and end at 600.
            guiGraphics.method_51448().method_46416(0f, 0f, Z_SEPARATION);
        }
    }

	public interface Layer {
		void render(class_332 guiGraphics, float partialTick);
	}
}
