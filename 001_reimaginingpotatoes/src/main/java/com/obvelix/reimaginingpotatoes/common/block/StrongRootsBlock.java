package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * Roots grown by the powerful potato; the weak kind is the same block without random ticks.
 */
public class StrongRootsBlock extends Block {
    public StrongRootsBlock(Properties properties) {
        super(properties);
    }
}
