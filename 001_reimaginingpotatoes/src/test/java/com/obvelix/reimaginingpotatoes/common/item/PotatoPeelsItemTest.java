/*
 * Checks what peel items do when used on a face of the block at POS. Lime peels used on the top of
 * terredepomme turn it into a peelgrass block, use up one peel and play the peelgrass place sound.
 * Any other colour, face or block returns PASS, uses nothing and plays nothing. Each call goes
 * through use, which hands the player a fresh stack of two and checks how many are left.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoPeelsItemTest
{
	/**
	 * At y 64, so the hit point at y 65.0 lies on the block's top face.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void limePeelsOnTopOfTerredepommeMakePeelgrass()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		// Flag 3 is Block.UPDATE_ALL, which notifies neighbours and clients.
		level.setBlock(POS, BlockRegistry.TERREDEPOMME.defaultBlockState(), 3);

		// Success reports CONSUME and leaves 1 of the 2 peels.
		assertEquals(InteractionResult.CONSUME, use(player, DyeColor.LIME, Direction.UP, 1));
		assertBlock(level, BlockRegistry.PEELGRASS_BLOCK);
		assertSame(SoundRegistry.BLOCK_PEELGRASS_BLOCK_PLACE, level.getPlayedSounds().get(0).sound());
	}

	@Test
	void otherColoursFacesAndBlocksAreLeftAlone()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		level.setBlock(POS, BlockRegistry.TERREDEPOMME.defaultBlockState(), 3);

		// Green and white on the top face, then lime on a side and on the bottom: each passes and
		// leaves both peels.
		assertEquals(InteractionResult.PASS, use(player, DyeColor.GREEN, Direction.UP, 2));
		assertEquals(InteractionResult.PASS, use(player, DyeColor.WHITE, Direction.UP, 2));
		assertEquals(InteractionResult.PASS, use(player, DyeColor.LIME, Direction.NORTH, 2));
		assertEquals(InteractionResult.PASS, use(player, DyeColor.LIME, Direction.DOWN, 2));
		assertBlock(level, BlockRegistry.TERREDEPOMME);

		// Lime on top of a different block passes too, so the change depends on the block as well
		// as on colour and face.
		level.setBlock(POS, BlockRegistry.POTONE.defaultBlockState(), 3);
		assertEquals(InteractionResult.PASS, use(player, DyeColor.LIME, Direction.UP, 2));
		assertBlock(level, BlockRegistry.POTONE);
		// None of the five refused uses played a sound.
		assertTrue(level.getPlayedSounds().isEmpty());
	}

	/** Uses two peels of that colour on the face of the block at POS; checks how many are left. */
	private static InteractionResult use(ServerPlayer player, DyeColor color, Direction face, int left)
	{
		// A new stack is made for each call, so left is always counted from 2, whatever earlier
		// calls used.
		ItemStack peels = new ItemStack(ItemRegistry.POTATO_PEELS_MAP.get(color), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, peels);
		// The same point is used for every face; the cases differ only in the face passed.
		BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 65.0, 0.5), face, POS, false);
		InteractionResult result = peels.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
		assertEquals(left, peels.getCount());
		return result;
	}

	private static void assertBlock(Level level, Block block)
	{
		assertSame(block, level.getBlockState(POS).getBlock());
	}
}
