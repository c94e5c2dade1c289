/*
 * Declares the building-block families for the potato wood and stone sets using the BlockFamily
 * builder from Minecraft's data API. Each family is recorded in a map keyed by its base block as
 * the builder is created, and getAllFamilies streams every recorded family.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import com.google.common.collect.Maps;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.BlockFamily;
import net.minecraft.world.level.block.Block;

public class PotatoBlockFamily {
    /**
     * The map must be declared before the family constants, because static initializers run in
     * textual order. If it came later, familyBuilder would find it null. HashMap gives no fixed
     * order to getAllFamilies.
     */
    private static final Map<Block, BlockFamily> MAP = Maps.newHashMap();
    private static final String RECIPE_GROUP_PREFIX_WOODEN = "wooden";
    private static final String RECIPE_UNLOCKED_BY_HAS_PLANKS = "has_planks";
    /**
     * Only the planks family sets a recipe group prefix and an unlocked-by criterion. The stone
     * and brick families leave both unset.
     */
    public static final BlockFamily POTATO_PLANKS = familyBuilder(BlockRegistry.POTATO_PLANKS).button(BlockRegistry.POTATO_BUTTON).fence(BlockRegistry.POTATO_FENCE).fenceGate(BlockRegistry.POTATO_FENCE_GATE).pressurePlate(BlockRegistry.POTATO_PRESSURE_PLATE).sign(BlockRegistry.POTATO_SIGN, BlockRegistry.POTATO_WALL_SIGN).slab(BlockRegistry.POTATO_SLAB).stairs(BlockRegistry.POTATO_STAIRS).door(BlockRegistry.POTATO_DOOR).trapdoor(BlockRegistry.POTATO_TRAPDOOR).recipeGroupPrefix(RECIPE_GROUP_PREFIX_WOODEN).recipeUnlockedBy(RECIPE_UNLOCKED_BY_HAS_PLANKS).getFamily();
    public static final BlockFamily TATERSTONE = familyBuilder(BlockRegistry.TATERSTONE).slab(BlockRegistry.TATERSTONE_SLAB).stairs(BlockRegistry.TATERSTONE_STAIRS).wall(BlockRegistry.TATERSTONE_WALL).getFamily();
    public static final BlockFamily BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.BAKED_POTATO_BRICKS).wall(BlockRegistry.BAKED_POTATO_BRICK_WALL).stairs(BlockRegistry.BAKED_POTATO_BRICK_STAIRS).slab(BlockRegistry.BAKED_POTATO_BRICK_SLAB).getFamily();
    public static final BlockFamily EXPIRED_BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS).wall(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL).stairs(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS).slab(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB).getFamily();
    public static final BlockFamily CHARRED_BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS).wall(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL).stairs(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS).slab(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB).getFamily();
    public static final BlockFamily POTONE = familyBuilder(BlockRegistry.POTONE).slab(BlockRegistry.POTONE_SLAB).stairs(BlockRegistry.POTONE_STAIRS).wall(BlockRegistry.POTONE_WALL).getFamily();

    /**
     * Stores the builder's family as soon as the builder is created. The builder's later chained
     * calls fill in that same family, which is the object the map holds.
     */
    public static BlockFamily.Builder familyBuilder(Block baseBlock) {
        BlockFamily.Builder builder = new BlockFamily.Builder(baseBlock);
        // put returns the family previously stored under the same base block. A repeat throws
        // IllegalStateException naming the block's registry key, and during static initialization
        // that makes the class fail to load.
        BlockFamily blockfamily = MAP.put(baseBlock, builder.getFamily());
        if (blockfamily != null) {
            throw new IllegalStateException("Duplicate family definition for " + BuiltInRegistries.BLOCK.getKey(baseBlock));
        } else {
            return builder;
        }
    }

    /**
     * Calling this static method initializes the class first, so all six declared families are in
     * the map before it is streamed.
     */
    public static Stream<BlockFamily> getAllFamilies() {
        return MAP.values().stream();
    }
}
