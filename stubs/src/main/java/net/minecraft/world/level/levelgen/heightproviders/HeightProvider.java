// Stands in for Minecraft's HeightProvider: a height a structure or feature starts at; the stand-in holds the constant kind only.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public abstract class HeightProvider {
	/** A constant height is written as its anchor, as the game writes it. */
	public static final Codec<HeightProvider> CODEC = VerticalAnchor.CODEC.xmap(ConstantHeight::of, provider -> ((ConstantHeight) provider).getValue());
}
