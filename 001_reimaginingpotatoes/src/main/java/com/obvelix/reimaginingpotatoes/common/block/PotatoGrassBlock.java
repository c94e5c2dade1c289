package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.level.block.SpreadingSnowyDirtBlock;

/**
 * Terredepomme and the two peelgrass blocks. As spreading snowy dirt they have SNOWY and take
 * part in grass spreading.
 */
public class PotatoGrassBlock extends SpreadingSnowyDirtBlock {
    public PotatoGrassBlock(Properties properties) {
        super(properties);
    }
}
