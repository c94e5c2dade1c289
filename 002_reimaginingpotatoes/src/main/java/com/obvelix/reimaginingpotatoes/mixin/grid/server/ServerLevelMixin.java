/*
 * Gives ServerLevel the ServerGridsContainer lookups, answering both from the same grids
 * collection: one grid by its UUID key, or all grids at once through its values.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.server;

import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;
import com.obvelix.reimaginingpotatoes.grid.ServerGridsContainer;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements ServerGridsContainer {
    @Override
    public SubGrid getGrid(UUID uuid) {
        return grids.get(uuid);
    }

    @Override
    public Iterable<SubGrid> getGrids() {
        return grids.values();
    }
}
