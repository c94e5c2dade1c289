/*
 * Refills an already constructed template pool in place. Each triple supplies an element factory,
 * a weight and a projection. The method overwrites the pool's weighted pairs, expanded element
 * list and fallback, then returns the same instance. @Mutable lets these final fields be
 * reassigned.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.common.util.StructureTemplatePoolAccessor;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.apache.commons.lang3.tuple.Triple;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(StructureTemplatePool.class)
public abstract class StructureTemplatePoolMixin implements StructureTemplatePoolAccessor {
    @Mutable @Shadow @Final private Holder<StructureTemplatePool> fallback;
    @Mutable @Shadow @Final private ObjectArrayList<StructurePoolElement> templates;
    @Mutable @Shadow @Final private List<Pair<StructurePoolElement, Integer>> rawTemplates;

    @Override
    public StructureTemplatePool createWithTripleList(List<Triple<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer, StructureTemplatePool.Projection>> list, Holder<StructureTemplatePool> holder) {
        List<Pair<StructurePoolElement, Integer>> newRawTemplates = Lists.newArrayList();
        ObjectArrayList<StructurePoolElement> newTemplates = new ObjectArrayList();

        for(Triple<Function<StructureTemplatePool.Projection, ? extends StructurePoolElement>, Integer, StructureTemplatePool.Projection> triple : list) {
            // The factory runs once per triple with that triple's projection, so a single element
            // instance fills all of its weighted slots.
            StructurePoolElement structurePoolElement = triple.getLeft().apply(triple.getRight());
            newRawTemplates.add(Pair.of(structurePoolElement, triple.getMiddle()));

            // Weight becomes repetition: weights 3 and 1 give a four-entry list with the first
            // element in three slots. A weight of 0 or less keeps the pair in rawTemplates but
            // adds no slot.
            for(int i = 0; i < triple.getMiddle(); ++i) {
                newTemplates.add(structurePoolElement);
            }
        }

        rawTemplates = newRawTemplates;
        templates = newTemplates;
        fallback = holder;

        return (StructureTemplatePool)(Object)this;
    }
}
