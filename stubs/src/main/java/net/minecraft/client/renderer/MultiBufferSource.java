// Stands in for Minecraft's MultiBufferSource: hands out the vertex buffer of each render type drawn in a frame.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);
}
