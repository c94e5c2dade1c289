package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.PointedDripstoneBlock;

/**
 * The potato bud, a pointed dripstone so the dripstone features can grow it.
 */
public class PointedPotatoDripstoneBlock extends PointedDripstoneBlock {
    public PointedPotatoDripstoneBlock(Properties properties) {
        super(properties);
    }
}
