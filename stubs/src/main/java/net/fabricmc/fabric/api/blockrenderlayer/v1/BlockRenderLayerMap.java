// Stands in for Fabric API's BlockRenderLayerMap: the render layer put on each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public final class BlockRenderLayerMap {
	public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

	public final Map<Block, RenderType> blocks = new LinkedHashMap<>();

	private BlockRenderLayerMap() {
	}

	public void putBlock(Block block, RenderType renderType) {
		blocks.put(block, renderType);
	}
}
