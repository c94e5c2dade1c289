/*
 * Declares the mod's items as lazily built entries in one deferred item register, grouped as
 * potatoes, foods, tools, armour, misc, spawn eggs, utility items and signs. Each entry pairs a
 * registry id in the reimaginingpotatoes namespace with a supplier, so no item is constructed
 * until the register runs. Several suppliers call get() on block and potion registry objects, so
 * those entries must already exist when the items are built. The spawn eggs are handed the entity
 * registry objects themselves rather than resolved entity types. A static block then adds one peel
 * item per dye colour and keeps them in a two-way map, so code can look up the item for a colour
 * or the colour for an item.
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

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Its field initializers and static block run in textual order during
 * class initialization: ITEMS first, then each group, then the peel loop. The class must therefore
 * be loaded before the item registry event fires, or none of these entries, peel items included,
 * are added.
 */
public class ItemRegistry {
    /**
     * Shared by every field below. Each register call adds a name and returns a RegistryObject
     * that only resolves to the built item after registration, so calling get() on a field before
     * then is not usable. The suppliers also let items refer to other registries' objects without
     * forcing them when this class loads.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "reimaginingpotatoes");


    // Potatoes
    public static final RegistryObject<Item>
            POISONOUS_POTATO_PLANT = ITEMS.register("poisonous_potato_plant", () -> new PoisonousPotatoPlantItem(ArmorUtils.STARCH, ArmorItem.Type.HELMET, new Item.Properties().food(Foods.POISONOUS_POTATO).stacksTo(1).rarity(Rarity.EPIC))),
            POTATO_OF_KNOWLEDGE = ITEMS.register("potato_of_knowledge", () -> new PotatoOfKnowledgeItem(new Item.Properties().stacksTo(16), 10)),
            AMBER_GEM = ITEMS.register("amber_gem", () -> new Item(new Item.Properties())),
            TOXIC_RESIN = ITEMS.register("toxic_resin", () -> new ResinItem(new Item.Properties()));

    // Foods
    public static final RegistryObject<Item>
            HASH_BROWNS = ITEMS.register("hash_browns", () -> new Item(new Item.Properties().food(FoodUtils.HASH_BROWNS))),
            POISONOUS_POTATO_FRIES = ITEMS.register("poisonous_potato_fries", () -> new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_FRIES))),
            POISONOUS_POTATO_STICKS = ITEMS.register("poisonous_potato_sticks", () -> new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_STICKS))),
            POISONOUS_POTATO_SLICES = ITEMS.register("poisonous_potato_slices", () -> new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_SLICES))),
            POISONOUS_POTATO_CHIPS = ITEMS.register("poisonous_potato_chips", () -> new ChipsItem(new Item.Properties().food(FoodUtils.POISONOUS_POTATO_CHIPS))),
            HOT_POTATO = ITEMS.register("hot_potato", () -> new HotPotatoItem(new Item.Properties().stacksTo(1).fireResistant().food(FoodUtils.HOT_POTATO))),
            VENOMOUS_POTATO = ITEMS.register("snektato", () -> new VenomousPotatoItem(new Item.Properties().stacksTo(16))),
            GOLDEN_POISONOUS_POTATO = ITEMS.register("golden_poisonous_potato", () -> new Item(new Item.Properties()
                    .rarity(Rarity.RARE)
                    .food(FoodUtils.GOLDEN_POISONOUS_POTATO))),
            ENCHANTED_GOLDEN_POISONOUS_POTATO = ITEMS.register("enchanted_golden_poisonous_potato", () -> new Item(new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .food(FoodUtils.ENCHANTED_GOLDEN_POISONOUS_POTATO)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)));


    // Tools
    public static final RegistryObject<Item>
            POTATO_HAMMER = ITEMS.register("potato_hammer", () -> new PotatoHammerItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON))),
            POTATO_STAFF = ITEMS.register("potato_staff", () -> new PotatoStaffItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)));


    // Armour
    public static final RegistryObject<Item>
            POISONOUS_POTA_TOES = ITEMS.register("poisonous_pota_toes", () -> new ArmorItem(ArmorUtils.STARCH, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(64))),
            POISONOUS_POLYTRA = ITEMS.register("poisonous_polytra", () -> new PoisonousPolytraItem(new Item.Properties().durability(432).rarity(Rarity.EPIC))),
            POISONOUS_POTATO_CHESTPLATE = ITEMS.register("poisonous_potato_chestplate", () -> new PoisonousPotatoChestplateItem(ArmorUtils.STARCH, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)));


    // Misc
    public static final RegistryObject<Item>
            POTATO_PEELER = ITEMS.register("potato_peeler", () -> new PotatoPeelerItem(new Item.Properties().durability(238))),
            CORRUPTED_POTATO_PEELS = ITEMS.register("corrupted_potato_peels", () -> new CorruptedPotatoPeelsItem(new Item.Properties())),
            DENT = ITEMS.register("dent", () -> new Item(new Item.Properties())),
            TOXIC_BEAM = ITEMS.register("toxic_beam", () -> new Item(new Item.Properties())),
            LASHING_POTATO = ITEMS.register("lashing_potato", () -> new LashingPotatoItem(new Item.Properties().stacksTo(1).durability(100))),
            POTATO_EYE = ITEMS.register("potato_eye", () -> new PotatoEyeItem(new Item.Properties()));


    // Spawn Eggs
    public static final RegistryObject<Item>
            BATATO_SPAWN_EGG = ITEMS.register("batato_spawn_egg", () -> new ForgeSpawnEggItem(EntityRegistry.BATATO, 0x4C3E30, 0x0F0F0F, new Item.Properties())),
            POISONOUS_POTATO_ZOMBIE_SPAWN_EGG = ITEMS.register("poisonous_potato_zombie_spawn_egg", () -> new ForgeSpawnEggItem(EntityRegistry.POISONOUS_POTATO_ZOMBIE, 0xD3A446, 0x0EDD1E, new Item.Properties())),
            TOXIFIN_SPAWN_EGG = ITEMS.register("toxifin_spawn_egg", () -> new ForgeSpawnEggItem(EntityRegistry.TOXIFIN, 0x67C345, 0xAE9241, new Item.Properties())),
            PLAGUEWHALE_SPAWN_EGG = ITEMS.register("plaguewhale_spawn_egg", () -> new ForgeSpawnEggItem(EntityRegistry.PLAGUEWHALE, 0xB085BA, 0x62892E, new Item.Properties())),
            MEGA_SPUD_SPAWN_EGG = ITEMS.register("mega_spud_spawn_egg", () -> new ForgeSpawnEggItem(EntityRegistry.MEGA_SPUD, 0xD9AA51, 0xD2E962, new Item.Properties().rarity(Rarity.EPIC)));



    // Utility
    public static final RegistryObject<Item>
            POTATO_OIL = ITEMS.register("potato_oil", () -> new PotatoPotionItem(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, new PotionContents(PotionRegistry.POTATO_OIL.getHolder().get())))),
            POISONOUS_POTATO_OIL = ITEMS.register("poisonous_potato_oil", () -> new PotatoPotionItem(new Item.Properties().stacksTo(1).component(DataComponents.POTION_CONTENTS, new PotionContents(PotionRegistry.POISONOUS_POTATO_OIL.getHolder().get())))),
            FLOATATO = ITEMS.register("floatato", () -> new FloatatoItem(BlockRegistry.FLOATATO.get(), new Item.Properties()));


    // Signs
    public static final RegistryObject<Item>
            POTATO_SIGN = ITEMS.register("potato_sign", () -> new SignItem(new Item.Properties().stacksTo(16), BlockRegistry.POTATO_SIGN.get(), BlockRegistry.POTATO_WALL_SIGN.get())),
            POTATO_HANGING_SIGN = ITEMS.register("potato_hanging_sign", () -> new HangingSignItem(BlockRegistry.POTATO_HANGING_SIGN.get(), BlockRegistry.POTATO_WALL_HANGING_SIGN.get(), new Item.Properties().stacksTo(16)));


    // Potato Peels
    public static final ImmutableBiMap<DyeColor, RegistryObject<Item>> POTATO_PEELS_MAP;

    static {
        // Uses a builder so the finished map can be immutable. The builder rejects a repeated key
        // or value when built, but each colour appears once here and gives a distinct name.
        ImmutableBiMap.Builder<DyeColor, RegistryObject<Item>> builder = ImmutableBiMap.builder();

        // One peel item per dye colour; white uses the unprefixed name
        for (DyeColor dyeColor : DyeColor.values()) {
            // White keeps the bare name, and every other colour is prefixed with its lower-case
            // dye name. For example, DyeColor.RED gives red_potato_peels and DyeColor.LIGHT_BLUE
            // gives light_blue_potato_peels.
            String name = dyeColor == DyeColor.WHITE ? "potato_peels" : (dyeColor.getName() + "_potato_peels");
            // The loop variable is a fresh, effectively final value on each pass. Each supplier
            // therefore captures its own colour, even though the item is only built later when the
            // register runs. The map value is the RegistryObject, not the item.
            builder.put(dyeColor, ITEMS.register(name, () -> new PotatoPeelsItem(new Item.Properties(), dyeColor)));
        }
        // Iteration order follows DyeColor.values(). inverse() on the map gives the colour for a
        // given peel RegistryObject.
        POTATO_PEELS_MAP = builder.build();
    }

    /**
     * Not final and with no initializer, so it starts as null and stays null until some code
     * assigns it. Read it only after that assignment.
     */
    public static Ingredient POTATO_PEELS_INGREDIENT;



}
