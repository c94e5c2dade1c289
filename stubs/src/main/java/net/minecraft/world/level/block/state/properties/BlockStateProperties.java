// Stands in for Minecraft's BlockStateProperties: the shared block-state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Only a few of Minecraft's shared properties are defined in this stub.
 */
public class BlockStateProperties {
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");
	public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
	public static final IntegerProperty MOISTURE = IntegerProperty.create("moisture", 0, 7);
	public static final IntegerProperty AGE_7 = IntegerProperty.create("age", 0, 7);
	public static final IntegerProperty LEVEL_COMPOSTER = IntegerProperty.create("level", 0, 8);

	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
	public static final DirectionProperty VERTICAL_DIRECTION = DirectionProperty.create("vertical_direction", Direction.UP, Direction.DOWN);
}
