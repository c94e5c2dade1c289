package com.obvelix.reimaginingpotatoes.common.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LashingPotatoHookEntityTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/** A player at (0.5, 64, 0.5) looking south (+z); its eyes are at y 65.53. */
	private static ServerPlayer player(ServerLevel level)
	{
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5, 64.0, 0.5);
		return player;
	}

	/** Runs once PlayerMixin is in the mixin config: it makes every player hold a hook and pull toward it. */
	@Test
	void lashingPotatoThrowsAHookThatSticksPullsThePlayerAndIsPulledBack()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = player(level);
		level.setBlock(new BlockPos(0, 65, 6), BlockRegistry.POTONE.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.LASHING_POTATO));
		PlayerWithPotatoData holder = (PlayerWithPotatoData) player;

		ItemRegistry.LASHING_POTATO.use(level, player, InteractionHand.MAIN_HAND);
		LashingPotatoHookEntity hook = holder.getPotatoHook();
		assertTrue(level.getAllEntities().contains(hook));
		assertEquals(player.getEyePosition(), hook.position());
		for (int tick = 0; tick < 3; tick++)
		{
			hook.tick();
		}
		assertFalse(hook.inBlock());
		assertEquals(0.0F, hook.length());
		hook.tick();
		assertTrue(hook.inBlock());
		assertEquals(new BlockPos(0, 65, 6), hook.blockPosition());
		assertEquals(5.5F, hook.length(), 0.0625F);

		// Stuck, it stays put with its length when the player moves; farther from it than the line is long, the player is pulled toward it.
		Vec3 stuck = hook.position();
		player.setPos(0.5, 64.0, -3.0);
		hook.tick();
		assertEquals(stuck, hook.position());
		assertEquals(5.5F, hook.length(), 0.0625F);
		assertSame(hook, holder.getPotatoHook());
		player.aiStep();
		assertTrue(player.getDeltaMovement().z > 0.0, player.getDeltaMovement().toString());

		// The next use pulls the hook in: it is gone, the player holds none, and the potato wears by one.
		ItemRegistry.LASHING_POTATO.use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(hook.isRemoved());
		assertNull(holder.getPotatoHook());
		assertEquals(1, player.getMainHandItem().getDamageValue());
	}

	@Test
	void hookIsRemovedOutOfRangeOrWithoutItsPlayer()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = player(level);
		LashingPotatoHookEntity hook = new LashingPotatoHookEntity(player, level);
		for (int tick = 0; tick < 21; tick++)
		{
			hook.tick();
		}
		assertFalse(hook.isRemoved());
		for (int tick = 0; tick < 3; tick++)
		{
			hook.tick();
		}
		assertTrue(hook.isRemoved());
		assertFalse(hook.inBlock());

		LashingPotatoHookEntity orphan = new LashingPotatoHookEntity(player, level);
		player.discard();
		orphan.tick();
		assertTrue(orphan.isRemoved());
	}
}
