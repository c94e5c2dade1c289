// Stands in for Minecraft's TicketType: why a region of chunks is kept loaded.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class TicketType<T> {
	public static final TicketType<BlockPos> PORTAL = new TicketType<>("portal");

	private final String name;

	private TicketType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
