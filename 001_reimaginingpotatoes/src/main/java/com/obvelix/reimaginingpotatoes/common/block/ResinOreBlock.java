package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.DropExperienceBlock;

/**
 * An ore that drops experience from the given range when mined, like the vanilla ores.
 */
public class ResinOreBlock extends DropExperienceBlock {
    public ResinOreBlock(IntProvider xpRange, Properties properties) {
        super(xpRange, properties);
    }
}
