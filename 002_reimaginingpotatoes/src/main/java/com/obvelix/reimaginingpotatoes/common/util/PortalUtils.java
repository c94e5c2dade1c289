/*
 * Works out where entities land when they travel into or out of the potato dimension, either by
 * falling out of the world or by using a portal. Both entry points scale the entity's entry
 * position into the destination, clamp it to the build height and the world border, and then
 * choose a landing spot. A portal trip can first try to reach a linked structure on the other
 * side, and every other case falls back to the nearest potato portal or a prepared spot. A potato
 * portal block is placed at the landing spot, and portal chunk tickets keep both ends loaded.
 * Trips that involve neither level of the potato dimension get null.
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
     * Finds where an entity falling out of the world lands when travelling to or from the potato dimension.
     */
    @Nullable
    public static DimensionTransition findDimensionEntryPointFromVoidFall(Entity entity, ServerLevel destinationLevel) {
        // The potato dimension may be either the source or the destination.
        boolean potatoDim = destinationLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) || entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY);
        ServerLevel entityLevel = (ServerLevel)entity.level();
        if (potatoDim && entityLevel != null) {
            WorldBorder worldBorder = destinationLevel.getWorldBorder();
            // The scale is the ratio of the two dimensions' coordinate scales, so with a scale of
            // 8 an entry at x=80 maps to x=640. Y is not scaled but is held one block inside the
            // build limits, so with a maximum of 320 an entry Y of 400 becomes 319.
            double scale = DimensionType.getTeleportationScale(entity.level().dimensionType(), destinationLevel.dimensionType());
            BlockPos blockPos1 = worldBorder.clampToBounds(entity.portalProcess.getEntryPosition().getX() * scale, Mth.clamp(entity.portalProcess.getEntryPosition().getY(), destinationLevel.getMinBuildHeight() + 1, destinationLevel.getMaxBuildHeight() - 1),
                    entity.portalProcess.getEntryPosition().getZ() * scale);
            DimensionTransition dimensionTransition = null;
            // A void fall always takes the regular portal path with fallIntoVoid set.
            dimensionTransition = getPortalInfoInPotatoWithRegularPortal(entity, destinationLevel, blockPos1, true);
            // Adds a radius-3 portal ticket around the entry position in the source level, and
            // then around the landing position in the destination.
            entityLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(entity.portalProcess.getEntryPosition()), 3, entity.portalProcess.getEntryPosition());
            // The transition is never null here, because getPortalInfoInPotatoWithRegularPortal
            // always builds one.
            BlockPos blockpos3 = BlockPos.containing(dimensionTransition.pos());
            destinationLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(blockpos3), 3, blockpos3);
            return dimensionTransition;
        } else {
            return null;
        }
    }

    /**
     * Finds where an entity using a portal arrives when travelling to or from the potato dimension,
     * preferring the linked structure on the other side when requested.
     */
    @Nullable
    public static DimensionTransition findDimensionEntryPoint(Entity entity, ServerLevel destinationLevel, boolean structureTravelOnly) {
        boolean potatoDim = destinationLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) || entity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY);
        ServerLevel entityLevel = (ServerLevel)entity.level();
        if (potatoDim && entityLevel != null) {
            WorldBorder worldBorder = destinationLevel.getWorldBorder();
            double scale = DimensionType.getTeleportationScale(entity.level().dimensionType(), destinationLevel.dimensionType());
            BlockPos blockPos1 = worldBorder.clampToBounds(entity.portalProcess.getEntryPosition().getX() * scale, Mth.clamp(entity.portalProcess.getEntryPosition().getY(), destinationLevel.getMinBuildHeight() + 1, destinationLevel.getMaxBuildHeight() - 1),
                    entity.portalProcess.getEntryPosition().getZ() * scale);
            DimensionTransition dimensionTransition = null;
            // The structure link is tried only when requested. If it finds nothing, the regular
            // portal search below still supplies a destination.
            if (structureTravelOnly) {
                dimensionTransition = getPortalInfoInPotatoWithStructureLink(entity, destinationLevel, entityLevel, blockPos1);
            }
            if (dimensionTransition == null) {
                dimensionTransition = getPortalInfoInPotatoWithRegularPortal(entity, destinationLevel, blockPos1, false);
            }
            entityLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(entity.portalProcess.getEntryPosition()), 3, entity.portalProcess.getEntryPosition());
            BlockPos blockpos3 = BlockPos.containing(dimensionTransition.pos());
            destinationLevel.getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(blockpos3), 3, blockpos3);
            return dimensionTransition;
        } else {
            return null;
        }
    }

    // Overworld structure paired with its potato dimension counterpart
    private static final List<Pair<ResourceKey<Structure>, ResourceKey<Structure>>> STRUCTURE_LINKS = List.of(
            Pair.of(BuiltinStructures.VILLAGE_PLAINS, StructureRegistry.VILLAGE_POTATO),
            Pair.of(BuiltinStructures.STRONGHOLD, StructureRegistry.COLOSSEUM),
            Pair.of(StructureRegistry.RUINED_PORTATOL, StructureRegistry.RUINED_PORTATOL)
    );

    /**
     * Checks the starts in pos's chunk whose structure's registry holder passes the predicate, and
     * returns the first one with a piece that contains pos. It returns INVALID_START rather than
     * null, so callers test isValid.
     */
    public static StructureStart getStructureWithPieceAt(StructureManager structureManager, BlockPos pos, Predicate<Holder<Structure>> predicate) {
        Registry<Structure> registry = structureManager.registryAccess().registryOrThrow(Registries.STRUCTURE);
        for (StructureStart structureStart : structureManager.startsForStructure(new ChunkPos(pos),
                structure -> registry.getHolder(registry.getId(structure)).map(predicate::test).orElse(false))) {
            if (structureManager.structureHasPieceAt(pos, structureStart)) {
                return structureStart;
            }
        }
        return StructureStart.INVALID_START;
    }

    @Nullable
    private static DimensionTransition getPortalInfoInPotatoWithStructureLink(Entity entity, ServerLevel destinationLevel, ServerLevel entityLevel, BlockPos blockPos1) {
        // Without a portal process this returns null, which makes the caller fall back to the
        // regular portal search.
        if (entity.portalProcess != null) {
            // The entity keeps its offset from the entry block. An entity at (10.5, 64, 3.2)
            // entering at block (10, 64, 3) arrives 0.5 and 0.2 in from the landing block.
            Vec3 relativePlayerPosition = entity.position().subtract(Vec3.atLowerCornerOf(entity.portalProcess.getEntryPosition()));
            for (Pair<ResourceKey<Structure>, ResourceKey<Structure>> pair : STRUCTURE_LINKS) {
                ResourceKey<Structure> firstStructure;
                // From the potato dimension the potato-side structure is matched and its overworld
                // partner is sought, and from elsewhere the reverse. The ruined portatol links to
                // itself.
                if (entityLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
                    firstStructure = pair.getSecond();
                } else {
                    firstStructure = pair.getFirst();
                }
                StructureStart structureAtPosition = getStructureWithPieceAt(entityLevel.structureManager(), entity.portalProcess.getEntryPosition(), structure -> structure.is(firstStructure));
                // The link list sets the priority: the first pair whose source structure covers
                // the entry and whose partner is found decides the landing.
                if (!structureAtPosition.isValid()) continue;
                ResourceKey<Structure> secondStructure;
                if (entityLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
                    secondStructure = pair.getFirst();
                } else {
                    secondStructure = pair.getSecond();
                }
                HolderSet.Direct<Structure> directSet = HolderSet.direct(entity.level().registryAccess().registryOrThrow(Registries.STRUCTURE).getHolder(secondStructure).orElseThrow());
                // Searches for the nearest partner structure around the scaled entry position. A
                // null result moves on to the next pair.
                Pair<BlockPos, Holder<Structure>> structurePair = destinationLevel.getChunkSource().getGenerator().findNearestMapStructure(destinationLevel, directSet, blockPos1, 128, false);
                if (structurePair == null) continue;
                ChunkPos chunkPos = new ChunkPos(structurePair.getFirst());
                // The chunk is fetched at FEATURES status so that its structure start can be read.
                ChunkAccess chunkAccess = destinationLevel.getChunk(chunkPos.x, chunkPos.z, ChunkStatus.FEATURES);
                StructureStart structurestart = destinationLevel.structureManager().getStartForStructure(SectionPos.bottomOf(chunkAccess), structurePair.getSecond().value(), chunkAccess);
                if (structurestart == null || !structurestart.isValid() || structurestart.getPieces().isEmpty()) continue;
                // For a stronghold the portal room is the target, or the first piece if there is
                // none. Every other structure uses its first piece.
                StructurePiece structurepiece = secondStructure == BuiltinStructures.STRONGHOLD ? structurestart.getPieces().stream().filter(piece -> piece instanceof StrongholdPieces.PortalRoom).findFirst().orElse(structurestart.getPieces().get(0)) : structurestart.getPieces().get(0);
                BlockPos structureCenter = structurepiece.getBoundingBox().getCenter();
                // Loads and validates the POI sections within 64 blocks before the queries below
                // read them.
                destinationLevel.getPoiManager().ensureLoadedAndValid(destinationLevel, structureCenter, 64);
                System.out.println("Counts on the other side: " + destinationLevel.getPoiManager().getInSquare(holder -> true, structureCenter, 64, PoiManager.Occupancy.ANY).count());
                // Picks a landing spot in this order: the nearest potato portal POI near a point
                // 16 below the piece's center; then the nearest pedestal POI whose block above is
                // passable or replaceable, landing on that block above; then a brute-force
                // pedestal search and then a landing search from 8 below the center; and as a last
                // step, carving out a spot at the center itself.
                BlockPos blockPos = destinationLevel.getPoiManager().findClosest(holder -> holder.is(PoiTypesRegistry.POTATO_PORTAL_TYPE), structureCenter.below(16), 64, PoiManager.Occupancy.ANY).or(() -> {
                    return destinationLevel.getPoiManager().findClosest(holder -> holder.is(PoiTypesRegistry.PEDESTAL_TYPE), (pedestalPos) -> {
                        BlockPos above = pedestalPos.above();
                        BlockState blockstate = destinationLevel.getBlockState(above);
                        return blockstate.getCollisionShape(destinationLevel, above).isEmpty() || blockstate.canBeReplaced();
                    }, structureCenter.below(16), 64, PoiManager.Occupancy.ANY).map(BlockPos::above);
                }).or(() -> getClosestPedestalBruteForce(destinationLevel, structureCenter.below(8)))
                        .or(() -> getClosestLandingPointBruteForce(destinationLevel, structureCenter.below(8))).orElseGet(() -> setupSafeLandingPosition(destinationLevel, structureCenter));
                // Puts a potato portal at the landing spot unless a potato portal or an end portal
                // frame is already there. Flag 3 updates neighbours and sends the change to
                // clients.
                if (!destinationLevel.getBlockState(blockPos).is(BlockRegistry.POTATO_PORTAL.get()) && !destinationLevel.getBlockState(blockPos).is(Blocks.END_PORTAL_FRAME)) {
                    destinationLevel.setBlock(blockPos, BlockRegistry.POTATO_PORTAL.get().defaultBlockState(), 3);
                    destinationLevel.blockUpdated(blockPos, BlockRegistry.POTATO_PORTAL.get());
                }
                // After the move, the portal sound plays and then a portal ticket is placed.
                DimensionTransition.PostDimensionTransition spawnPortalWithSound = DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET);
                // Velocity and rotation are carried over unchanged.
                return new DimensionTransition(destinationLevel, Vec3.atLowerCornerOf(blockPos).add(relativePlayerPosition), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), spawnPortalWithSound);
            }
        }
        return null;
    }

    private static Optional<BlockPos> getClosestPedestalBruteForce(ServerLevel serverLevel, BlockPos pos) {
        // Searches up to 32 blocks around pos for a block that sits on a pedestal and is empty or
        // replaceable, and returns that block, not the pedestal.
        return BlockPos.findClosestMatch(pos, 32, 32, (candidate) -> {
            return serverLevel.getBlockState(candidate.below()).is(BlockRegistry.PEDESTAL.get()) && (serverLevel.isEmptyBlock(candidate) || serverLevel.getBlockState(candidate).canBeReplaced());
        });
    }

    /**
     * Lands at the nearest potato portal POI within 64 blocks of the target, or else at the
     * nearest open landing spot within 32 blocks, or else at the target itself after carving it
     * out.
     */
    private static DimensionTransition getPortalInfoInPotatoWithRegularPortal(Entity entity, ServerLevel destinationLevel, BlockPos blockPos1, boolean fallIntoVoid) {
        DimensionTransition.PostDimensionTransition spawnPortalWithSound = DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET);
        Vec3 relativePlayerPosition = entity.position().subtract(Vec3.atLowerCornerOf(entity.portalProcess.getEntryPosition()));
        destinationLevel.getPoiManager().ensureLoadedAndValid(destinationLevel, blockPos1, 64);
        BlockPos blockpos2 =  destinationLevel.getPoiManager().findClosest(holder -> holder.is(PoiTypesRegistry.POTATO_PORTAL_TYPE), blockPos1, 64, PoiManager.Occupancy.ANY)
                .or(() -> getClosestLandingPointBruteForce(destinationLevel, blockPos1)).orElseGet(() -> setupSafeLandingPosition(destinationLevel, blockPos1));
        // Unlike the structure path, this places a portal only into an empty block, so it never
        // replaces an existing block.
        if (!destinationLevel.getBlockState(blockpos2).is(BlockRegistry.POTATO_PORTAL.get()) && destinationLevel.isEmptyBlock(blockpos2))
            destinationLevel.setBlock(blockpos2, BlockRegistry.POTATO_PORTAL.get().defaultBlockState(), 3);

        // On a void fall the found position is discarded for a point near a respawn position in
        // the destination level, and any portal placed above stays.
        if (fallIntoVoid) {
            BlockPos respawnPos = null;
            // A player's own respawn position is used only when their respawn dimension is the
            // destination. Otherwise, or when that position is null, the level's shared spawn is
            // used.
            if (entity instanceof ServerPlayer player && player.getRespawnDimension() == destinationLevel.dimension()) {
                respawnPos = player.getRespawnPosition();
            }
            if (respawnPos == null) {
                respawnPos = destinationLevel.getSharedSpawnPos();
            }
            // nextInt has an exclusive upper bound, so X shifts by -7 to 7 and Z by -8 to 6, while
            // Y stays at the respawn height.
            blockpos2 = new BlockPos(respawnPos.getX() + destinationLevel.random.nextInt(-7, 8), respawnPos.getY(), respawnPos.getZ() + destinationLevel.random.nextInt(-8, 7));
            // The velocity is captured before the boost, because the landing position is shifted
            // by this pre-boost value.
            Vec3 oldDelta = entity.getDeltaMovement();
            // Adds an upward push of 7 to 9, since nextInt(2, 5) gives 2 to 4, plus 5.
            entity.addDeltaMovement(new Vec3(0, entity.level().random.nextInt(2, 5) + 5, 0));
            return new DimensionTransition(destinationLevel, Vec3.atLowerCornerOf(blockpos2).add(relativePlayerPosition).add(oldDelta), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), spawnPortalWithSound);
        }

        return new DimensionTransition(destinationLevel, Vec3.atLowerCornerOf(blockpos2).add(relativePlayerPosition), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), spawnPortalWithSound);
    }

    /**
     * Makes the position usable as a landing spot. If the block below is not sturdy on top, it
     * becomes peelgrass in the potato dimension and grass elsewhere, and the landing block and the
     * one above are cleared to cave air. It always returns the same position.
     */
    private static BlockPos setupSafeLandingPosition(ServerLevel serverLevel, BlockPos blockPos) {
        if (!serverLevel.getBlockState(blockPos.below()).isFaceSturdy(serverLevel, blockPos.below(), Direction.UP)) {
            serverLevel.setBlock(blockPos.below(), serverLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) ? BlockRegistry.PEELGRASS_BLOCK.get().defaultBlockState() : Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        }
        serverLevel.setBlock(blockPos, Blocks.CAVE_AIR.defaultBlockState(), 3);
        serverLevel.setBlock(blockPos.above(), Blocks.CAVE_AIR.defaultBlockState(), 3);
        return blockPos;
    }

    private static Optional<BlockPos> getClosestLandingPointBruteForce(ServerLevel serverLevel, BlockPos pos) {
        // A candidate needs a valid landing block below it and two empty blocks for the entity's
        // body.
        return BlockPos.findClosestMatch(pos, 32, 32, (candidate) -> {
            return isValidLandingBlock(serverLevel, candidate.below()) && serverLevel.isEmptyBlock(candidate) && serverLevel.isEmptyBlock(candidate.above());
        });
    }

    private static boolean isValidLandingBlock(ServerLevel serverLevel, BlockPos pos) {
        BlockState blockState = serverLevel.getBlockState(pos);
        // A floatato never counts as ground, even though its top face may be sturdy.
        return !blockState.is(BlockRegistry.FLOATATO.get()) && blockState.isFaceSturdy(serverLevel, pos, Direction.UP);
    }
}
