// Stands in for Minecraft's ClientLevel: the level the client shows, tinted by the biome at each position.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level implements BlockAndTintGetter {
	/** Ticks into the day: 0 sunrise, 6000 noon, 18000 midnight. */
	private long dayTime = 6000L;

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	/** The fraction of the day past noon. */
	public float getTimeOfDay(float partialTick) {
		double days = (dayTime + partialTick) / 24000.0 - 0.25;
		return (float) (days - Math.floor(days));
	}

	/** White clouds, dimmed towards night. */
	public Vec3 getCloudColor(float partialTick) {
		float f = getTimeOfDay(partialTick);
		float g = Mth.clamp(Mth.cos(f * (float) (Math.PI * 2)) * 2.0F + 0.5F, 0.0F, 1.0F);
		float h = 1.0F;
		float i = 1.0F;
		float j = 1.0F;
		h *= g * 0.9F + 0.1F;
		i *= g * 0.9F + 0.1F;
		j *= g * 0.85F + 0.15F;
		return new Vec3(h, i, j);
	}

	@Override
	public int getBlockTint(BlockPos pos, ColorResolver resolver) {
		return resolver.getColor(getBiome(pos).value(), pos.getX(), pos.getZ());
	}

	@Override
	public Entity getEntity(int id) {
		return getAllEntities().stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
	}
}
