// Stands in for Minecraft's DimensionTransition: where an entity going through a portal arrives, how it moves on, and what follows.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;

/** The game's record, with its fields open as the mod reads them (pos). */
public final class DimensionTransition {
	/** Sounds are not stood in: nothing is played. */
	public static final DimensionTransition.PostDimensionTransition PLAY_PORTAL_SOUND = entity -> {
	};
	/** Keeps the chunks around the arrival loaded for a while. */
	public static final DimensionTransition.PostDimensionTransition PLACE_PORTAL_TICKET = entity -> ((ServerLevel) entity.level()).getChunkSource().addRegionTicket(TicketType.PORTAL, new ChunkPos(entity.blockPosition()), 3, entity.blockPosition());

	public final ServerLevel newLevel;
	public final Vec3 pos;
	public final Vec3 speed;
	public final float yRot;
	public final float xRot;
	public final boolean missingRespawnBlock;
	public final DimensionTransition.PostDimensionTransition postDimensionTransition;

	public DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, boolean missingRespawnBlock, DimensionTransition.PostDimensionTransition postDimensionTransition) {
		this.newLevel = newLevel;
		this.pos = pos;
		this.speed = speed;
		this.yRot = yRot;
		this.xRot = xRot;
		this.missingRespawnBlock = missingRespawnBlock;
		this.postDimensionTransition = postDimensionTransition;
	}

	public DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, DimensionTransition.PostDimensionTransition postDimensionTransition) {
		this(newLevel, pos, speed, yRot, xRot, false, postDimensionTransition);
	}

	public ServerLevel newLevel() {
		return newLevel;
	}

	public Vec3 pos() {
		return pos;
	}

	public Vec3 speed() {
		return speed;
	}

	public float yRot() {
		return yRot;
	}

	public float xRot() {
		return xRot;
	}

	public boolean missingRespawnBlock() {
		return missingRespawnBlock;
	}

	public DimensionTransition.PostDimensionTransition postDimensionTransition() {
		return postDimensionTransition;
	}

	@FunctionalInterface
	public interface PostDimensionTransition {
		void onTransition(Entity entity);

		default DimensionTransition.PostDimensionTransition then(DimensionTransition.PostDimensionTransition next) {
			return entity -> {
				onTransition(entity);
				next.onTransition(entity);
			};
		}
	}
}
