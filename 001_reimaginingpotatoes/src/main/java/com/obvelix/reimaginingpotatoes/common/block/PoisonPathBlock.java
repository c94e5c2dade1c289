package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * A path of poisoned soil. Everything it does comes from the properties it is registered with.
 */
public class PoisonPathBlock extends Block {
    public PoisonPathBlock(Properties properties) {
        super(properties);
    }
}
