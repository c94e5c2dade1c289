// Stands in for Minecraft's PortalProcessor: the portal an entity is in and the position it entered at.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Portal;

public class PortalProcessor {
	private final Portal portal;
	private BlockPos entryPosition;

	public PortalProcessor(Portal portal, BlockPos entryPosition) {
		this.portal = portal;
		this.entryPosition = entryPosition;
	}

	public Portal getPortal() {
		return portal;
	}

	public BlockPos getEntryPosition() {
		return entryPosition;
	}

	public void updateEntryPosition(BlockPos entryPosition) {
		this.entryPosition = entryPosition;
	}
}
