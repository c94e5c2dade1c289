// Stands in for Minecraft's Painting (the painting entity): only the codec its variant is saved with.
package net.minecraft.world.entity.decoration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Painting {
	/** The variant is saved as its registry id, under "variant". */
	public static final MapCodec<Holder<PaintingVariant>> VARIANT_MAP_CODEC = Codec.STRING.<Holder<PaintingVariant>>xmap(
			id -> BuiltInRegistries.PAINTING_VARIANT.getHolder(ResourceKey.create(Registries.PAINTING_VARIANT, ResourceLocation.parse(id))).orElseThrow(),
			holder -> holder.unwrapKey().orElseThrow().location().toString()
	).fieldOf("variant");
}
