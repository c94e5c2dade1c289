/*
 * Registers one global loot modifier codec, under the id potato_chest, in a deferred register that
 * has to be attached to the mod event bus through register().
 */
package com.obvelix.reimaginingpotatoes.init;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.common.util.BonusChestLootModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootModifierRegistry {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "reimaginingpotatoes");

    /**
     * Calling this first initializes the class, so ADD_ITEM is already in the register even though
     * it is declared below this method. Call it while the mod is being set up, before registry
     * events fire.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }

    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("potato_chest", BonusChestLootModifier.CODEC);
}
