// Stands in for Minecraft's CampfireBlock: a lit fire block that hurts who stands in it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Defines only LIT and never deals fireDamage, unlike Minecraft's campfire, which burns entities
 * inside it.
 */
public class CampfireBlock extends Block {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	private final boolean spawnParticles;
	private final int fireDamage;

	public CampfireBlock(boolean spawnParticles, int fireDamage, Properties properties) {
		super(properties);
		this.spawnParticles = spawnParticles;
		this.fireDamage = fireDamage;
		registerDefaultState(stateDefinition.any().setValue(LIT, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LIT);
	}
}
