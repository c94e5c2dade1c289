// Stands in for Minecraft's Portal: a block that sends an entity standing in it to another place.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.DimensionTransition;

import org.jetbrains.annotations.Nullable;

public interface Portal {

	@Nullable
	DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos);
}
