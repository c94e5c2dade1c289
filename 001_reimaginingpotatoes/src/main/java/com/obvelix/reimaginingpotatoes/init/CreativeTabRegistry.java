/*
 * Builds the mod's single creative-mode tab and registers it as
 * reimaginingpotatoes:reimaginingpotatoes. register() gives the builder a translated title and a
 * poisonous potato icon, then a displayItems callback that the game runs when it fills the tab.
 * That callback adds every entry in a fixed order, and the order of the accept calls is the order
 * shown in the tab. The private helpers build stacks that carry extra data: an experience
 * component, enchantments, or painting entity data for each matching painting variant, sorted by
 * size. Nothing goes into the tab until the game runs the callback.
 */
package com.obvelix.reimaginingpotatoes.init;

import java.util.Comparator;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;

public class CreativeTabRegistry {

    /**
     * Builds the tab and registers it at once, but reads none of its contents here. The contents
     * are computed each time the game runs the displayItems callback, so the item and block fields
     * used inside only need to be ready by then.
     */
    public static void register() {
        CreativeModeTab.Builder builder = FabricItemGroup.builder();
        builder.title(Component.translatable("itemgroup.reimaginingpotatoes"));
        // The icon is a supplier, so its stack is created only when the tab needs to draw it, not
        // at registration.
        builder.icon(() -> new ItemStack(Items.POISONOUS_POTATO));
            // parameters carries the registry lookups for the current world, which the enchantment
            // and painting entries below need; output collects entries in call order.
            builder.displayItems((parameters, output) -> {
                // Enchantments are data-driven, so they are resolved through this lookup and not
                // through a static field; lookupOrThrow fails the whole fill if the registry is
                // absent.
                HolderLookup.RegistryLookup<Enchantment> enchantments = parameters.holders().lookupOrThrow(Registries.ENCHANTMENT);
                // The vanilla poisonous potato comes first, then the mod's entries; block fields
                // are passed as item-likes and shown as their item form.
                output.accept(Items.POISONOUS_POTATO);
                output.accept(ItemRegistry.POISONOUS_POTATO_PLANT);
                output.accept(ItemRegistry.POISONOUS_POTATO_FRIES);
                output.accept(ItemRegistry.POISONOUS_POTATO_SLICES);
                output.accept(ItemRegistry.POISONOUS_POTATO_STICKS);
                output.accept(ItemRegistry.POISONOUS_POTATO_CHIPS);
                output.accept(ItemRegistry.HASH_BROWNS);
                output.accept(BlockRegistry.PEDESTAL);
                output.accept(BlockRegistry.POTATO_PORTAL);
                output.accept(ItemRegistry.POTATO_EYE);
                output.accept(ItemRegistry.POTATO_STAFF);
                output.accept(BlockRegistry.BIG_BRAIN);
                // These three knowledge potatoes differ only in their POTATO_XP_VALUE component
                // (10, 50 and 100), so they appear as three separate entries.
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE, 10));
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE, 50));
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE, 100));
                output.accept(ItemRegistry.VENOMOUS_POTATO);
                output.accept(ItemRegistry.HOT_POTATO);
                output.accept(ItemRegistry.GOLDEN_POISONOUS_POTATO);
                output.accept(ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO);
                // A new default hammer stack is enchanted with Knockback at level 10 through the
                // helper before it is added.
                potatoWithKnockBack(output, ItemRegistry.POTATO_HAMMER.getDefaultInstance(), new EnchantmentInstance(enchantments.getOrThrow(Enchantments.KNOCKBACK), 10));
                output.accept(ItemRegistry.POISONOUS_POTA_TOES);
                output.accept(ItemRegistry.POISONOUS_POTATO_CHESTPLATE);
                output.accept(ItemRegistry.POISONOUS_POLYTRA);
                output.accept(BlockRegistry.POTATO_BATTERY);
                output.accept(BlockRegistry.POISONOUS_POTATO_CUTTER);
                output.accept(BlockRegistry.FRYING_TABLE);
                output.accept(BlockRegistry.POTATO_REFINERY);
                output.accept(ItemRegistry.POTATO_OIL);
                output.accept(ItemRegistry.POISONOUS_POTATO_OIL);
                output.accept(ItemRegistry.TOXIC_BEAM);
                output.accept(ItemRegistry.LASHING_POTATO);
                output.accept(ItemRegistry.POTATO_PEELER);
                output.accept(ItemRegistry.DENT);
                output.accept(ItemRegistry.FLOATATO);
                output.accept(BlockRegistry.FLOATATER);
                output.accept(BlockRegistry.POWERFUL_POTATO);
                output.accept(BlockRegistry.STRONG_ROOTS);
                output.accept(BlockRegistry.WEAK_ROOTS);
                output.accept(ItemRegistry.AMBER_GEM);
                output.accept(ItemRegistry.TOXIC_RESIN);
                output.accept(BlockRegistry.AMBER_BLOCK);
                output.accept(BlockRegistry.POTATO_FLOWER);
                output.accept(BlockRegistry.POTATO_BUD);
                output.accept(BlockRegistry.POTATO_STEM);
                output.accept(BlockRegistry.POTATO_PLANKS);
                output.accept(BlockRegistry.POTATO_SLAB);
                output.accept(BlockRegistry.POTATO_STAIRS);
                output.accept(BlockRegistry.POTATO_FENCE);
                output.accept(BlockRegistry.POTATO_FENCE_GATE);
                output.accept(BlockRegistry.POTATO_DOOR);
                output.accept(BlockRegistry.POTATO_TRAPDOOR);
                output.accept(BlockRegistry.POTATO_BUTTON);
                output.accept(BlockRegistry.POTATO_PRESSURE_PLATE);
                output.accept(ItemRegistry.POTATO_SIGN);
                output.accept(ItemRegistry.POTATO_HANGING_SIGN);
                output.accept(BlockRegistry.POTATO_LEAVES);
                output.accept(BlockRegistry.POTATO_FRUIT);
                output.accept(BlockRegistry.POTATO_PEDICULE);
                output.accept(BlockRegistry.POTATO_SPROUTS);
                output.accept(BlockRegistry.TERREDEPOMME);
                output.accept(BlockRegistry.PEELGRASS_BLOCK);
                output.accept(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK);
                output.accept(BlockRegistry.POISON_FARMLAND);
                output.accept(BlockRegistry.POISON_PATH);
                output.accept(BlockRegistry.GRAVTATER);
                output.accept(BlockRegistry.VICIOUS_POTATO);
                output.accept(BlockRegistry.POISONOUS_POTATO_ORE);
                output.accept(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE);
                output.accept(BlockRegistry.RESIN_ORE);
                output.accept(BlockRegistry.POTONE_COPPER_ORE);
                output.accept(BlockRegistry.POTONE_IRON_ORE);
                output.accept(BlockRegistry.POTONE_GOLD_ORE);
                output.accept(BlockRegistry.POTONE_REDSTONE_ORE);
                output.accept(BlockRegistry.POTONE_LAPIS_ORE);
                output.accept(BlockRegistry.POTONE_DIAMOND_ORE);
                output.accept(BlockRegistry.POTONE);
                output.accept(BlockRegistry.POTONE_SLAB);
                output.accept(BlockRegistry.POTONE_STAIRS);
                output.accept(BlockRegistry.POTONE_WALL);
                output.accept(BlockRegistry.TATERSTONE);
                output.accept(BlockRegistry.TATERSTONE_SLAB);
                output.accept(BlockRegistry.TATERSTONE_STAIRS);
                output.accept(BlockRegistry.TATERSTONE_WALL);
                output.accept(BlockRegistry.BAKED_POTATO_BRICKS);
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_SLAB);
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_STAIRS);
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_WALL);
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS);
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB);
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS);
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL);
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS);
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB);
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS);
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL);
                output.accept(BlockRegistry.POISONOUS_MASHED_POTATO);
                output.accept(BlockRegistry.POISONOUS_POTATO_BLOCK);
                output.accept(BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK);
                output.accept(BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
                output.accept(BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
                output.accept(BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK);
                output.accept(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT);
                output.accept(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK);
                output.accept(ItemRegistry.BATATO_SPAWN_EGG);
                output.accept(ItemRegistry.POISONOUS_POTATO_ZOMBIE_SPAWN_EGG);
                output.accept(ItemRegistry.TOXIFIN_SPAWN_EGG);
                output.accept(ItemRegistry.PLAGUEWHALE_SPAWN_EGG);
                output.accept(ItemRegistry.MEGA_SPUD_SPAWN_EGG);
                output.accept(ItemRegistry.CORRUPTED_POTATO_PEELS);
                // These entries follow the iteration order of the map's values(), so their order
                // within this run depends on how POTATO_PEELS_MAP is built.
                for (Item item : ItemRegistry.POTATO_PEELS_MAP.values()) {
                    output.accept(item);
                }
                // The peel blocks are handled the same way, turned into their item form with
                // asItem().
                for (Block block : BlockRegistry.POTATO_PEELS_BLOCK_MAP.values()) {
                    output.accept(block.asItem());
                }
                output.accept(BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK);
                // Unlike the enchantment lookup, a missing painting variant registry is tolerated:
                // ifPresent just skips the paintings. Only variants whose holder matches
                // PaintingsRegistry.POTATO are added, and they show both in this tab and in the
                // search tab.
                parameters.holders().lookup(Registries.PAINTING_VARIANT).ifPresent(registryLookup -> generatePresetPaintings(output, parameters.holders(), registryLookup, holder -> holder.is(PaintingsRegistry.POTATO), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS));
                // It is added after the paintings, so it is the last entry in the tab.
                output.accept(BlockRegistry.FLETCHING_TABLE);
            });
        CreativeModeTab tab = builder.build();
        // The id uses the mod namespace for both parts; it is separate from the translation key
        // used for the title.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "reimaginingpotatoes"), tab);
    }
    /**
     * Enchants the given stack in place with each instance in turn, then adds it. Despite the
     * name, it applies whatever enchantments are passed, and with none it adds the stack
     * unenchanted. The caller must pass a stack it owns, because the stack is changed before
     * output receives it.
     */
    private static void potatoWithKnockBack(CreativeModeTab.Output output, ItemStack stack, EnchantmentInstance... enchantmentInstances) {
        for (EnchantmentInstance enchant : enchantmentInstances) {
            stack.enchant(enchant.enchantment, enchant.level);
        }
        output.accept(stack);
    }

    /**
     * Orders variants by area, then by width, both ascending. For example, a 1x1 (area 1) comes
     * before a 2x1 (area 2). Among equal areas, a 1x2 (width 1) comes before a 2x1 (width 2).
     */
    private static final Comparator<Holder<PaintingVariant>> PAINTING_COMPARATOR = Comparator.comparing(
            Holder::value, Comparator.comparingInt(PaintingVariant::area).thenComparing(PaintingVariant::width)
    );
    /**
     * Adds one painting item for each variant in lookup that passes predicate, in
     * PAINTING_COMPARATOR order. Each item carries entity data that fixes its variant, and
     * visibility decides which tabs show it.
     */
    private static void generatePresetPaintings(CreativeModeTab.Output output, HolderLookup.Provider provider, HolderLookup.RegistryLookup<PaintingVariant> lookup, final Predicate<Holder<PaintingVariant>> predicate, CreativeModeTab.TabVisibility visibility) {
        // Registry-aware ops let the codec write the variant holder as a reference into the
        // world's registries.
        final RegistryOps<Tag> registryOps = provider.createSerializationContext(NbtOps.INSTANCE);
        lookup.listElements()
                .filter(predicate)
                .sorted(PAINTING_COMPARATOR)
                .forEach(variant -> {
                    // Encodes the variant into an empty CustomData with the painting variant
                    // codec; getOrThrow throws if encoding fails. The id entry is then added so
                    // the stored entity data names the painting entity type alongside the variant.
                    final CustomData customData = CustomData.EMPTY.update(registryOps, Painting.VARIANT_MAP_CODEC, variant)
                            .getOrThrow()
                            .update(compoundTag -> compoundTag.putString("id", "minecraft:painting"));
                    // Each variant gets a fresh stack, so each entry has its own entity data
                    // component.
                    final ItemStack itemStack = new ItemStack(Items.PAINTING);
                    itemStack.set(DataComponents.ENTITY_DATA, customData);
                    output.accept(itemStack, visibility);
                });
    }

    /**
     * Returns a fresh stack of the given item with POTATO_XP_VALUE set to experience. For
     * example, experience = 50 gives a stack whose component holds 50.
     */
    private static ItemStack xpPoTaTo(Item potato, int experience) {
        ItemStack potaTo = new ItemStack(potato);
        potaTo.set(DataComponentRegistry.POTATO_XP_VALUE, experience);
        return potaTo;
    }
}
