/*
 * Client-side lookup of sub-grids keyed by UUID. The grids field is an interface constant, so it
 * is implicitly static: every implementer, each mixed-in ClientLevel included, reads and writes
 * one shared map.
 */
package com.obvelix.reimaginingpotatoes.grid;

import com.obvelix.reimaginingpotatoes.client.grid.ClientSubGrid;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface ClientGridsContainer {

    Object2ObjectMap<UUID, ClientSubGrid> grids = new Object2ObjectOpenHashMap<>();

    @Nullable
    default SubGrid getGrid(UUID uuid) {
        return grids.get(uuid);
    }

    default Iterable<ClientSubGrid> getGrids() {
        return grids.values();
    }
}
