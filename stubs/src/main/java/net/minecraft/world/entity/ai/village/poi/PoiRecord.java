// Stands in for Minecraft's PoiRecord: a point of interest at a position.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiRecord {
	private final BlockPos pos;
	private final Holder<PoiType> poiType;

	public PoiRecord(BlockPos pos, Holder<PoiType> poiType) {
		this.pos = pos;
		this.poiType = poiType;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Holder<PoiType> getPoiType() {
		return poiType;
	}
}
