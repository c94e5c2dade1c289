/*
 * Registers two mob effects, sticky and potato_oil, in the reimaginingpotatoes namespace, with
 * suppliers that create a StickyEffect and an OilEffect.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.effect.OilEffect;
import com.obvelix.reimaginingpotatoes.common.effect.StickyEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectRegistry {
    /**
     * STICKY and POTATO_OIL resolve only after this register has fired.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "reimaginingpotatoes");

    public static final RegistryObject<MobEffect> STICKY = MOB_EFFECTS.register("sticky", StickyEffect::new);
    public static final RegistryObject<MobEffect> POTATO_OIL = MOB_EFFECTS.register("potato_oil", OilEffect::new);

}
