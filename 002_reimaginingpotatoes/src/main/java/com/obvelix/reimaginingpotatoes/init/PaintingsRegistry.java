package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.PaintingVariant;

public class PaintingsRegistry {

    /**
     * Width and height are in blocks, e.g. 8, 8 is an 8×8 painting and 8, 4 is eight wide by four
     * high. The ResourceLocation names the texture under the painting textures folder of the
     * reimaginingpotatoes namespace.
     */
    public static final PaintingVariant
            POISONOUS_POTATO = register("poisonous_potato", new PaintingVariant(8, 8, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "poisonous_potato"))),
            MR_POTATO = register("mr_potato", new PaintingVariant(2, 3, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "mr_potato"))),
            ABSTRACTATO = register("abstractato", new PaintingVariant(2, 2, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "abstractato"))),
            BURNING_POTATO = register("burning_potato", new PaintingVariant(4, 4, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "burning_potato"))),
            UBIQUITATO = register("ubiquitato", new PaintingVariant(3, 3, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "ubiquitato"))),
            CECI = register("ceci", new PaintingVariant(8, 4, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "ceci"))),
            POTATOE = register("potatoe", new PaintingVariant(4, 2, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potatoe")));

    /**
     * This is only a key. Which variants belong to the potato tag is set by the painting_variant
     * tag file with this id, not by code here.
     */
    public static final TagKey<PaintingVariant> POTATO = createTag("potato");

    private static TagKey<PaintingVariant> createTag(String name) {
        return TagKey.create(Registries.PAINTING_VARIANT, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    private static PaintingVariant register(String name, PaintingVariant variant) {
        return Registry.register(BuiltInRegistries.PAINTING_VARIANT, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), variant);
    }

    /**
     * Left empty: calling it loads the class, which registers the variants above.
     */
    public static void register() {
    }

}
