// Stands in for Minecraft's Camera: where the view is seen from and how it is turned.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
	private final Vec3 position = Vec3.ZERO;
	private final Quaternionf rotation = new Quaternionf();

	public Vec3 getPosition() {
		return position;
	}

	public Quaternionf rotation() {
		return rotation;
	}
}
