/*
 * Registers two status effects under the reimaginingpotatoes namespace when the class first
 * initializes, and keeps the returned holders in static fields for other code to reference.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.effect.EmptyEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectRegistry {

    /**
     * Static initializers run top to bottom, so STICKY is registered before POTATO_OIL.
     */
    public static final Holder<MobEffect> STICKY = registerEffect("sticky",
                                                            new EmptyEffect(MobEffectCategory.BENEFICIAL, 0xC6B881));
    public static final Holder<MobEffect> POTATO_OIL = registerEffect("potato_oil",
                                                            new EmptyEffect(MobEffectCategory.BENEFICIAL, 0xD5D6A1));
    /**
     * registerForHolder hands back a Holder rather than the bare effect, which is the form both
     * fields expose.
     */
    private static Holder<MobEffect> registerEffect(String name, MobEffect mobEffect) {

        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), mobEffect);
    }

    /**
     * The method has no body, but calling it forces this class to initialize, which runs the two
     * registrations above if they have not run yet.
     */
    public static void register(){}
}
