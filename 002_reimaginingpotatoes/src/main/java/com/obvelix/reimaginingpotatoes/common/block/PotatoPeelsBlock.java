/*
 * A plain block that carries a dye colour and maps it to the potato peels item of that colour.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.Objects;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PotatoPeelsBlock extends Block {
    private final DyeColor color;

    public PotatoPeelsBlock(BlockBehaviour.Properties properties, DyeColor color) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }

    /**
     * Looks the colour up in ItemRegistry.POTATO_PEELS_MAP and throws NullPointerException if that
     * colour has no entry.
     */
    public Item getPeelsItem() {
        return Objects.requireNonNull(ItemRegistry.POTATO_PEELS_MAP.get(getColor()));
    }
}
