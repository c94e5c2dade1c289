/*
 * Registers the mod's structure sets, which decide which chunks may start each structure.
 * Bootstrap looks up structures from StructureRegistry by key and registers each one under a
 * StructureSetRegistry key with a random-spread placement. Each placement's spacing, separation
 * and salt set how far apart and in which pattern that structure appears.
 */
package com.obvelix.reimaginingpotatoes.common.worldgen;

import com.obvelix.reimaginingpotatoes.init.StructureRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureSetRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

public class PotatoStructureSets {
    public static void bootstrap(BootstrapContext<StructureSet> bootstrapContext) {
      HolderGetter<Structure> holderGetter = bootstrapContext.lookup(Registries.STRUCTURE);
      // Spacing 34 and separation 8 divide the world into 34-by-34-chunk cells with one attempt
      // per cell, kept at least 8 chunks from the next cell's attempt. The salt varies the pattern
      // so different sets do not line up.
      bootstrapContext.register(StructureSetRegistry.POTATO_VILLAGE,
        new StructureSet(List.of(StructureSet.entry(holderGetter.getOrThrow(StructureRegistry.VILLAGE_POTATO))),
          new RandomSpreadStructurePlacement(34, 8, RandomSpreadType.LINEAR, 10382311)));
      bootstrapContext.register(StructureSetRegistry.RUINED_PORTATOLS,
        new StructureSet(List.of(StructureSet.entry(holderGetter.getOrThrow(StructureRegistry.RUINED_PORTATOL))),
          new RandomSpreadStructurePlacement(28, 8, RandomSpreadType.LINEAR, 31445926)));
      // This set uses the single-holder StructureSet constructor instead of an explicit entry
      // list.
      bootstrapContext.register(StructureSetRegistry.COLOSSEA,
        new StructureSet(holderGetter.getOrThrow(StructureRegistry.COLOSSEUM),
          new RandomSpreadStructurePlacement(35, 8, RandomSpreadType.LINEAR, 423446769)));
      // Spacing 1 with separation 0 makes every chunk a candidate. The LEGACY_TYPE_3 method with
      // frequency 0.004 then keeps only a small random share of those chunks, using salt 0 and no
      // exclusion zone.
      bootstrapContext.register(StructureSetRegistry.POTATO_MINESHAFTS,
        new StructureSet(List.of(StructureSet.entry(holderGetter.getOrThrow(StructureRegistry.MINESHAFT_POTATO))),
          new RandomSpreadStructurePlacement(Vec3i.ZERO, StructurePlacement.FrequencyReductionMethod.LEGACY_TYPE_3, 0.004F, 0, Optional.empty(), 1, 0, RandomSpreadType.LINEAR)));
    }
}
