/*
 * Potion item type that adds nothing; it only passes its properties to PotionItem.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.PotionItem;

public class PotatoPotionItem extends PotionItem {
    public PotatoPotionItem(Properties settings) {
        super(settings);
    }
}
