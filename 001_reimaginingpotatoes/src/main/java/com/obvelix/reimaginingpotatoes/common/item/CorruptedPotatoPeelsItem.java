/*
 * Plain item for corrupted potato peels, with no behaviour of its own.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.Item;

public class CorruptedPotatoPeelsItem extends Item {
    public CorruptedPotatoPeelsItem(Properties settings) {
        super(settings);
    }
}
