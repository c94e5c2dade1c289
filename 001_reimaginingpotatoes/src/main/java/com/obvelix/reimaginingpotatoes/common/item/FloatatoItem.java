package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item that places the floatato block.
 */
public class FloatatoItem extends BlockItem {
    public FloatatoItem(Block block, Properties settings) {
        super(block, settings);
    }
}
