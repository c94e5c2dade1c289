/*
 * Declares a single factory for a structure template pool built from element triples plus a
 * fallback pool.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.apache.commons.lang3.tuple.Triple;

public interface StructureTemplatePoolAccessor {
    /**
     * Each triple holds an element factory that takes a projection, an integer weight, and the
     * projection to apply.
     */
    StructureTemplatePool createWithTripleList(List<Triple<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer, StructureTemplatePool.Projection>> elements, Holder<StructureTemplatePool> fallback);
}
