package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The corrupted peel block. Everything it does comes from the properties it is registered with.
 */
public class CorruptedPotatoPeelsBlock extends Block {
    public CorruptedPotatoPeelsBlock(Properties properties) {
        super(properties);
    }
}
