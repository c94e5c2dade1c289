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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * A potato mineshaft: a straight corridor through the chunk from west to east, 3 blocks wide and 3
 * high over a floor of potato planks, 10 to 29 blocks under the ground at the chunk's middle.
 */
public class PotatoMineshaftStructure extends Structure {
    public static final MapCodec<PotatoMineshaftStructure> CODEC = simpleCodec(PotatoMineshaftStructure::new);

    public PotatoMineshaftStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    /**
     * Finds no place where the floor would lie less than one block above the bottom of the world.
     */
    @Override
    protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        int z = chunkPos.getMiddleBlockZ();
        int ground = context.chunkGenerator().getFirstOccupiedHeight(chunkPos.getMiddleBlockX(), z, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor());
        int floor = ground - 10 - context.random().nextInt(20);
        if (floor <= context.heightAccessor().getMinBuildHeight()) {
            return Optional.empty();
        }
        BoundingBox box = new BoundingBox(chunkPos.getMinBlockX(), floor, z - 1, chunkPos.getMaxBlockX(), floor + 3, z + 1);
        return Optional.of(new Structure.GenerationStub(new BlockPos(chunkPos.getMinBlockX(), floor, z), builder -> builder.addPiece(new Corridor(box))));
    }

    @Override
    public StructureType<?> type() {
        return StructureRegistry.POTATO_MINESHAFT;
    }

    /**
     * Planks along the bottom of the box, air above them.
     */
    private static class Corridor extends StructurePiece {
        Corridor(BoundingBox boundingBox) {
            super(0, boundingBox);
        }

        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
            for (int x = 0; x <= boundingBox.maxX() - boundingBox.minX(); x++) {
                for (int z = 0; z < 3; z++) {
                    placeBlock(level, BlockRegistry.POTATO_PLANKS.defaultBlockState(), x, 0, z, box);
                    for (int y = 1; y <= 3; y++) {
                        placeBlock(level, Blocks.CAVE_AIR.defaultBlockState(), x, y, z, box);
                    }
                }
            }
        }
    }
}
