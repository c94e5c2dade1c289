/*
 * Creates and registers the items listed here under the "reimaginingpotatoes" namespace while the
 * class initializes, so each static field holds the registered instance. Java runs the field
 * initializers and the static block in textual order, so registry entries are added in that order:
 * first the fixed items, then one peels item per dye colour, then the sign and floatato items.
 * Where an item needs a value from another registry class, reading that class's field initializes
 * that class first. The empty register() lets setup code force all of this at a chosen point.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.google.common.collect.ImmutableBiMap;
import com.obvelix.reimaginingpotatoes.common.item.ChipsItem;
import com.obvelix.reimaginingpotatoes.common.item.CorruptedPotatoPeelsItem;
import com.obvelix.reimaginingpotatoes.common.item.FloatatoItem;
import com.obvelix.reimaginingpotatoes.common.item.HotPotatoItem;
import com.obvelix.reimaginingpotatoes.common.item.LashingPotatoItem;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPolytraItem;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoChestplateItem;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoEyeItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoHammerItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoOfKnowledgeItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelsItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPotionItem;
import com.obvelix.reimaginingpotatoes.common.item.PotatoStaffItem;
import com.obvelix.reimaginingpotatoes.common.item.ResinItem;
import com.obvelix.reimaginingpotatoes.common.item.VenomousPotatoItem;
import com.obvelix.reimaginingpotatoes.common.util.ArmorUtils;
import com.obvelix.reimaginingpotatoes.common.util.FoodUtils;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ItemRegistry {

    /**
     * The second constructor argument, 10, is passed straight to PotatoOfKnowledgeItem, and stacks
     * are capped at 16.
     */
    public static final Item POTATO_OF_KNOWLEDGE = registerItem("potato_of_knowledge", new PotatoOfKnowledgeItem(new Item.Properties().stacksTo(16), 10));
    public static final Item AMBER_GEM = registerItem("amber_gem", new Item(new Item.Properties()));
    /**
     * A helmet-slot armour item that can also be eaten, with vanilla poisonous potato food values;
     * every new stack starts with HOVERED and REVEALED set to false and CLICKS set to 0, and it
     * does not stack.
     */
    public static final Item POISONOUS_POTATO_PLANT = registerItem("poisonous_potato_plant", new PoisonousPotatoPlantItem(ArmorUtils.STARCH, ArmorItem.Type.HELMET, new Item.Properties().component(DataComponentRegistry.HOVERED, false).component(DataComponentRegistry.REVEALED, false).component(DataComponentRegistry.CLICKS, 0).food(Foods.POISONOUS_POTATO).stacksTo(1).rarity(Rarity.EPIC)));
    public static final Item HASH_BROWNS = registerItem("hash_browns", new Item(new Item.Properties().food(FoodUtils.HASH_BROWNS)));
    public static final Item POISONOUS_POTATO_FRIES = registerItem("poisonous_potato_fries", new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_FRIES)));
    public static final Item POISONOUS_POTATO_STICKS = registerItem("poisonous_potato_sticks", new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_STICKS)));
    public static final Item POISONOUS_POTATO_SLICES = registerItem("poisonous_potato_slices", new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_SLICES)));
    public static final Item POISONOUS_POTATO_CHIPS = registerItem("poisonous_potato_chips", new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_CHIPS)));
    public static final Item HOT_POTATO = registerItem("hot_potato", new HotPotatoItem(new Item.Properties().stacksTo(1).fireResistant().food(FoodUtils.HOT_POTATO)));
    /**
     * Registered under the id "snektato" rather than the field name, so data files and commands
     * must use that id.
     */
    public static final Item VENOMOUS_POTATO = registerItem("snektato", new VenomousPotatoItem(new Item.Properties().stacksTo(16)));
    public static final Item GOLDEN_POISONOUS_POTATO = registerItem("golden_poisonous_potato", new Item(new Item.Properties().rarity(Rarity.RARE).food(FoodUtils.GOLDEN_POISONOUS_POTATO)));
    /**
     * The glint override component makes the stack render the enchantment shimmer without holding
     * any enchantments.
     */
    public static final Item ENCHANTED_GOLDEN_POISONOUS_POTATO = registerItem("enchanted_golden_poisonous_potato", new Item(new Item.Properties().rarity(Rarity.EPIC).food(FoodUtils.ENCHANTED_GOLDEN_POISONOUS_POTATO).component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)));
    public static final Item POTATO_HAMMER = registerItem("potato_hammer", new PotatoHammerItem(new Item.Properties().stacksTo(1).attributes(PotatoHammerItem.createAttributes()).rarity(Rarity.UNCOMMON)));
    public static final Item POTATO_STAFF = registerItem("potato_staff", new PotatoStaffItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)));
    /**
     * A plain vanilla ArmorItem for the feet slot made of the STARCH material; it stacks to 64,
     * unlike the plant and the chestplate, which stack to 1.
     */
    public static final Item POISONOUS_POTA_TOES = registerItem("poisonous_pota_toes", new ArmorItem(ArmorUtils.STARCH, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(64)));
    /**
     * Durability 432; in vanilla, setting durability also limits the stack size to one.
     */
    public static final Item POISONOUS_POLYTRA = registerItem("poisonous_polytra", new PoisonousPolytraItem(new Item.Properties().durability(432).rarity(Rarity.EPIC)));
    /**
     * The durability is the vanilla chestplate base of 16 times 5, which gives 80.
     */
    public static final Item POISONOUS_POTATO_CHESTPLATE = registerItem("poisonous_potato_chestplate", new PoisonousPotatoChestplateItem(ArmorUtils.STARCH, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1).durability(ArmorItem.Type.CHESTPLATE.getDurability(5))));
    public static final Item POTATO_PEELER = registerItem("potato_peeler", new PotatoPeelerItem(new Item.Properties().durability(238)));
    public static final Item CORRUPTED_POTATO_PEELS = registerItem("corrupted_potato_peels", new CorruptedPotatoPeelsItem(new Item.Properties()));
    /**
     * A vanilla PotionItem that carries the potato oil potion. Reading PotionRegistry.POTATO_OIL
     * initializes PotionRegistry, so its potions are registered before this item is built.
     */
    public static final Item POTATO_OIL = registerItem("potato_oil", new PotionItem(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, new PotionContents(PotionRegistry.POTATO_OIL))));
    /**
     * Uses the same contents pattern, but with PotatoPotionItem and the potion that also adds
     * poison.
     */
    public static final Item POISONOUS_POTATO_OIL = registerItem("poisonous_potato_oil", new PotatoPotionItem(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, new PotionContents(PotionRegistry.POISONOUS_POTATO_OIL))));
    public static final Item DENT = registerItem("dent", new Item(new Item.Properties()));
    public static final Item TOXIC_BEAM = registerItem("toxic_beam", new Item(new Item.Properties()));
    public static final Item LASHING_POTATO = registerItem("lashing_potato", new LashingPotatoItem(new Item.Properties().stacksTo(1).durability(100)));
    public static final Item TOXIC_RESIN = registerItem("toxic_resin", new ResinItem(new Item.Properties()));
    public static final Item POTATO_EYE = registerItem("potato_eye", new PotatoEyeItem(new Item.Properties()));
    /**
     * Each spawn egg takes its entity type from EntityRegistry, then its background colour and its
     * spot colour as packed 0xRRGGBB values.
     */
    public static final Item BATATO_SPAWN_EGG = registerItem("batato_spawn_egg", new SpawnEggItem(EntityRegistry.BATATO, 0x4C3E30, 0x0F0F0F, new Item.Properties()));
    public static final Item POISONOUS_POTATO_ZOMBIE_SPAWN_EGG = registerItem("poisonous_potato_zombie_spawn_egg", new SpawnEggItem(EntityRegistry.POISONOUS_POTATO_ZOMBIE, 0xD3A446, 0x0EDD1E, new Item.Properties()));
    public static final Item TOXIFIN_SPAWN_EGG = registerItem("toxifin_spawn_egg", new SpawnEggItem(EntityRegistry.TOXIFIN, 0x67C345, 0xAE9241, new Item.Properties()));
    public static final Item PLAGUEWHALE_SPAWN_EGG = registerItem("plaguewhale_spawn_egg", new SpawnEggItem(EntityRegistry.PLAGUEWHALE, 0xB085BA, 0x62892E, new Item.Properties()));
    public static final Item MEGA_SPUD_SPAWN_EGG = registerItem("mega_spud_spawn_egg", new SpawnEggItem(EntityRegistry.MEGA_SPUD, 0xD9AA51,  0xD2E962, new Item.Properties().rarity(Rarity.EPIC)));
    /**
     * Declared without a value and assigned exactly once in the static block below; class
     * initialization completes that block before any outside code can read the field.
     */
    public static final Ingredient POTATO_PEELS_INGREDIENT;
    /**
     * Maps each dye colour to its peels item and back. A bimap rejects duplicate values, and none
     * can occur here because each loop pass builds a new item.
     */
    public static final ImmutableBiMap<DyeColor, Item> POTATO_PEELS_MAP;

    static {
        // One peels item per dye colour; white uses the plain "potato_peels" name
        ImmutableBiMap.Builder<DyeColor, Item> builder = ImmutableBiMap.builder();
        for (DyeColor dyeColor : DyeColor.values()) {
            // For example, RED gives "red_potato_peels", because getName() supplies the lowercase
            // colour name.
            String newName = dyeColor == DyeColor.WHITE ? "potato_peels" : dyeColor.getName() + "_potato_peels";
            // Registration happens inside the loop, so the peels ids enter the registry in
            // DyeColor.values() order, and each item keeps its colour.
            Item item = registerItem(newName, new PotatoPeelsItem(new Item.Properties(), dyeColor));
            builder.put(dyeColor, item);
        }
        POTATO_PEELS_MAP = builder.build();
        // Matches any of the coloured peels items. It is built from the map's values, so it always
        // covers exactly the colours registered above.
        POTATO_PEELS_INGREDIENT = Ingredient.of(POTATO_PEELS_MAP.values().toArray(ItemLike[]::new));
    }

    /**
     * Declared after the static block, so these three items are registered after all the peels;
     * both sign items pair a standing block with a wall block from BlockRegistry.
     */
    public static final Item POTATO_SIGN = registerItem("potato_sign", new SignItem(new Item.Properties().stacksTo(16), BlockRegistry.POTATO_SIGN, BlockRegistry.POTATO_WALL_SIGN));
    public static final Item FLOATATO = registerItem("floatato", new FloatatoItem(BlockRegistry.FLOATATO, new Item.Properties()));
    public static final Item POTATO_HANGING_SIGN = registerItem("potato_hanging_sign", new HangingSignItem(BlockRegistry.POTATO_HANGING_SIGN, BlockRegistry.POTATO_WALL_HANGING_SIGN, new Item.Properties().stacksTo(16)));

    /**
     * Registers the item as reimaginingpotatoes:name and returns that same item, so each field
     * initializer can register it and store it in one expression.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), item);
    }

    /**
     * Has no body. Calling it only forces class initialization, which does all the registration
     * above, and later calls do nothing more.
     */
    public static void register() {

    }
}
