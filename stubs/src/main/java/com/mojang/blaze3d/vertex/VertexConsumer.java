// Stands in for Blaze3D's VertexConsumer: where a model's vertices are written for one render type.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
}
