/*
 * Groups the mod's building blocks into vanilla BlockFamily sets, each keyed by its base block, so
 * that data generators can walk every family through getAllFamilies. Each constant starts with
 * familyBuilder, which records the family in a shared map before its variants are chained on.
 * getFamily then hands back that same recorded family. All of this runs during class
 * initialization, in textual order.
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
     * Keyed by base block. This field must stay declared above the family constants, because
     * static fields initialize top to bottom and familyBuilder would otherwise find a null map.
     */
    private static final Map<Block, BlockFamily> MAP = Maps.newHashMap();
    private static final String RECIPE_GROUP_PREFIX_WOODEN = "wooden";
	private static final String RECIPE_UNLOCKED_BY_HAS_PLANKS = "has_planks";

    /**
     * Streams the map's values, so the order is the HashMap's and not the order in which the
     * families are declared.
     */
    public static Stream<BlockFamily> getAllFamilies() {
        return MAP.values().stream();
    }

    public static BlockFamily.Builder familyBuilder(Block block) {
        BlockFamily.Builder builder = new BlockFamily.Builder(block);
        // put returns the family previously stored for this block, so a non-null result means the
        // same base block was used twice. By the time the exception is thrown, the new family has
        // already replaced the old one in the map.
        BlockFamily blockFamily = MAP.put(block, builder.getFamily());
        if (blockFamily != null) {
            throw new IllegalStateException("Duplicate family definition for " + BuiltInRegistries.BLOCK.getKey(block));
        } else {
            return builder;
        }
    }
    
    /**
     * Only the planks family sets a recipe group prefix and an unlock criterion; the stone and
     * brick families below leave both unset.
     */
    public static final BlockFamily POTATO_PLANKS = familyBuilder(BlockRegistry.POTATO_PLANKS.get())
    			.button(BlockRegistry.POTATO_BUTTON.get())
    	        .fence(BlockRegistry.POTATO_FENCE.get())
    	        .fenceGate(BlockRegistry.POTATO_FENCE_GATE.get())
    	        .pressurePlate(BlockRegistry.POTATO_PRESSURE_PLATE.get())
    	        .sign(BlockRegistry.POTATO_SIGN.get(), BlockRegistry.POTATO_WALL_SIGN.get())
    	        .slab(BlockRegistry.POTATO_SLAB.get())
    	        .stairs(BlockRegistry.POTATO_STAIRS.get())
    	        .door(BlockRegistry.POTATO_DOOR.get())
    	        .trapdoor(BlockRegistry.POTATO_TRAPDOOR.get())
    	        .recipeGroupPrefix(RECIPE_GROUP_PREFIX_WOODEN)
    	        .recipeUnlockedBy(RECIPE_UNLOCKED_BY_HAS_PLANKS)
    	        .getFamily();
    
    public static final BlockFamily TATERSTONE = familyBuilder(BlockRegistry.TATERSTONE.get())
    		.slab(BlockRegistry.TATERSTONE_SLAB.get())
    		.stairs(BlockRegistry.TATERSTONE_STAIRS.get())
    		.wall(BlockRegistry.TATERSTONE_WALL.get())
    		.getFamily();
    
    public static final BlockFamily BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.BAKED_POTATO_BRICKS.get())
    		.wall(BlockRegistry.BAKED_POTATO_BRICK_WALL.get())
    		.stairs(BlockRegistry.BAKED_POTATO_BRICK_STAIRS.get())
    		.slab(BlockRegistry.BAKED_POTATO_BRICK_SLAB.get())
    		.getFamily();
    
    public static final BlockFamily EXPIRED_BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get())
    		.wall(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL.get())
    		.stairs(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.get())
    		.slab(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB.get())
    		.getFamily();
    
    public static final BlockFamily CHARRED_BAKED_POTATO_BRICKS = familyBuilder(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get())
    		.wall(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL.get())
    		.stairs(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.get())
    		.slab(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB.get())
    		.getFamily();
    
    public static final BlockFamily POTONE = familyBuilder(BlockRegistry.POTONE.get())
    		.slab(BlockRegistry.POTONE_SLAB.get())
    		.stairs(BlockRegistry.POTONE_STAIRS.get())
    		.wall(BlockRegistry.POTONE_WALL.get())
    		.getFamily();
}
