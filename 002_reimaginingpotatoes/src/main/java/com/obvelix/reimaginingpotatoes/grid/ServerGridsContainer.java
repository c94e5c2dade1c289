/*
 * Server-side counterpart of the client grid lookup, holding plain SubGrid values by UUID. Its
 * grids constant is implicitly static, so all implementers share one map, separate from the client
 * map.
 */
package com.obvelix.reimaginingpotatoes.grid;

import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface ServerGridsContainer {

    Object2ObjectMap<UUID, SubGrid> grids = new Object2ObjectOpenHashMap<>();

    @Nullable
    default SubGrid getGrid(UUID uuid) {
        return grids.get(uuid);
    }

    default Iterable<SubGrid> getGrids() {
        return grids.values();
    }
}
