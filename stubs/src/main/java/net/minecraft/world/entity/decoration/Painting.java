// Stands in for Minecraft's Painting (the painting entity): only the codec its variant is saved with.
package net.minecraft.world.entity.decoration;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;

public class Painting {
	/** The variant is saved as its registry id, under "variant". */
	public static final MapCodec<Holder<PaintingVariant>> VARIANT_MAP_CODEC = RegistryFixedCodec.create(Registries.PAINTING_VARIANT).fieldOf("variant");
}
