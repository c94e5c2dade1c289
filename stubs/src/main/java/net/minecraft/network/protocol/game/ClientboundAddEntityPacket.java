// Stands in for Minecraft's ClientboundAddEntityPacket: tells a client to add an entity, where, and one number of data (a projectile's owner id).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket {
	private final double x;
	private final double y;
	private final double z;
	private final int data;

	public ClientboundAddEntityPacket(Entity entity, int data, BlockPos pos) {
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		this.data = data;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getData() {
		return data;
	}
}
