/*
 * Checks that a resin item keeps a quality character and an impurity character on its stack. It
 * shows them as two gray translated tooltip lines, each taking a translated adjective whose key
 * ends in that character. writeResinDataQ and writeResinDataI each set one character, getQ and
 * getI read them back, and appendHoverText builds the lines from the stored pair.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ResinItemTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	@Test
	void tooltipShowsQualityThenImpuritiesFromTheStacksComponent()
	{
		ResinItem resin = (ResinItem) ItemRegistry.TOXIC_RESIN;
		ItemStack stack = new ItemStack(resin);
		resin.writeResinDataQ(stack, 'c');
		resin.writeResinDataI(stack, 'f');
		List<Component> lines = tooltip(stack);
		assertEquals(2, lines.size());
		// Quality 'c' gives the clarity adjective key ending in .c; impurity 'f' gives the
		// impurity adjective key ending in .f.
		assertLine(lines.get(0), "item.reimaginingpotatoes.resin.quality", "item.reimaginingpotatoes.resin.clarity.adjective.c");
		assertLine(lines.get(1), "item.reimaginingpotatoes.resin.impurities", "item.reimaginingpotatoes.resin.impurity.adjective.f");

		// Writing one character keeps the other.
		resin.writeResinDataQ(stack, 'j');
		// Writing 'j' as the quality changes only that character; the stored 'f' is still read
		// back.
		assertEquals('j', resin.getQ(stack));
		assertEquals('f', resin.getI(stack));

		// A stack that was never written reads the default, which has a character for each line.
		assertEquals(2, tooltip(new ItemStack(resin)).size());
	}

	private static List<Component> tooltip(ItemStack stack)
	{
		// A fresh list, so the size counts only the lines the item adds.
		List<Component> lines = new ArrayList<>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
		return lines;
	}

	/** A gray translated line whose one argument is the translated adjective. */
	private static void assertLine(Component line, String key, String adjectiveKey)
	{
		// The cast fails the test if the line is not translatable text.
		TranslatableContents contents = (TranslatableContents) line.getContents();
		assertEquals(key, contents.getKey());
		assertEquals(1, contents.getArgs().length);
		// The single argument must itself be a translatable component, and its key carries the
		// character.
		TranslatableContents adjective = (TranslatableContents) ((Component) contents.getArgs()[0]).getContents();
		assertEquals(adjectiveKey, adjective.getKey());
		assertTrue(line.getStyle().has(ChatFormatting.GRAY));
	}
}
