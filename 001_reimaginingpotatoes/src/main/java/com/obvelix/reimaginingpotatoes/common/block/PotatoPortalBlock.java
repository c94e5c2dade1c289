package com.obvelix.reimaginingpotatoes.common.block;

import com.obvelix.reimaginingpotatoes.common.util.PortalUtils;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;

import org.jetbrains.annotations.Nullable;

/**
 * The potato portal. An entity standing in it is taken, like through a nether portal, between the
 * overworld and the potato dimension: from the potato dimension to the overworld, from anywhere
 * else to the potato dimension, landing where PortalUtils finds the entry point.
 */
public class PotatoPortalBlock extends Block implements Portal {
    public PotatoPortalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void entityInside(BlockState blockState, Level level, BlockPos blockPos, Entity entity) {
        if (entity.canUsePortal(false)) {
            entity.setAsInsidePortal(this, blockPos);
        }
    }

    /**
     * Returns null when the destination level does not exist. Structure links are used, so a
     * portal in a linked structure leads to its partner on the other side.
     */
    @Nullable
    @Override
    public DimensionTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos blockPos) {
        ResourceKey<Level> destinationKey = level.dimension() == DimensionRegistry.POTATO_LEVEL_KEY ? Level.OVERWORLD : DimensionRegistry.POTATO_LEVEL_KEY;
        ServerLevel destination = level.getServer().getLevel(destinationKey);
        if (destination == null) {
            return null;
        }
        return PortalUtils.findDimensionEntryPoint(entity, destination, true);
    }
}
