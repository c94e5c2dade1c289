package com.obvelix.reimaginingpotatoes.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * The model layers of the mod's entities. Each needs a definition registered in
 * ReimaginingPotatoesClient.registerLayers before a renderer bakes it.
 */
public class PotatoLayers {
    public static final ModelLayerLocation BATATO_LAYER = create("batato", "main");
    public static final ModelLayerLocation GUARDIAN_SLAB = create("toxifin", "main");
    public static final ModelLayerLocation BIG_GUARDIAN_SLAB = create("plaguewhale", "main");
    public static final ModelLayerLocation MEGA_SPUD = create("mega_spud", "main");
    public static final ModelLayerLocation MEGA_SPUD_OUTER = create("mega_spud", "outer");

    private static ModelLayerLocation create(String model, String layer) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", model), layer);
    }
}
