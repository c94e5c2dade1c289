// Stands in for Blaze3D's PoseStack: a stack of transform matrices, pushed and popped around drawing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Matrix4f> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new Matrix4f());
	}

	public void pushPose() {
		poses.push(new Matrix4f(poses.peek()));
	}

	public void popPose() {
		poses.pop();
	}

	public PoseStack.Pose last() {
		return new PoseStack.Pose(poses.peek());
	}

	public void translate(float x, float y, float z) {
		poses.peek().translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		poses.peek().scale(x, y, z);
	}

	public void rotateAround(Quaternionf quaternion, float x, float y, float z) {
		poses.peek().rotateAround(quaternion, x, y, z);
	}

	/** The current transform. */
	public record Pose(Matrix4f pose) {
	}
}
