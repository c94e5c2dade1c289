// Stands in for Fabric API's PointOfInterestHelper: registers a point-of-interest type made of blocks' states.
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class PointOfInterestHelper {
	private PointOfInterestHelper() {
	}

	/** Every state of each block counts as the new type. */
	public static PoiType register(ResourceLocation id, int ticketCount, int searchDistance, Block... blocks) {
		Set<BlockState> states = new HashSet<>();
		for (Block block : blocks) {
			states.addAll(block.getStateDefinition().getPossibleStates());
		}
		return Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, id, new PoiType(Set.copyOf(states), ticketCount, searchDistance));
	}
}
