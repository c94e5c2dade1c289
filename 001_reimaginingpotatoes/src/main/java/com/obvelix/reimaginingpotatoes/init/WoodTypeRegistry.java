package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * The potato wood: its block set, used by the door, trapdoor, button and pressure plate, and its
 * wood type, used by the fence gate and the signs. Both are registered while this class
 * initialises, which BlockRegistry triggers by reading them.
 */
public class WoodTypeRegistry {
    public static final BlockSetType POTATO = BlockSetType.register(new BlockSetType("reimaginingpotatoes:potato"));

    /**
     * The name also names the sign textures, so it carries the mod's namespace.
     */
    public static final WoodType POTATO_WOOD_TYPE = WoodType.register(new WoodType("reimaginingpotatoes:potato", WoodTypeRegistry.POTATO));
}
