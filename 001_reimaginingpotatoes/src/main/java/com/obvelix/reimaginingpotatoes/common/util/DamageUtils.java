/*
 * Holds resource keys for two damage types in the reimaginingpotatoes namespace. The keys only
 * name registry entries, so matching damage type definitions must be present in data for lookups
 * to resolve.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageUtils {

    public static final ResourceKey<DamageType> HOT_POTATO = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "hot_potato"));
    public static final ResourceKey<DamageType> POTATO_MAGIC = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato_magic"));

}
