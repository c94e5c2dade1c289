/*
 * Creates resource keys and registers point-of-interest types for the potato portal block and the
 * pedestal block, so the game can index where those blocks are placed.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PoiTypesRegistry {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "reimaginingpotatoes");

    /**
     * Built from the same namespace and path as the entries below, so these keys name the same
     * registry entries. They can be used for lookups without resolving the RegistryObjects.
     */
    public static final ResourceKey<PoiType> POTATO_PORTAL_TYPE = registerPoiKey("potato_portal");
    public static final ResourceKey<PoiType> PEDESTAL_TYPE = registerPoiKey("pedestal");

    private static ResourceKey<PoiType> registerPoiKey(String name) {
        return ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name));
    }

    /**
     * Every possible state of each block qualifies, so changing a block property never removes a
     * position from the index. The 0 and 1 fill the PoiType constructor's ticket-count and
     * valid-range parameters. Each supplier calls get() on a block, so the block must be
     * registered first.
     */
    public static final RegistryObject<PoiType>
            POTATO_PORTAL = POI_TYPES.register("potato_portal", () -> new PoiType(ImmutableSet.copyOf(BlockRegistry.POTATO_PORTAL.get().getStateDefinition().getPossibleStates()), 0, 1)),
            PEDESTAL = POI_TYPES.register("pedestal", () -> new PoiType(ImmutableSet.copyOf(BlockRegistry.PEDESTAL.get().getStateDefinition().getPossibleStates()), 0, 1));
}
