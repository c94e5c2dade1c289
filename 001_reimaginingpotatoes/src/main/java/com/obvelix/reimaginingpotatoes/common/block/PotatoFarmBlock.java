package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.FarmBlock;

/**
 * Poison farmland. As farmland its state has MOISTURE, which the crops on it read.
 */
public class PotatoFarmBlock extends FarmBlock {
    public PotatoFarmBlock(Properties properties) {
        super(properties);
    }
}
