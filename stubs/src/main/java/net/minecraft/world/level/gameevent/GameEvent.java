// Stands in for Minecraft's GameEvent: something that happened in the level that listeners (sculk) may hear.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public record GameEvent(int notificationRadius) {
	public static final Holder<GameEvent> ENTITY_INTERACT = Holder.direct(new GameEvent(16));
	public static final Holder<GameEvent> SHEAR = Holder.direct(new GameEvent(16));
}
