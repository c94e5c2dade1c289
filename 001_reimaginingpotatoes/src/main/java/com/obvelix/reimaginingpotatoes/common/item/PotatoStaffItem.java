/*
 * Plain item for the potato staff, with no behaviour beyond Item.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.Item;

public class PotatoStaffItem extends Item {
    public PotatoStaffItem(Properties settings) {
        super(settings);
    }
}
