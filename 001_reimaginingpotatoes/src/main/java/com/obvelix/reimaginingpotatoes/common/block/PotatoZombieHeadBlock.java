package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The poisonous potato zombie head. Everything it does comes from the properties it is registered with.
 */
public class PotatoZombieHeadBlock extends Block {
    public PotatoZombieHeadBlock(Properties properties) {
        super(properties);
    }
}
