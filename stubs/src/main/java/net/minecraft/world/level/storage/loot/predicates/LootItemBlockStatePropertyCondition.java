// Stands in for Minecraft's LootItemBlockStatePropertyCondition: passes when the broken block's state has the listed property values.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public record LootItemBlockStatePropertyCondition(Block block, Map<String, String> properties) implements LootItemCondition {
}
