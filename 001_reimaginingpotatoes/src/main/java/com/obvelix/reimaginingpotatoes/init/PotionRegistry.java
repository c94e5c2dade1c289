/*
 * Registers two potions and returns them as holders, which ItemRegistry wraps in PotionContents
 * for its oil items; registration happens as the class initializes.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;

public class PotionRegistry {

    /**
     * The potato oil effect lasts 1 tick, which is the duration argument of MobEffectInstance.
     */
    public static final Holder<Potion> POTATO_OIL = register("potato_oil", new Potion(new MobEffectInstance(EffectRegistry.POTATO_OIL, 1)));


    /**
     * Adds 200 ticks of poison, which is 10 seconds at 20 ticks per second, on top of the same
     * 1-tick oil effect.
     */
    public static final Holder<Potion> POISONOUS_POTATO_OIL = register("poisonous_potato_oil",
            new Potion(new MobEffectInstance(EffectRegistry.POTATO_OIL, 1), new MobEffectInstance(MobEffects.POISON, 200)));


    private static Holder<Potion> register(String name, Potion potion) {
        return Registry.registerForHolder(BuiltInRegistries.POTION, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), potion);
    }

    public static void register() {

    }
}
