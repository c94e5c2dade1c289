// Stands in for Minecraft's LayeredDraw: the HUD's layers, drawn in order; a group of layers can hang on a condition.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
	private final List<Layer> layers = new ArrayList<>();

	public LayeredDraw add(Layer layer) {
		layers.add(layer);
		return this;
	}

	/** Adds the group as one layer, drawn only while the condition holds. */
	public LayeredDraw add(LayeredDraw layeredDraw, BooleanSupplier condition) {
		return add((guiGraphics, deltaTracker) -> {
			if (condition.getAsBoolean()) {
				layeredDraw.render(guiGraphics, deltaTracker);
			}
		});
	}

	public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
		for (Layer layer : layers) {
			layer.render(guiGraphics, deltaTracker);
		}
	}

	@FunctionalInterface
	public interface Layer {
		void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
	}
}
