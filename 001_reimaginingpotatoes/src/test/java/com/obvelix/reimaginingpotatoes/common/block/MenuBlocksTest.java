/*
 * Checks that using the refinery and the fletching table with an empty hand on the server side
 * leaves the matching menu open on the player. The helper use makes the click and returns
 * player.containerMenu, whose type each test checks.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.obvelix.reimaginingpotatoes.common.container.FletchingMenu;
import com.obvelix.reimaginingpotatoes.common.container.PotatoRefineryMenu;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuBlocksTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/** The menu the server player has open after using the block with an empty hand. */
	private static AbstractContainerMenu use(Block block)
	{
		// Each call gets a new player in a new level, so a menu opened by one test cannot carry
		// over into the other.
		ServerPlayer player = new ServerPlayer(new ServerLevel(Level.OVERWORLD));
		// The hit at the origin facing up only has to be some valid hit; CONSUME is the result
		// expected on the server before the open menu is read.
		assertEquals(InteractionResult.CONSUME, block.defaultBlockState().useWithoutItem(player.level(), player, new BlockHitResult(Vec3.ZERO, Direction.UP, BlockPos.ZERO, false)));
		return player.containerMenu;
	}

	@Test
	void usingTheRefineryOpensItsMenu()
	{
		assertInstanceOf(PotatoRefineryMenu.class, use(BlockRegistry.POTATO_REFINERY));
	}

	@Test
	void usingTheFletchingTableOpensItsMenu()
	{
		assertInstanceOf(FletchingMenu.class, use(BlockRegistry.FLETCHING_TABLE));
	}
}
