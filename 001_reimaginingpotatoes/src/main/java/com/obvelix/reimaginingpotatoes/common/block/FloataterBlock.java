package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The floatater. Everything it does comes from the properties it is registered with.
 */
public class FloataterBlock extends Block {
    public FloataterBlock(Properties properties) {
        super(properties);
    }
}
