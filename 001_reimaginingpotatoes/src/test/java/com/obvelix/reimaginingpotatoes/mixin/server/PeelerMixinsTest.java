/*
 * Checks the potato peeler: using it on a player who wears the poisonous potato chestplate,
 * shearing sheep, making kills in the potato dimension drop dyed peels, and dealing extra damage
 * to some mob types. Each test instance has its own server with an overworld and a potato level.
 * peeling puts a peeler in a new player's main hand, mob adds an anonymous mob of a type to a
 * level, and drops collects the stacks of every item entity, so each count covers all drops so far
 * in that level. Peel items are looked up by dye colour in POTATO_PEELS_MAP.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PeelerMixinsTest {
	private MinecraftServer server = new MinecraftServer();
	private ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
	private ServerLevel potato = new ServerLevel(server, DimensionRegistry.POTATO_LEVEL_KEY);

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	private static ServerPlayer peeling(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.POTATO_PEELER));
		return player;
	}

	private static Mob mob(EntityType<Mob> type, ServerLevel level) {
		// Mob is abstract; the empty subclass is added to the level so its death drops land among
		// the level's entities.
		Mob mob = new Mob(type, level) {
		};
		level.addFreshEntity(mob);
		return mob;
	}

	/** The stacks of the item entities in the level. */
	private static List<ItemStack> drops(Level level) {
		// Players and mobs are filtered out, so only dropped items are counted.
		return level.getAllEntities().stream().filter(entity -> entity instanceof ItemEntity).map(entity -> ((ItemEntity) entity).getItem()).toList();
	}

	@Test
	void peelingAChestplateWearerDropsEightWhitePeelsForOneDurability() {
		ServerPlayer peeler = peeling(overworld);
		ServerPlayer wearer = new ServerPlayer(overworld);
		ItemStack chestplate = new ItemStack(ItemRegistry.POISONOUS_POTATO_CHESTPLATE);
		wearer.setItemSlot(EquipmentSlot.CHEST, chestplate);

		// Using the peeler on the wearer drops 8 single white peels, costs the chestplate one
		// durability, raises the wearer's GET_PEELED stat by 1, and fires one trigger for each of
		// the two players.
		assertEquals(InteractionResult.SUCCESS, wearer.interact(peeler, InteractionHand.MAIN_HAND));
		List<ItemStack> peels = drops(overworld);
		assertEquals(8, peels.size());
		assertTrue(peels.stream().allMatch(stack -> stack.is(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE)) && stack.getCount() == 1));
		assertEquals(1, chestplate.getDamageValue());
		assertEquals(1, wearer.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.GET_PEELED)));
		assertEquals(1, CriteriaTriggersRegistry.GET_PEELED.timesTriggered(wearer));
		assertEquals(1, CriteriaTriggersRegistry.PEEL_POTATO_ARMOR.timesTriggered(peeler));

		// Without the peeler, or on other armour, nothing happens.
		ServerPlayer bare = new ServerPlayer(overworld);
		assertEquals(InteractionResult.PASS, wearer.interact(bare, InteractionHand.MAIN_HAND));
		wearer.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		// The peeler is held but no chestplate is worn: PASS and no new peels, so the count stays
		// at 8.
		assertEquals(InteractionResult.PASS, wearer.interact(peeler, InteractionHand.MAIN_HAND));
		assertEquals(8, drops(overworld).size());
	}

	@Test
	void thePeelerShearsSheepIntoPeelsOfTheirColourInThePotatoDimension() {
		ServerPlayer player = peeling(potato);
		Sheep sheep = new Sheep(EntityType.SHEEP, potato);
		sheep.setColor(DyeColor.LIME);
		// Shearing a lime sheep yields 1 to 3 lime peels and costs the peeler one durability.
		assertEquals(InteractionResult.SUCCESS, sheep.mobInteract(player, InteractionHand.MAIN_HAND));
		assertTrue(sheep.isSheared());
		List<ItemStack> peels = drops(potato);
		assertTrue(peels.size() >= 1 && peels.size() <= 3);
		assertTrue(peels.stream().allMatch(stack -> stack.is(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.LIME))));
		assertEquals(1, player.getMainHandItem().getDamageValue());
		assertEquals(1, CriteriaTriggersRegistry.PEEL_POTATO_SHEEP.timesTriggered(player));
		// A sheep that is already sheared answers CONSUME.
		assertEquals(InteractionResult.CONSUME, sheep.mobInteract(player, InteractionHand.MAIN_HAND));

		// In the overworld the peeler shears as shears do, with no peels and no advancement.
		ServerPlayer overworldPlayer = peeling(overworld);
		Sheep overworldSheep = new Sheep(EntityType.SHEEP, overworld);
		assertEquals(InteractionResult.SUCCESS, overworldSheep.mobInteract(overworldPlayer, InteractionHand.MAIN_HAND));
		assertTrue(overworldSheep.isSheared());
		assertTrue(drops(overworld).isEmpty());
		assertEquals(0, CriteriaTriggersRegistry.PEEL_POTATO_SHEEP.timesTriggered(overworldPlayer));
	}

	@Test
	void killsWithThePeelerInThePotatoDimensionDropDyedPeels() {
		ServerPlayer player = peeling(potato);
		Mob pig = mob(EntityType.PIG, potato);
		// A pig killed with the peeler in the potato dimension leaves exactly one pink peel and
		// nothing else.
		pig.die(potato.damageSources().playerAttack(player));
		assertEquals(List.of(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.PINK)), drops(potato).stream().map(ItemStack::getItem).toList());

		Mob bee = mob(EntityType.BEE, potato);
		bee.die(potato.damageSources().playerAttack(player));
		// Index 1 is the bee's drop, listed after the pig's; its colour is either black or yellow.
		Item beePeel = drops(potato).get(1).getItem();
		assertTrue(Set.of(ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.BLACK), ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.YELLOW)).contains(beePeel));

		// Not a listed type, not the peeler, or not the potato dimension: no peels.
		mob(EntityType.HUSK, potato).die(potato.damageSources().playerAttack(player));
		mob(EntityType.PIG, potato).die(potato.damageSources().playerAttack(new ServerPlayer(potato)));
		ServerPlayer overworldPlayer = peeling(overworld);
		mob(EntityType.PIG, overworld).die(overworld.damageSources().playerAttack(overworldPlayer));
		// The husk, the kill without a peeler and the overworld kill add nothing, so the potato
		// level keeps its two peels.
		assertEquals(2, drops(potato).size());
		assertTrue(drops(overworld).isEmpty());
	}

	@Test
	void thePeelerHitsThePotatoTypesFiveHarder() {
		ServerPlayer player = peeling(overworld);
		Mob cow = mob(EntityType.COW, overworld);
		Mob stray = mob(EntityType.STRAY, overworld);
		player.attack(cow);
		player.attack(stray);
		// The cow loses 6 and the stray 1; the bare-handed hit on the sheep also costs 1, so the
		// cow takes five more.
		assertEquals(cow.getMaxHealth() - 6.0F, cow.getHealth());
		assertEquals(stray.getMaxHealth() - 1.0F, stray.getHealth());

		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		Sheep sheep = new Sheep(EntityType.SHEEP, overworld);
		player.attack(sheep);
		assertEquals(sheep.getMaxHealth() - 1.0F, sheep.getHealth());
	}
}
