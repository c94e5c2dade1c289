package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LashingPotatoItemTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void useThrowsTheHookToThePlayerAndTheNextUsePullsItBack()
	{
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		ServerPlayer player = new ServerPlayer(level);
		ItemStack potato = new ItemStack(ItemRegistry.LASHING_POTATO);
		player.setItemInHand(InteractionHand.OFF_HAND, potato);

		potato.getItem().use(level, player, InteractionHand.OFF_HAND);
		LashingPotatoHookEntity hook = ((PlayerWithPotatoData) player).getPotatoHook();
		assertSame(hook, level.getAllEntities().get(0));
		assertSame(player, hook.getOwner());
		assertEquals(0, potato.getDamageValue());

		potato.getItem().use(level, player, InteractionHand.OFF_HAND);
		assertTrue(hook.isRemoved());
		assertNull(((PlayerWithPotatoData) player).getPotatoHook());
		assertEquals(1, potato.getDamageValue());
	}
}
