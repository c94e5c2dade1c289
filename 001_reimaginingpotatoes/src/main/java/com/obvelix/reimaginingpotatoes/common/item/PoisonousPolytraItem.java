package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PoisonousPolytraItem extends Item {
    public PoisonousPolytraItem(Properties settings) {
        super(settings);
    }

    /**
     * Flight stops one point before the polytra would break, so it is never used up in the air.
     */
    public static boolean isFlyEnabled(ItemStack stack) {
        return stack.getDamageValue() < stack.getMaxDamage() - 1;
    }
}
