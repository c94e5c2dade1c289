/*
 * Registers two point-of-interest types, each tied to one block from BlockRegistry, and builds
 * resource keys with the same ids for looking them up. Everything runs in field order while the
 * class initializes; register() has no body and only triggers that.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;

public class PoiTypesRegistry {

    public static final PoiType POTATO_PORTAL = registerPoi("potato_portal", BlockRegistry.POTATO_PORTAL);
    public static final ResourceKey<PoiType> POTATO_PORTAL_TYPE = registerPoiKey("potato_portal");
    public static final ResourceKey<PoiType> PEDESTAL_TYPE = registerPoiKey("pedestal");
    public static final PoiType PEDESTAL = registerPoi("pedestal", BlockRegistry.PEDESTAL);

    /**
     * Only builds a key and registers nothing; the key finds a type only because registerPoi uses
     * the same name.
     */
    private static ResourceKey<PoiType> registerPoiKey(String name) {
        return ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    private static PoiType registerPoi(String name, Block block) {
        // Gives the Fabric helper a ticket count of 0 and a search distance of 1, and ties the
        // type to the given block.
        return PointOfInterestHelper.register(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), 0, 1, block);
    }

    public static void register() {

    }
}
