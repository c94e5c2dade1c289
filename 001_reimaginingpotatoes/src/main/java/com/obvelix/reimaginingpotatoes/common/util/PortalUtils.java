/*
 * Chooses where an entity lands when it crosses into or out of the potato dimension by portal or
 * by falling into the void, and returns null when neither side is that dimension. The entry
 * position stored in the entity's portal process is scaled and clamped into a target in the
 * destination. An optional structure link first maps a linked structure around the entry to the
 * nearest matching structure on the other side. Otherwise the code lands the entity at the nearest
 * potato portal point of interest, a brute-force standing spot, or a carved pocket. A potato
 * portal block is placed at the landing block if one is missing, and region tickets keep chunks at
 * both ends loaded.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.PoiTypesRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.StrongholdPieces;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PortalUtils {
    /**
     * Runs only when the potato dimension is one side of the trip, and always uses the
     * regular-portal path with fallToVoid set, so the entity lands near a spawn point rather than
     * at the portal. The entity's portalProcess must already be set, because its entry position is
     * read without a null check.
     */
    @Nullable
    public static DimensionTransition findDimensionEntryPointFromVoidFall(Entity entity, ServerLevel destination) {
        boolean involvesPotato = destination.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) || entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY);
        ServerLevel sourceLevel = (ServerLevel) entity.level();
        if (involvesPotato) {
            WorldBorder worldBorder = destination.getWorldBorder();
            // scale is the coordinate scale ratio between the two dimension types. With a ratio of 8,
            // entry X 10 becomes 80. Y is kept one block inside the build limits, so with limits
            // -64 and 320 it stays within -63..319. X and Z are then clamped to the world border.
            double scale = DimensionType.getTeleportationScale(entity.level().dimensionType(), destination.dimensionType());
            BlockPos targetPos = worldBorder.clampToBounds(entity.portalProcess.getEntryPosition().getX() * scale, Mth.clamp(entity.portalProcess.getEntryPosition().getY(), destination.getMinBuildHeight() + 1, destination.getMaxBuildHeight() - 1), entity.portalProcess.getEntryPosition().getZ() * scale);

            DimensionTransition dimensionTransition = getPortalInfoInPotatoWithRegularPortal(entity, destination, targetPos, true);

            // A portal ticket of radius 3 is added around the entry chunk here and around the
            // landing chunk below, so both regions stay loaded while the transition completes.
            sourceLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(entity.portalProcess.getEntryPosition()), 3, entity.portalProcess.getEntryPosition());
            // BlockPos.containing floors the double landing position. For a void fall that
            // position already includes the spawn offset and the entity's old movement, so the
            // ticket follows where the entity will actually appear.
            BlockPos landingPos = BlockPos.containing(dimensionTransition.pos);
            destination.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(landingPos), 3, landingPos);
            return dimensionTransition;
        }
        return null;
    }

    @Nullable
    public static DimensionTransition findDimensionEntryPoint(Entity entity, ServerLevel destination, boolean useStructureLink) {
        boolean involvesPotato = destination.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) || entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY);
        ServerLevel sourceLevel = (ServerLevel) entity.level();
        if (involvesPotato) {
            WorldBorder worldBorder = destination.getWorldBorder();
            double scale = DimensionType.getTeleportationScale(entity.level().dimensionType(), destination.dimensionType());
            BlockPos targetPos = worldBorder.clampToBounds(entity.portalProcess.getEntryPosition().getX() * scale, Mth.clamp(entity.portalProcess.getEntryPosition().getY(), destination.getMinBuildHeight() + 1, destination.getMaxBuildHeight() - 1), entity.portalProcess.getEntryPosition().getZ() * scale);

            DimensionTransition dimensionTransition = null;
            if (useStructureLink) {
                dimensionTransition = getPortalInfoInPotatoWithStructureLink(entity, destination, sourceLevel, targetPos);
            }
            // The structure link gives null when no linked structure holds the entry block, none
            // is found on the other side, or the found start is invalid or has no pieces.
            if (dimensionTransition == null) {
                dimensionTransition = getPortalInfoInPotatoWithRegularPortal(entity, destination, targetPos, false);
            }

            sourceLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(entity.portalProcess.getEntryPosition()), 3, entity.portalProcess.getEntryPosition());
            BlockPos landingPos = BlockPos.containing(dimensionTransition.pos);
            destination.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(landingPos), 3, landingPos);
            return dimensionTransition;
        }
        return null;
    }

    /**
     * Each pair is (structure outside the potato dimension, structure inside it). Leaving the
     * potato dimension matches the second key at the entry and searches for the first, and the
     * reverse applies when entering. The ruined portatol links to itself. The first pair that
     * matches in list order wins.
     */
    private static final List<Pair<ResourceKey<Structure>, ResourceKey<Structure>>> STRUCTURE_LINKS = List.of(
            Pair.of(BuiltinStructures.VILLAGE_PLAINS, StructureRegistry.VILLAGE_POTATO),
            Pair.of(BuiltinStructures.STRONGHOLD, StructureRegistry.COLOSSEUM),
            Pair.of(StructureRegistry.RUINED_PORTATOL, StructureRegistry.RUINED_PORTATOL)
    );
    /**
     * Looks only at structure starts in the chunk containing pos whose registry holder passes the
     * predicate, and returns the first one with a piece covering pos. A structure with no holder
     * in the registry counts as not matching. On no match it returns StructureStart.INVALID_START,
     * not null, so callers test isValid().
     */
    public static StructureStart getStructureWithPieceAt(StructureManager structureManager, BlockPos pos, Predicate<Holder<Structure>> predicate) {
        Registry<Structure> registry = structureManager.registryAccess().registryOrThrow(Registries.STRUCTURE);

        for(StructureStart structureStart : structureManager.startsForStructure(new ChunkPos(pos), (structure) -> registry.getHolder(registry.getId(structure)).map(predicate::test).orElse(false))) {
            if (structureManager.structureHasPieceAt(pos, structureStart)) {
                return structureStart;
            }
        }

        return StructureStart.INVALID_START;
    }

    @Nullable
    private static DimensionTransition getPortalInfoInPotatoWithStructureLink(Entity entity, ServerLevel destination, ServerLevel sourceLevel, BlockPos targetPos) {
        if (entity.portalProcess != null) {
            // The entity's offset from the corner of its entry block is added to the landing
            // block, so it keeps its place within the block. For example, an entity at (10.3, 64,
            // 5.7) with entry (10, 64, 5) gives (0.3, 0, 0.7).
            Vec3 difference = entity.position().subtract(Vec3.atLowerCornerOf(entity.portalProcess.getEntryPosition()));
            for (Pair<ResourceKey<Structure>, ResourceKey<Structure>> pair : STRUCTURE_LINKS) {
                ResourceKey<Structure> structure;
                // The side of the pair matched at the entry depends on whether the entity is
                // leaving the potato dimension.
                if (sourceLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
                    structure = pair.getSecond();
                } else {
                    structure = pair.getFirst();
                }
                if (getStructureWithPieceAt(sourceLevel.structureManager(), entity.portalProcess.getEntryPosition(), holder -> holder.is(structure)).isValid()) {
                    ResourceKey<Structure> otherKey;
                    if (sourceLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
                        otherKey = pair.getFirst();
                    } else {
                        otherKey = pair.getSecond();
                    }
                    // orElseThrow throws if the linked structure key has no holder in the
                    // structure registry.
                    HolderSet.Direct<Structure> holdingSet = HolderSet.direct(entity.level().registryAccess().registryOrThrow(Registries.STRUCTURE).getHolder(otherKey).orElseThrow());
                    // Searches the destination generator for the nearest linked structure around
                    // the scaled target, with a search radius of 128 and known structures not
                    // skipped. A null result ends this pair without trying later pairs' searches
                    // for it.
                    Pair<BlockPos, Holder<Structure>> foundStructure = destination.getChunkSource().getGenerator().findNearestMapStructure(destination, holdingSet, targetPos, 128, false);
                    if (foundStructure != null) {
                        ChunkPos chunkPos = new ChunkPos(foundStructure.getFirst());
                        // Loading the chunk to FEATURES status makes sure its structure starts
                        // exist before getStartForStructure reads them.
                        ChunkAccess chunkAccess = destination.getChunk(chunkPos.x, chunkPos.z, ChunkStatus.FEATURES);
                        StructureStart structureStart = destination.structureManager().getStartForStructure(SectionPos.bottomOf(chunkAccess), foundStructure.getSecond().value(), chunkAccess);
                        if (structureStart != null && structureStart.isValid() && !structureStart.getPieces().isEmpty()) {
                            StructurePiece towardsPiece;
                            // For a stronghold the entity is aimed at the portal room piece if the
                            // start has one. Otherwise, and for every other structure, it is aimed
                            // at the first piece.
                            if (otherKey == BuiltinStructures.STRONGHOLD) {
                                towardsPiece = structureStart.getPieces().stream().filter(structurePiece -> structurePiece instanceof StrongholdPieces.PortalRoom).findFirst().orElse(structureStart.getPieces().get(0));
                            } else {
                                towardsPiece = structureStart.getPieces().get(0);
                            }
                            BlockPos pieceCentre = towardsPiece.getBoundingBox().getCenter();
                            PoiManager poiManager = destination.getPoiManager();
                            // Loads and validates point-of-interest sections within 64 blocks of
                            // the piece centre, so the findClosest calls below can see portals and
                            // pedestals there.
                            poiManager.ensureLoadedAndValid(destination, pieceCentre, 64);
                            System.out.println("Counts on the other side: " + poiManager.getInSquare(holder -> true, pieceCentre, 64, PoiManager.Occupancy.ANY).count());
                            // Each fallback runs only when the one before found nothing. The order
                            // is the nearest potato portal point within 64 of a spot 16 below the
                            // centre, then a pedestal point whose block above is passable or
                            // replaceable (landing one above it), then a brute-force pedestal
                            // search, then a brute-force standing spot 8 below the centre, and
                            // finally a pocket carved at the centre itself.
                            BlockPos landingPos = poiManager.findClosest(holder -> holder.is(PoiTypesRegistry.POTATO_PORTAL_TYPE), pieceCentre.below(16), 64, PoiManager.Occupancy.ANY)
                                    .or(() -> poiManager.findClosest(holder -> holder.is(PoiTypesRegistry.PEDESTAL_TYPE), pos -> {
                                        BlockPos above = pos.above();
                                        BlockState blockState = destination.getBlockState(above);
                                        return blockState.getCollisionShape(destination, above).isEmpty() || blockState.canBeReplaced();
                                    }, pieceCentre.below(16), 64, PoiManager.Occupancy.ANY).map(BlockPos::above))
                                    .or(() -> getClosestPedestalBruteForce(destination, pieceCentre.below(8)))
                                    .or(() -> getClosestLandingPointBruteForce(destination, pieceCentre.below(8)))
                                    .orElseGet(() -> setupSafeLandingPosition(destination, pieceCentre));

                            // Here the portal overwrites whatever occupies the landing block
                            // unless it is already a potato portal or an end portal frame.
                            // blockUpdated then notifies neighbours of the change.
                            if (!destination.getBlockState(landingPos).is(BlockRegistry.POTATO_PORTAL) && !destination.getBlockState(landingPos).is(Blocks.END_PORTAL_FRAME)) {
                                destination.setBlock(landingPos, BlockRegistry.POTATO_PORTAL.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
                                destination.blockUpdated(landingPos, BlockRegistry.POTATO_PORTAL);
                            }
                            DimensionTransition.PostDimensionTransition postDimensionTransition = DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET);
                            // Keeps the entity's velocity and rotation. The post-transition action
                            // plays the portal sound and then places a portal ticket.
                            return new DimensionTransition(destination, Vec3.atLowerCornerOf(landingPos).add(difference), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), postDimensionTransition);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Scans a box reaching 32 blocks horizontally and 32 vertically around origin, nearest first.
     * It wants a pedestal below and an empty or replaceable block at the spot, and returns the
     * spot above the pedestal.
     */
    private static Optional<BlockPos> getClosestPedestalBruteForce(ServerLevel destination, BlockPos origin) {
        return BlockPos.findClosestMatch(origin, 32, 32, pos -> destination.getBlockState(pos.below()).is(BlockRegistry.PEDESTAL) && (destination.isEmptyBlock(pos) || destination.getBlockState(pos).canBeReplaced()));
    }

    /**
     * Never returns null, because setupSafeLandingPosition always yields a position. Landing is
     * tried at the nearest potato portal point within 64 of targetPos, then at a brute-force
     * standing spot, then at a carved pocket at targetPos.
     */
    private static DimensionTransition getPortalInfoInPotatoWithRegularPortal(Entity entity, ServerLevel destination, BlockPos targetPos, boolean fallToVoid) {
        DimensionTransition.PostDimensionTransition postDimensionTransition = DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET);
        Vec3 difference = entity.position().subtract(Vec3.atLowerCornerOf(entity.portalProcess.getEntryPosition()));
        PoiManager poiManager = destination.getPoiManager();
        poiManager.ensureLoadedAndValid(destination, targetPos, 64);
        BlockPos landingPos = poiManager.findClosest(holder -> holder.is(PoiTypesRegistry.POTATO_PORTAL_TYPE), targetPos, 64, PoiManager.Occupancy.ANY).or(() -> getClosestLandingPointBruteForce(destination, targetPos)).orElseGet(() -> setupSafeLandingPosition(destination, targetPos));
        // The portal is placed only into an air block. A carved pocket is filled with cave air,
        // which counts as air, so it always receives a portal.
        if (!destination.getBlockState(landingPos).is(BlockRegistry.POTATO_PORTAL) && destination.isEmptyBlock(landingPos)) {
            destination.setBlock(landingPos, BlockRegistry.POTATO_PORTAL.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }
        // A void fall still places the portal, but the entity is sent near its respawn position in
        // the destination, or the shared spawn for non-players and players without one there.
        if (fallToVoid) {
            BlockPos spawnPos=null;
            if (entity instanceof ServerPlayer serverPlayer && serverPlayer.getRespawnDimension() == destination.dimension()){
                spawnPos = serverPlayer.getRespawnPosition();
            }
            if (spawnPos == null) {
                 spawnPos = destination.getSharedSpawnPos();
            }
            // The X offset is drawn from -7..7 and the Z offset from -8..6. For example, with
            // spawn at (100, 70, 200), X lands in 93..107 and Z in 192..206, at the spawn's Y.
            landingPos = new BlockPos(spawnPos.getX() + destination.random.nextInt(-7, 8), spawnPos.getY(), spawnPos.getZ() + destination.random.nextInt(-8, 7));
            Vec3 oldMovement = entity.getDeltaMovement();
            // nextInt(2, 5) gives 2..4, so the entity gets an upward push of 7..9 blocks per tick
            // added to its velocity.
            entity.addDeltaMovement(new Vec3(0, entity.level().random.nextInt(2, 5) + 5, 0));
            // Adds the movement from before the push to the position, and passes on the boosted
            // velocity.
            return new DimensionTransition(destination, Vec3.atLowerCornerOf(landingPos).add(difference).add(oldMovement), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), postDimensionTransition);
        }
        return new DimensionTransition(destination, Vec3.atLowerCornerOf(landingPos).add(difference), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), postDimensionTransition);
    }

    /**
     * Makes a two-high pocket at pos, overwriting whatever is there. The floor below becomes
     * peelgrass in the potato dimension and grass elsewhere when it lacks a sturdy top face.
     * Always returns pos.
     */
    private static BlockPos setupSafeLandingPosition(ServerLevel level, BlockPos pos) {
        if (!level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP)) {
            level.setBlock(pos.below(), level.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) ? BlockRegistry.PEELGRASS_BLOCK.defaultBlockState() : Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        }

        // Both the landing block and the block above are cleared, so a two-block-tall entity fits.
        level.setBlock(pos, Blocks.CAVE_AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        level.setBlock(pos.above(), Blocks.CAVE_AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
        return pos;
    }

    /**
     * Searches the same 32 by 32 box as the pedestal search. It wants a valid floor below and air
     * in both the spot and the block above, and returns empty if nothing qualifies.
     */
    private static Optional<BlockPos> getClosestLandingPointBruteForce(ServerLevel destination, BlockPos origin) {
        return BlockPos.findClosestMatch(origin, 32, 32, pos -> isValidLandingBlock(destination, pos.below()) && destination.isEmptyBlock(pos) && destination.isEmptyBlock(pos.above()));
    }

    /**
     * A floor must have a sturdy top face and must not be a floatato, even when a floatato's top
     * is sturdy.
     */
    private static boolean isValidLandingBlock(ServerLevel level, BlockPos blockPos){
        BlockState blockState = level.getBlockState(blockPos);
        return !blockState.is(BlockRegistry.FLOATATO) && blockState.isFaceSturdy(level, blockPos, Direction.UP);
    }
}
