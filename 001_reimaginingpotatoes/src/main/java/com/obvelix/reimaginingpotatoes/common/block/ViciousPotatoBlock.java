package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The vicious potato. Everything it does comes from the properties it is registered with.
 */
public class ViciousPotatoBlock extends Block {
    public ViciousPotatoBlock(Properties properties) {
        super(properties);
    }
}
