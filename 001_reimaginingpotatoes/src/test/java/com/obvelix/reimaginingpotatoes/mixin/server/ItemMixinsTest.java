/*
 * Checks the server-side item changes: tooltips for the LUBRICATION component, hidden attribute
 * lines on three mod items, lava turning heatable potatoes into hot potatoes, extra sliding for
 * lubricated item entities, and advancement triggers when a lubricated stack is thrown. The static
 * setup boots the launcher and creates a server once, so tags are bound before any stack is
 * checked. Each test instance gets its own overworld level. The helpers lubricated and tooltipKeys
 * build stacks with a lubrication count and reduce their tooltips to translation keys.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemMixinsTest {
	/**
	 * Per instance, so each test starts with an empty level; the entity counts asserted below
	 * depend on that.
	 */
	private final ServerLevel level = new ServerLevel(Level.OVERWORLD);

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
		// A server binds the heatable potatoes tag from the mod's data.
		new MinecraftServer();
	}

	private static ItemStack lubricated(Item item, int times) {
		ItemStack stack = new ItemStack(item);
		// The value is how many times the stack was lubricated: a count of 1 shows the lubricated
		// key, and 2 shows lubricated_times with the count as its first argument.
		stack.set(DataComponentRegistry.LUBRICATION, times);
		return stack;
	}

	private static List<String> tooltipKeys(ItemStack stack) {
		// Every line is cast to TranslatableContents, so a literal-text tooltip line fails the
		// test with a ClassCastException instead of being skipped.
		return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(line -> ((TranslatableContents) line.getContents()).getKey()).toList();
	}

	@Test
	void tooltipsTellTheLubricationAndHideTheAttributesOfThreeItems() {
		assertEquals(List.of(), tooltipKeys(new ItemStack(Items.EMERALD)));
		assertEquals(List.of("tooltip.reimaginingpotatoes.lubrication.lubricated"), tooltipKeys(lubricated(Items.EMERALD, 1)));
		ItemStack twice = lubricated(Items.EMERALD, 2);
		Component line = twice.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).get(0);
		assertEquals("tooltip.reimaginingpotatoes.lubrication.lubricated_times", ((TranslatableContents) line.getContents()).getKey());
		assertEquals(2, ((TranslatableContents) line.getContents()).getArgs()[0]);

		// A single +3 armor modifier on the main hand; the vanilla tooltip shows it under
		// attribute.modifier.plus.0, which is present for the leather chestplate only.
		ItemAttributeModifiers armor = ItemAttributeModifiers.builder().add(Attributes.ARMOR, new AttributeModifier(ResourceLocation.withDefaultNamespace("armor.body"), 3.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build();
		for (Item item : List.of(ItemRegistry.POISONOUS_POTATO_CHESTPLATE, ItemRegistry.POISONOUS_POTA_TOES, ItemRegistry.POISONOUS_POTATO_PLANT, Items.LEATHER_CHESTPLATE)) {
			ItemStack stack = new ItemStack(item);
			stack.set(DataComponents.ATTRIBUTE_MODIFIERS, armor);
			assertEquals(item == Items.LEATHER_CHESTPLATE, tooltipKeys(stack).contains("attribute.modifier.plus.0"), item.toString());
		}
	}

	@Test
	void lavaTurnsHeatablePotatoesIntoSingleHotPotatoes() {
		ItemEntity potatoes = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.BAKED_POTATO, 5));
		level.addFreshEntity(potatoes);
		// True means the lava hit was handled: the stack of five becomes five one-item hot potato
		// entities, and the original entity is one of them because it is not removed.
		assertTrue(potatoes.hurt(level.damageSources().lava(), 4.0F));
		assertEquals(5, level.getAllEntities().size());
		for (Object entity : level.getAllEntities()) {
			ItemStack stack = ((ItemEntity) entity).getItem();
			assertTrue(stack.is(ItemRegistry.HOT_POTATO) && stack.getCount() == 1);
		}
		assertFalse(potatoes.isRemoved());

		// Other items burn, and other damage hurts the potatoes as any item.
		ItemEntity emeralds = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.EMERALD, 5));
		// Emeralds are not heatable, so lava removes them as it would any item.
		emeralds.hurt(level.damageSources().lava(), 5.0F);
		assertTrue(emeralds.isRemoved());
		ItemEntity raw = new ItemEntity(level, 0, 0, 0, new ItemStack(Items.POTATO, 5));
		// The damage is generic rather than lava, so the raw potatoes are destroyed unchanged
		// instead of being heated.
		raw.hurt(level.damageSources().generic(), 5.0F);
		assertTrue(raw.isRemoved() && raw.getItem().is(Items.POTATO));
	}

	/** The speed left after a lubricated item slides a tick on the ground (friction 0.6). */
	private double slide(int lubrication) {
		// A count of zero skips the component entirely, which gives the vanilla baseline.
		ItemEntity item = new ItemEntity(level, 0, 0, 0, lubrication > 0 ? lubricated(Items.EMERALD, lubrication) : new ItemStack(Items.EMERALD));
		item.setOnGround(true);
		item.setDeltaMovement(0.2, 0.0, 0.0);
		item.tick();
		// Dividing by the starting 0.2 gives the fraction of speed kept; unlubricated, that is the
		// 0.6 ground friction times the 0.98 drag, i.e. 0.588.
		return item.getDeltaMovement().x / 0.2;
	}

	@Test
	void lubricatedItemEntitiesSlideFurtherAndStillSlowDown() {
		assertEquals(0.6 * 0.98, slide(0), 1.0E-6);
		// For one lubrication the lost fraction 1 − 0.588 = 0.412 is scaled by 1 − 2(1 − 0.75^(1 +
		// the constant)); the result is then multiplied by 1.2089 and by the same 0.588.
		double friction = 1.0 - (1.0 - 0.6 * 0.98) * (1.0 - 2.0 * (1.0 - Math.pow(0.75, 1 + 6.228262518959627)));
		assertEquals(friction * 1.2089 * 0.6 * 0.98, slide(1), 1.0E-4);
		// More lubrication slides further, but each tick still loses speed.
		assertTrue(slide(1) < 1.0 && slide(10) < 1.0 && slide(10) > slide(1));
	}

	@Test
	void throwingALubricatedStackFiresTheThrowTriggers() {
		ServerPlayer player = new ServerPlayer(level);
		// Of these three drops only the first fires THROW_LUBRICATED: the second scatters around
		// the player without a thrower name, and the third has no lubrication.
		player.drop(lubricated(Items.EMERALD, 3), false, true);
		player.drop(lubricated(Items.EMERALD, 3), true, false);
		player.drop(new ItemStack(Items.EMERALD), false, true);
		assertEquals(1, CriteriaTriggersRegistry.THROW_LUBRICATED.timesTriggered(player));
		assertEquals(0, CriteriaTriggersRegistry.THROW_LUBRICATED_X10.timesTriggered(player));
		// A count of 10 fires the X10 trigger in addition to the plain one.
		player.drop(lubricated(Items.EMERALD, 10), false, true);
		assertEquals(2, CriteriaTriggersRegistry.THROW_LUBRICATED.timesTriggered(player));
		assertEquals(1, CriteriaTriggersRegistry.THROW_LUBRICATED_X10.timesTriggered(player));
		// All four drops spawn an item entity, whether or not a trigger fired.
		assertEquals(4, level.getAllEntities().size());
	}
}
