package com.obvelix.reimaginingpotatoes.common.util;

import net.minecraft.world.food.FoodProperties;

/**
 * Food values of the mod's edible items and of the potato fruit's block item. Each gives only
 * nutrition and a saturation modifier; saturation works out to nutrition × modifier × 2.
 */
public class FoodUtils {
    public static final FoodProperties HASH_BROWNS = food(6, 0.6F);

    /**
     * The cutter's pieces, from the largest to the smallest: the smaller the piece, the less it
     * feeds.
     */
    public static final FoodProperties POISONOUS_POTATO_FRIES = food(4, 0.3F);
    public static final FoodProperties POISONOUS_POTATO_STICKS = food(3, 0.3F);
    public static final FoodProperties POISONOUS_POTATO_SLICES = food(2, 0.3F);
    public static final FoodProperties POISONOUS_POTATO_CHIPS = food(1, 0.3F);

    public static final FoodProperties HOT_POTATO = food(5, 0.6F);
    public static final FoodProperties GOLDEN_POISONOUS_POTATO = food(6, 1.2F);
    public static final FoodProperties ENCHANTED_GOLDEN_POISONOUS_POTATO = food(8, 1.2F);
    public static final FoodProperties POTATO_FRUIT = food(4, 0.3F);

    private static FoodProperties food(int nutrition, float saturationModifier) {
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build();
    }
}
