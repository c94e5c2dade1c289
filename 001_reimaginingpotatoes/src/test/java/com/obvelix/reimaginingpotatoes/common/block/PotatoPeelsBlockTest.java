package com.obvelix.reimaginingpotatoes.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class PotatoPeelsBlockTest
{
	@Test
	void eachDyeColourHasItsOwnPeelBlock() throws ReflectiveOperationException
	{
		Launcher.boot();
		assertEquals(List.of(DyeColor.values()), List.copyOf(BlockRegistry.POTATO_PEELS_BLOCK_MAP.keySet()));
		for (DyeColor color : DyeColor.values())
		{
			Block block = BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(color);
			String path = color == DyeColor.WHITE ? "potato_peels_block" : color.getName() + "_potato_peels_block";
			assertEquals("reimaginingpotatoes:" + path, BuiltInRegistries.BLOCK.getKey(block).toString());
			PotatoPeelsBlock peels = (PotatoPeelsBlock) block;
			assertSame(color, peels.getColor());
			assertSame(color.getMapColor(), block.defaultMapColor());
			assertSame(ItemRegistry.POTATO_PEELS_MAP.get(color), peels.getPeelsItem());
			assertEquals(2.0F, block.defaultDestroyTime());
		}
	}
}
