package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.Block;

/**
 * The poisonous potato cutter. Everything it does comes from the properties it is registered with.
 */
public class PoisonousPotatoCutterBlock extends Block {
    public PoisonousPotatoCutterBlock(Properties properties) {
        super(properties);
    }
}
