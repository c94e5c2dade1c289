/*
 * Builds the mod's creative tab against hand-made registries and checks which stacks it lists and
 * in what order. boot fills the shared static registries once, before any test: a knockback
 * enchantment, and three vanilla paintings, two of which it adds to the potato tag. build looks
 * the tab up, builds it with a holder provider made from whichever lookups it is given, and copies
 * the displayed stacks. indexOf then gives positions, so each test checks neighbours and offsets
 * rather than absolute slots.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreativeTabRegistryTest
{
	/**
	 * Holds only knockback; the hammer's level is read back through the holder kept in knockback.
	 */
	private static final MappedRegistry<Enchantment> ENCHANTMENTS = new MappedRegistry<>(Registries.ENCHANTMENT);
	/**
	 * Starts from a server's data pack registry, so it already has paintings and a potato tag that
	 * boot reads; the expected list below has seven of the mod's paintings.
	 */
	private static final MappedRegistry<PaintingVariant> PAINTINGS = new MinecraftServer().dataPackRegistry(Registries.PAINTING_VARIANT);
	private static Holder<Enchantment> knockback;

	/**
	 * The world's data: the knockback enchantment, the mod's paintings and potato tag, and a data
	 * pack that adds two vanilla paintings of equal area to the tag (a third stays out).
	 */
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		// Boots the game and mod before any registry, tag key or tab is touched.
		Launcher.boot();
		knockback = ENCHANTMENTS.register(Enchantments.KNOCKBACK, new Enchantment(2));
		// Pool (2 by 1) and wanderer (1 by 2) both cover 2, so only the width rule can order them;
		// kebab is registered but kept out of the tag, so it must not appear.
		painting("pool", 2, 1);
		painting("wanderer", 1, 2);
		painting("kebab", 1, 1);
		// The tag is bound again with this list, so its current members are gathered first and the
		// two vanilla names are appended after them.
		List<ResourceKey<PaintingVariant>> tagged = new ArrayList<>();
		PAINTINGS.getTagOrEmpty(PaintingsRegistry.POTATO).forEach(holder -> tagged.add(holder.unwrapKey().orElseThrow()));
		Stream.of("pool", "wanderer").forEach(name -> tagged.add(ResourceKey.create(Registries.PAINTING_VARIANT, ResourceLocation.withDefaultNamespace(name))));
		PAINTINGS.bindTag(PaintingsRegistry.POTATO, tagged);
	}

	@Test
	void tabListsTheModsItemsInOrderWithItsSpecialStacks()
	{
		List<ItemStack> stacks = build(ENCHANTMENTS.asLookup(), PAINTINGS.asLookup());
		assertTrue(stacks.get(0).is(Items.POISONOUS_POTATO));
		assertTrue(stacks.get(1).is(ItemRegistry.POISONOUS_POTATO_PLANT));
		assertTrue(stacks.get(stacks.size() - 1).is(BlockRegistry.FLETCHING_TABLE.asItem()));

		// Three potatoes of knowledge follow the big brain, worth 10, 50 and 100.
		int brain = indexOf(stacks, BlockRegistry.BIG_BRAIN.asItem());
		List<Integer> values = List.of(10, 50, 100);
		for (int i = 0; i < 3; i++) {
			ItemStack potato = stacks.get(brain + 1 + i);
			assertTrue(potato.is(ItemRegistry.POTATO_OF_KNOWLEDGE));
			assertEquals(values.get(i), potato.get(DataComponentRegistry.POTATO_XP_VALUE));
		}

		// The hammer comes after the enchanted golden potato, with Knockback 10.
		int hammer = indexOf(stacks, ItemRegistry.POTATO_HAMMER);
		// The hammer must sit at the golden potato's index plus one, not just somewhere after it.
		assertEquals(indexOf(stacks, ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO) + 1, hammer);
		assertEquals(10, stacks.get(hammer).get(DataComponents.ENCHANTMENTS).getLevel(knockback));

		// The sixteen peels in dye order, then the sixteen peel blocks.
		int peels = indexOf(stacks, ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE));
		// Offsets follow the colour's ordinal: white (0) is at peels, black (15) at peels + 15,
		// and black's block at peels + 31.
		for (DyeColor color : DyeColor.values()) {
			assertTrue(stacks.get(peels + color.ordinal()).is(ItemRegistry.POTATO_PEELS_MAP.get(color)));
			assertTrue(stacks.get(peels + 16 + color.ordinal()).is(BlockRegistry.POTATO_PEELS_BLOCK_MAP.get(color).asItem()));
		}

		// Paintings of the potato tag only, smallest first, the narrower first at equal area; each places its variant.
		List<String> paintings = new ArrayList<>();
		// Painting stacks are told apart by the variant id stored in their entity data.
		for (ItemStack stack : stacks) {
			if (stack.is(Items.PAINTING)) {
				CompoundTag entity = stack.get(DataComponents.ENTITY_DATA).copyTag();
				assertEquals("minecraft:painting", entity.getString("id"));
				paintings.add(entity.getString("variant"));
			}
		}
		// Wanderer comes before pool because both cover 2 and wanderer is narrower; kebab is
		// absent because it is not in the tag.
		assertEquals(List.of("minecraft:wanderer", "minecraft:pool", "reimaginingpotatoes:abstractato", "reimaginingpotatoes:mr_potato",
				"reimaginingpotatoes:potatoe", "reimaginingpotatoes:ubiquitato", "reimaginingpotatoes:burning_potato", "reimaginingpotatoes:ceci",
				"reimaginingpotatoes:poisonous_potato"), paintings);
		// The first painting comes right after the corrupted peels block.
		assertEquals(indexOf(stacks, Items.PAINTING), indexOf(stacks, BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK.asItem()) + 1);
	}

	@Test
	void withoutPaintingsTheTabStillBuildsButNotWithoutEnchantments()
	{
		List<ItemStack> stacks = build(ENCHANTMENTS.asLookup());
		assertEquals(-1, indexOf(stacks, Items.PAINTING));
		// Dropping the painting lookup removes exactly the nine painting stacks checked above and
		// nothing else.
		assertEquals(build(ENCHANTMENTS.asLookup(), PAINTINGS.asLookup()).size() - 9, stacks.size());

		// Without the enchantment lookup the build fails instead of leaving the hammer out.
		assertThrows(IllegalStateException.class, () -> build(PAINTINGS.asLookup()));
	}

	/** The tab's stacks, as the game lists them for a world with these registries. */
	private static List<ItemStack> build(HolderLookup.RegistryLookup<?>... lookups)
	{
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ReimaginingPotatoes.location("reimaginingpotatoes"));
		// The provider knows only the registries passed in, which is how the tests leave one out.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(HolderLookup.Provider.create(Stream.of(lookups))));
		// Copied into a new list, so the caller holds its own snapshot rather than the tab's
		// collection.
		return new ArrayList<>(tab.getDisplayItems());
	}

	/**
	 * Returns the first matching index, or -1 when none matches, as for paintings built without
	 * their lookup.
	 */
	private static int indexOf(List<ItemStack> stacks, Item item)
	{
		for (int i = 0; i < stacks.size(); i++) {
			if (stacks.get(i).is(item)) {
				return i;
			}
		}
		return -1;
	}

	private static void painting(String name, int width, int height)
	{
		// Registered in the default namespace, so the variant ids read back are "minecraft:" plus
		// the name; width times height gives the area that orders the list.
		Registry.register(PAINTINGS, name, new PaintingVariant(width, height, ResourceLocation.withDefaultNamespace(name)));
	}
}
