package com.obvelix.reimaginingpotatoes.common.worldgen.util;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * A ruined portatol: a pedestal on a 3 by 3 floor of baked potato bricks, set into the ground in
 * the middle of the chunk. Its single piece also covers the spot above the pedestal, where a
 * potato portal is placed when an entity arrives through one.
 */
public class RuinedPortatolStructure extends Structure {
    public static final MapCodec<RuinedPortatolStructure> CODEC = simpleCodec(RuinedPortatolStructure::new);

    public RuinedPortatolStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    /**
     * Finds no place in a chunk whose middle column has no ground.
     */
    @Override
    protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();
        int ground = context.chunkGenerator().getFirstOccupiedHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor());
        if (ground < context.heightAccessor().getMinBuildHeight()) {
            return Optional.empty();
        }
        BlockPos pos = new BlockPos(x, ground, z);
        return Optional.of(new Structure.GenerationStub(pos, builder -> builder.addPiece(new Piece(new BoundingBox(x - 1, ground, z - 1, x + 1, ground + 2, z + 1)))));
    }

    @Override
    public StructureType<?> type() {
        return StructureRegistry.RUINED_PORTATOL_TYPE;
    }

    /**
     * The floor at the bottom of the box and the pedestal in its middle, one block up.
     */
    private static class Piece extends StructurePiece {
        Piece(BoundingBox boundingBox) {
            super(0, boundingBox);
        }

        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
            for (int x = 0; x < 3; x++) {
                for (int z = 0; z < 3; z++) {
                    placeBlock(level, BlockRegistry.BAKED_POTATO_BRICKS.defaultBlockState(), x, 0, z, box);
                }
            }
            placeBlock(level, BlockRegistry.PEDESTAL.defaultBlockState(), 1, 1, 1, box);
        }
    }
}
