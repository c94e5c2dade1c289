// Stands in for Minecraft's PaintingVariant: a painting's size in blocks and its texture.
package net.minecraft.world.entity.decoration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public record PaintingVariant(int width, int height, ResourceLocation assetId) {
	/**
	 * An invalid asset id throws here, whereas Minecraft's ResourceLocation codec gives a decode
	 * error.
	 */
	public static final Codec<PaintingVariant> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.intRange(1, 16).fieldOf("width").forGetter(PaintingVariant::width),
			Codec.intRange(1, 16).fieldOf("height").forGetter(PaintingVariant::height),
			Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString).fieldOf("asset_id").forGetter(PaintingVariant::assetId)
	).apply(instance, PaintingVariant::new));

	public int area() {
		return width * height;
	}
}
