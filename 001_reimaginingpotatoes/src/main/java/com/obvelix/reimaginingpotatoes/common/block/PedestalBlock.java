package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The pedestal under a potato portal, found as a point of interest. Everything else comes from the properties it is registered with.
 */
public class PedestalBlock extends Block {
    public PedestalBlock(Properties properties) {
        super(properties);
    }
}
