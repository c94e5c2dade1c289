package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The powerful potato, which keeps the roots block it grows.
 */
public class PowerfulPotatoBlock extends Block {
    private final Block roots;

    public PowerfulPotatoBlock(Block roots, Properties properties) {
        super(properties);
        this.roots = roots;
    }
}
