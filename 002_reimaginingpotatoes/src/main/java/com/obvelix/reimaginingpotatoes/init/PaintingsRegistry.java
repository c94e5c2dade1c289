package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.PaintingVariant;

public class PaintingsRegistry {

    /**
     * These are keys only. The variants are read from painting_variant data files under these ids,
     * which the bootstrap below generates.
     */
    public static final ResourceKey<PaintingVariant>
            POISONOUS_POTATO = createKey("poisonous_potato"),
            MR_POTATO = createKey("mr_potato"),
            ABSTRACTATO = createKey("abstractato"),
            BURNING_POTATO = createKey("burning_potato"),
            UBIQUITATO = createKey("ubiquitato"),
            CECI = createKey("ceci"),
            POTATOE = createKey("potatoe");

    /**
     * This is only a key. Which variants belong to the potato tag is set by the painting_variant
     * tag file with this id, not by code here.
     */
    public static final TagKey<PaintingVariant> POTATO = createTag("potato");

    private static TagKey<PaintingVariant> createTag(String name) {
        return TagKey.create(Registries.PAINTING_VARIANT, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    private static ResourceKey<PaintingVariant> createKey(String name) {
        return ResourceKey.create(Registries.PAINTING_VARIANT, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    /**
     * Width and height are in blocks, e.g. 8, 8 is an 8×8 painting and 8, 4 is eight wide by four
     * high. The asset id names the texture under the painting textures folder of the
     * reimaginingpotatoes namespace; it is the variant's own id.
     */
    public static void bootstrap(BootstrapContext<PaintingVariant> context) {
        register(context, POISONOUS_POTATO, 8, 8);
        register(context, MR_POTATO, 2, 3);
        register(context, ABSTRACTATO, 2, 2);
        register(context, BURNING_POTATO, 4, 4);
        register(context, UBIQUITATO, 3, 3);
        register(context, CECI, 8, 4);
        register(context, POTATOE, 4, 2);
    }

    private static void register(BootstrapContext<PaintingVariant> context, ResourceKey<PaintingVariant> key, int width, int height) {
        context.register(key, new PaintingVariant(width, height, key.location()));
    }

    /**
     * Left empty: calling it only loads the class so the static keys exist.
     */
    public static void register() {
    }

}
