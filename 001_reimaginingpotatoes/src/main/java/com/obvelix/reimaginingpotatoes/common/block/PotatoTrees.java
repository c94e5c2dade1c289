package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

/**
 * The trees potato sprouts grow into.
 */
public class PotatoTrees {
    /**
     * Grows the potato tree configured feature; there is no mega variant and no flowering one.
     */
    public static final TreeGrower POTATO = new TreeGrower("potato", Optional.empty(), Optional.of(PotatoConfiguredFeatures.POTATO_TREE), Optional.empty());
}
