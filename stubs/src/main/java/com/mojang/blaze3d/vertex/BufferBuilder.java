// Stands in for Blaze3D's BufferBuilder: a buffer drawn into; records each model drawn with its pose, and each vertex added.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
	/** Each model drawn: the model, then the pose matrix it was drawn with. */
	public final List<Object[]> models = new ArrayList<>();
	/** Each vertex added, in order. */
	public final List<Vector3f> vertices = new ArrayList<>();

	@Override
	public VertexConsumer addVertex(float x, float y, float z) {
		vertices.add(new Vector3f(x, y, z));
		return this;
	}
}
