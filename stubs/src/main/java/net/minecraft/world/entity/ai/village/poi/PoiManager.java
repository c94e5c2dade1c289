// Stands in for Minecraft's PoiManager: a server level's points of interest by position.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.LevelReader;

public class PoiManager {
	private final Map<BlockPos, PoiRecord> records = new LinkedHashMap<>();

	/** Records a point of interest, as the game does when a block of its type is placed. */
	public void add(BlockPos pos, Holder<PoiType> type) {
		records.put(pos.immutable(), new PoiRecord(pos.immutable(), type));
	}

	public void remove(BlockPos pos) {
		records.remove(pos);
	}

	/** The game loads and checks the sections in range first; the stand-in's records are always loaded. */
	public void ensureLoadedAndValid(LevelReader level, BlockPos pos, int radius) {
	}

	/** The points of interest of matching types within radius sideways (any height) of pos. */
	public Stream<PoiRecord> getInSquare(Predicate<Holder<PoiType>> typePredicate, BlockPos pos, int radius, PoiManager.Occupancy occupancy) {
		return records.values().stream().filter(record -> typePredicate.test(record.getPoiType())
				&& Math.abs(record.getPos().getX() - pos.getX()) <= radius && Math.abs(record.getPos().getZ() - pos.getZ()) <= radius);
	}

	/** The points of interest of matching types within radius (a sphere) of pos. */
	public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> typePredicate, BlockPos pos, int radius, PoiManager.Occupancy occupancy) {
		return getInSquare(typePredicate, pos, radius, occupancy).filter(record -> record.getPos().distSqr(pos) <= (double) radius * radius);
	}

	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> typePredicate, BlockPos pos, int radius, PoiManager.Occupancy occupancy) {
		return findClosest(typePredicate, found -> true, pos, radius, occupancy);
	}

	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> typePredicate, Predicate<BlockPos> posPredicate, BlockPos pos, int radius, PoiManager.Occupancy occupancy) {
		return getInRange(typePredicate, pos, radius, occupancy).map(PoiRecord::getPos).filter(posPredicate).min(Comparator.comparingDouble(found -> found.distSqr(pos)));
	}

	public enum Occupancy {
		HAS_SPACE,
		IS_OCCUPIED,
		ANY
	}
}
