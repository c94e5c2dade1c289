/*
 * Plain item for the hot potato; it adds nothing to Item.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.Item;

public class HotPotatoItem extends Item {
    public HotPotatoItem(Properties settings) {
        super(settings);
    }
}
