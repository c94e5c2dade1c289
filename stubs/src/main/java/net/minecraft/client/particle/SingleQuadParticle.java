// Stands in for Minecraft's SingleQuadParticle: a particle drawn as one square quad, facing the camera unless turned otherwise.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SingleQuadParticle extends Particle {
	/** Half the quad's side, in blocks. */
	protected float quadSize = 0.1F;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
		super(level, x, y, z, xd, yd, zd);
	}

	@Override
	public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
		renderRotatedQuad(buffer, camera, new Quaternionf(camera.rotation()), partialTicks);
	}

	/** The quad, upright in x and y, turned by the rotation and set at the particle, seen from the camera. */
	protected void renderRotatedQuad(VertexConsumer buffer, Camera camera, Quaternionf quaternion, float partialTicks) {
		Vec3 vec3 = camera.getPosition();
		float x = (float) (this.x - vec3.x);
		float y = (float) (this.y - vec3.y);
		float z = (float) (this.z - vec3.z);
		renderVertex(buffer, quaternion, x, y, z, 1.0F, -1.0F);
		renderVertex(buffer, quaternion, x, y, z, 1.0F, 1.0F);
		renderVertex(buffer, quaternion, x, y, z, -1.0F, 1.0F);
		renderVertex(buffer, quaternion, x, y, z, -1.0F, -1.0F);
	}

	private void renderVertex(VertexConsumer buffer, Quaternionf quaternion, float x, float y, float z, float xOffset, float yOffset) {
		Vector3f vector3f = new Vector3f(xOffset, yOffset, 0.0F).rotate(quaternion).mul(quadSize).add(x, y, z);
		buffer.addVertex(vector3f.x(), vector3f.y(), vector3f.z());
	}
}
