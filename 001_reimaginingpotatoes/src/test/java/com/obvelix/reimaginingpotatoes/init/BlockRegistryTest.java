/*
 * Checks the blocks the mod registers. Each public static field of BlockRegistry typed exactly
 * Block must be registered under the mod's namespace with a plain BlockItem of the same id, except
 * five blocks, and the namespace must hold exactly 16 blocks beyond those fields. A second test
 * reads strength, resistance, sound, map colour, light emission and random ticking back from
 * blocks and states, including properties copied from other blocks. lit sets the refinery's LIT
 * property on a block's default state.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.block.PotatoBatteryBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoRefineryBlock;
import com.obvelix.reimaginingpotatoes.common.util.FoodUtils;
import com.obvelix.reimaginingpotatoes.common.util.SoundUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	private static BlockState lit(Block block, boolean lit)
	{
		// setValue throws if the block's states lack this property, so only blocks sharing the
		// refinery's LIT property can be passed.
		return block.defaultBlockState().setValue(PotatoRefineryBlock.LIT, lit);
	}

	@Test
	void everyBlockIsRegisteredUnderTheModWithItsBlockItem() throws IllegalAccessException
	{
		// These five must have no BlockItem of their own under their id; every other block field
		// must have one.
		Set<Block> itemless = Set.of(BlockRegistry.FLOATATO, BlockRegistry.POTATO_SIGN, BlockRegistry.POTATO_WALL_SIGN,
				BlockRegistry.POTATO_HANGING_SIGN, BlockRegistry.POTATO_WALL_HANGING_SIGN);
		int fields = 0;
		// getFields returns only public fields, and the exact type check skips fields declared
		// with a Block subclass type.
		for (Field field : BlockRegistry.class.getFields())
		{
			if (!Modifier.isStatic(field.getModifiers()) || field.getType() != Block.class)
			{
				continue;
			}
			fields++;
			Block block = (Block) field.get(null);
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
			assertEquals("reimaginingpotatoes", id.getNamespace(), field.getName());
			Item item = BuiltInRegistries.ITEM.get(id);
			// The item's class must be exactly BlockItem, not a subclass, and it must place this
			// very block.
			boolean ownItem = item != null && item.getClass() == BlockItem.class && ((BlockItem) item).getBlock() == block;
			assertEquals(!itemless.contains(block), ownItem, field.getName());
		}
		long modBlocks = BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("reimaginingpotatoes")).count();
		// The namespace must hold 16 more blocks than the fields counted, so adding a block
		// anywhere changes one side of this check.
		assertEquals(fields + 16, modBlocks);
		// Both of these fields register under ids that differ from their field names.
		assertEquals("fletching_table_new", BuiltInRegistries.BLOCK.getKey(BlockRegistry.FLETCHING_TABLE).getPath());
		assertEquals("poisonous_potato_zombie_head_hat", BuiltInRegistries.BLOCK.getKey(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT).getPath());

		// Only the potato fruit's item is food.
		assertSame(FoodUtils.POTATO_FRUIT, BlockRegistry.POTATO_FRUIT.asItem().components().get(DataComponents.FOOD));
		assertFalse(BlockRegistry.POTONE.asItem().components().has(DataComponents.FOOD));
	}

	@Test
	void blocksHaveTheStrengthLightSoundAndColourTheRegistryGives()
	{
		Block amber = BlockRegistry.AMBER_BLOCK;
		assertEquals(5.0F, amber.defaultDestroyTime());
		assertEquals(6.0F, amber.getExplosionResistance());
		assertTrue(amber.defaultBlockState().requiresCorrectToolForDrops());
		assertSame(SoundType.METAL, amber.defaultBlockState().getSoundType());
		assertSame(MapColor.COLOR_ORANGE, amber.defaultMapColor());
		assertSame(SoundUtils.POTONE, BlockRegistry.POTONE.defaultBlockState().getSoundType());
		// The sound type is checked by identity, and its break sound must be the event the sound
		// registry holds.
		assertSame(SoundRegistry.BLOCK_POTONE_BREAK, SoundUtils.POTONE.getBreakSound());

		// Light: fixed, by INVERTED, by LIT, and none for a lit frying table.
		assertEquals(15, BlockRegistry.POTATO_FRUIT.defaultBlockState().getLightEmission());
		BlockState battery = BlockRegistry.POTATO_BATTERY.defaultBlockState();
		assertEquals(0, battery.getLightEmission());
		assertEquals(8, battery.setValue(PotatoBatteryBlock.INVERTED, true).getLightEmission());
		assertEquals(0, lit(BlockRegistry.POTATO_REFINERY, false).getLightEmission());
		assertEquals(13, lit(BlockRegistry.POTATO_REFINERY, true).getLightEmission());
		// The frying table defaults to lit yet must emit no light, unlike a lit campfire.
		assertTrue(BlockRegistry.FRYING_TABLE.defaultBlockState().getValue(CampfireBlock.LIT));
		assertEquals(0, BlockRegistry.FRYING_TABLE.defaultBlockState().getLightEmission());

		// The portal cannot be broken or pushed and always glows.
		BlockState portal = BlockRegistry.POTATO_PORTAL.defaultBlockState();
		assertEquals(-1.0F, BlockRegistry.POTATO_PORTAL.defaultDestroyTime());
		assertEquals(15, portal.getLightEmission());
		assertSame(PushReaction.BLOCK, portal.getPistonPushReaction());

		// Copies: the stairs take the planks' properties, the plank-coloured blocks their colour,
		// and the potone ores what the vanilla ore has and the registry does not replace.
		assertEquals(3.0F, BlockRegistry.POTATO_STAIRS.getExplosionResistance());
		assertSame(MapColor.EMERALD, BlockRegistry.POTATO_FENCE.defaultMapColor());
		assertTrue(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE.defaultBlockState().requiresCorrectToolForDrops());
		BlockState redstone = BlockRegistry.POTONE_REDSTONE_ORE.defaultBlockState();
		assertTrue(redstone.isRandomlyTicking());
		assertSame(SoundUtils.POTONE, redstone.getSoundType());
		// With LIT set the ore must give 9, the lit level of the redstone ore it copies, along
		// with random ticking and the potone sound.
		assertEquals(9, redstone.setValue(RedStoneOreBlock.LIT, true).getLightEmission());

		// Each brick stair is as blast-proof as its own bricks.
		assertEquals(100.0F, BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.getExplosionResistance());
		// Charred stairs at 100 and expired at 1 show that each stair copies its own brick, not
		// one shared base.
		assertEquals(1.0F, BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.getExplosionResistance());

		assertTrue(BlockRegistry.STRONG_ROOTS.defaultBlockState().isRandomlyTicking());
		// Strong roots tick randomly and weak roots do not, so random tick behaviour is set per
		// block rather than shared.
		assertFalse(BlockRegistry.WEAK_ROOTS.defaultBlockState().isRandomlyTicking());
	}
}
