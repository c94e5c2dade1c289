/*
 * Generates the mod's global loot modifier data. start() registers one modifier named
 * "potato_bonus_chest", a BonusChestLootModifier built from a one-element condition array and the
 * POISONOUS_POTATO_PLANT item.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import com.obvelix.reimaginingpotatoes.common.util.BonusChestLootModifier;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class RPGlobalLootModifier extends GlobalLootModifierProvider {
    public RPGlobalLootModifier(PackOutput output) {
        super(output, "reimaginingpotatoes");
    }

    @Override
    protected void start() {
        // The ResourceLocation has no namespace, so it resolves to
        // minecraft:chests/spawn_bonus_chest. m_6409_() turns the condition builder into the
        // LootItemCondition stored in the array.
        this.add("potato_bonus_chest", new BonusChestLootModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(new ResourceLocation("chests/spawn_bonus_chest")).m_6409_()
        }, ItemRegistry.POISONOUS_POTATO_PLANT.get()));

    }
}
