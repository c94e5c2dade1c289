/*
 * Registers one creative tab whose display callback lists the mod's items and blocks in a fixed
 * order, and the tab shows them in that order. Most entries are registered items and blocks added
 * as they are. Three helpers build special stacks: potatoes of knowledge carrying an XP-value data
 * component, a hammer with Knockback, and paintings whose entity data selects a variant. Every
 * entry is read through get() inside the callback, so the registry objects are only resolved when
 * the tab contents are built, not when the class loads.
 */
package com.obvelix.reimaginingpotatoes.init;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.RegistryOps;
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
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static; the tab is the only registered entry.
 */
public class CreativeTabRegistry {
    /**
     * Deferred register for creative tabs in the reimaginingpotatoes namespace; TAB below becomes
     * usable once this register has fired its registration event.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "reimaginingpotatoes");

    /**
     * The tab registers as reimaginingpotatoes:reimaginingpotatoes with a translatable title. The
     * icon supplier builds a fresh vanilla poisonous potato stack each time it is called.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("reimaginingpotatoes", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemgroup.reimaginingpotatoes"))
            .icon(() -> new ItemStack(Items.POISONOUS_POTATO))
            .displayItems((params, output) -> {
                // Each accept call appends one entry, so reordering these lines reorders the tab.
                output.accept(Items.POISONOUS_POTATO);
                output.accept(ItemRegistry.POISONOUS_POTATO_PLANT.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_FRIES.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_SLICES.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_STICKS.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_CHIPS.get());
                output.accept(ItemRegistry.HASH_BROWNS.get());
                output.accept(BlockRegistry.PEDESTAL.get());
                output.accept(BlockRegistry.POTATO_PORTAL.get());
                output.accept(ItemRegistry.POTATO_EYE.get());
                output.accept(ItemRegistry.POTATO_STAFF.get());
                output.accept(BlockRegistry.BIG_BRAIN.get());
                // These three stacks are the same item and differ only in the XP component (10, 50
                // and 100), so they show as three separate entries.
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE.get(), 10));
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE.get(), 50));
                output.accept(xpPoTaTo(ItemRegistry.POTATO_OF_KNOWLEDGE.get(), 100));
                output.accept(ItemRegistry.VENOMOUS_POTATO.get());
                output.accept(ItemRegistry.HOT_POTATO.get());
                output.accept(ItemRegistry.GOLDEN_POISONOUS_POTATO.get());
                output.accept(ItemRegistry.ENCHANTED_GOLDEN_POISONOUS_POTATO.get());
                // Enchantments are a data-driven registry, so the holder comes from the
                // parameters' lookup provider at build time; lookupOrThrow fails if that registry
                // is absent.
                HolderLookup.RegistryLookup<Enchantment> holderlookup =
                        params.holders().lookupOrThrow(Registries.ENCHANTMENT);
                // Adds a hammer stack enchanted with Knockback at level 10 through the varargs
                // helper.
                potatoWithKnockBack(output, ItemRegistry.POTATO_HAMMER.get().getDefaultInstance(), new EnchantmentInstance(holderlookup.getOrThrow(Enchantments.KNOCKBACK), 10));
                output.accept(ItemRegistry.POISONOUS_POTA_TOES.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_CHESTPLATE.get());
                output.accept(ItemRegistry.POISONOUS_POLYTRA.get());
                output.accept(BlockRegistry.POTATO_BATTERY.get());
                output.accept(BlockRegistry.POISONOUS_POTATO_CUTTER.get());
                output.accept(BlockRegistry.FRYING_TABLE.get());
                output.accept(BlockRegistry.POTATO_REFINERY.get());
                output.accept(ItemRegistry.POTATO_OIL.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_OIL.get());
                output.accept(ItemRegistry.TOXIC_BEAM.get());
                output.accept(ItemRegistry.LASHING_POTATO.get());
                output.accept(ItemRegistry.POTATO_PEELER.get());
                output.accept(ItemRegistry.DENT.get());
                output.accept(ItemRegistry.FLOATATO.get());
                output.accept(BlockRegistry.FLOATATER.get());
                output.accept(BlockRegistry.POWERFUL_POTATO.get());
                output.accept(BlockRegistry.STRONG_ROOTS.get());
                output.accept(BlockRegistry.WEAK_ROOTS.get());
                output.accept(ItemRegistry.AMBER_GEM.get());
                output.accept(ItemRegistry.TOXIC_RESIN.get());
                output.accept(BlockRegistry.AMBER_BLOCK.get());
                output.accept(BlockRegistry.POTATO_FLOWER.get());
                output.accept(BlockRegistry.POTATO_BUD.get());
                output.accept(BlockRegistry.POTATO_STEM.get());
                output.accept(BlockRegistry.POTATO_PLANKS.get());
                output.accept(BlockRegistry.POTATO_SLAB.get());
                output.accept(BlockRegistry.POTATO_STAIRS.get());
                output.accept(BlockRegistry.POTATO_FENCE.get());
                output.accept(BlockRegistry.POTATO_FENCE_GATE.get());
                output.accept(BlockRegistry.POTATO_DOOR.get());
                output.accept(BlockRegistry.POTATO_TRAPDOOR.get());
                output.accept(BlockRegistry.POTATO_BUTTON.get());
                output.accept(BlockRegistry.POTATO_PRESSURE_PLATE.get());
                output.accept(ItemRegistry.POTATO_SIGN.get());
                output.accept(ItemRegistry.POTATO_HANGING_SIGN.get());
                output.accept(BlockRegistry.POTATO_LEAVES.get());
                output.accept(BlockRegistry.POTATO_FRUIT.get());
                output.accept(BlockRegistry.POTATO_PEDICULE.get());
                output.accept(BlockRegistry.POTATO_SPROUTS.get());
                output.accept(BlockRegistry.TERREDEPOMME.get());
                output.accept(BlockRegistry.PEELGRASS_BLOCK.get());
                output.accept(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK.get());
                output.accept(BlockRegistry.POISON_FARMLAND.get());
                output.accept(BlockRegistry.POISON_PATH.get());
                output.accept(BlockRegistry.GRAVTATER.get());
                output.accept(BlockRegistry.VICIOUS_POTATO.get());
                output.accept(BlockRegistry.POISONOUS_POTATO_ORE.get());
                output.accept(BlockRegistry.DEEPSLATE_POISONOUS_POTATO_ORE.get());
                output.accept(BlockRegistry.RESIN_ORE.get());
                output.accept(BlockRegistry.POTONE_COPPER_ORE.get());
                output.accept(BlockRegistry.POTONE_IRON_ORE.get());
                output.accept(BlockRegistry.POTONE_GOLD_ORE.get());
                output.accept(BlockRegistry.POTONE_REDSTONE_ORE.get());
                output.accept(BlockRegistry.POTONE_LAPIS_ORE.get());
                output.accept(BlockRegistry.POTONE_DIAMOND_ORE.get());
                output.accept(BlockRegistry.POTONE.get());
                output.accept(BlockRegistry.POTONE_SLAB.get());
                output.accept(BlockRegistry.POTONE_STAIRS.get());
                output.accept(BlockRegistry.POTONE_WALL.get());
                output.accept(BlockRegistry.TATERSTONE.get());
                output.accept(BlockRegistry.TATERSTONE_SLAB.get());
                output.accept(BlockRegistry.TATERSTONE_STAIRS.get());
                output.accept(BlockRegistry.TATERSTONE_WALL.get());
                output.accept(BlockRegistry.BAKED_POTATO_BRICKS.get());
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_SLAB.get());
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_STAIRS.get());
                output.accept(BlockRegistry.BAKED_POTATO_BRICK_WALL.get());
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.get());
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_SLAB.get());
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_STAIRS.get());
                output.accept(BlockRegistry.EXPIRED_BAKED_POTATO_BRICK_WALL.get());
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.get());
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_SLAB.get());
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_STAIRS.get());
                output.accept(BlockRegistry.CHARRED_BAKED_POTATO_BRICK_WALL.get());
                output.accept(BlockRegistry.POISONOUS_MASHED_POTATO.get());
                output.accept(BlockRegistry.POISONOUS_POTATO_BLOCK.get());
                output.accept(BlockRegistry.COMPRESSED_POISONOUS_POTATO_BLOCK.get());
                output.accept(BlockRegistry.DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
                output.accept(BlockRegistry.TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
                output.accept(BlockRegistry.QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK.get());
                output.accept(BlockRegistry.POTATO_ZOMBIE_HEAD_HAT.get());
                output.accept(BlockRegistry.POTATO_ZOMBIE_HEAD_BLOCK.get());
                output.accept(ItemRegistry.BATATO_SPAWN_EGG.get());
                output.accept(ItemRegistry.POISONOUS_POTATO_ZOMBIE_SPAWN_EGG.get());
                output.accept(ItemRegistry.TOXIFIN_SPAWN_EGG.get());
                output.accept(ItemRegistry.PLAGUEWHALE_SPAWN_EGG.get());
                output.accept(ItemRegistry.MEGA_SPUD_SPAWN_EGG.get());
                output.accept(ItemRegistry.CORRUPTED_POTATO_PEELS.get());
                // Every value in the peel item map is added, in the map's own iteration order.
                for (RegistryObject<Item> item : ItemRegistry.POTATO_PEELS_MAP.values()) {
                    output.accept(item.get());
                }
                // Peel blocks are added through their item form, one per map value.
                for (RegistryObject<Block> block : BlockRegistry.POTATO_PEELS_BLOCK_MAP.values()) {
                    output.accept(block.get().asItem());
                }
                output.accept(BlockRegistry.CORRUPTED_POTATO_PEELS_BLOCK.get());
                // The painting-variant lookup is optional here. If it is absent, no paintings are
                // added and the rest of the tab still fills.
                params.holders().lookup(Registries.PAINTING_VARIANT).ifPresent(lookup -> {
                    // Only variants for which holder.is(PaintingsRegistry.POTATO) is true pass the
                    // filter. They show both in this tab and in search.
                    generatePresetPaintings(
                            output, params.holders(), lookup, holder -> holder.is(PaintingsRegistry.POTATO), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
                    );
                });
                // Added last, so it appears after the paintings.
                output.accept(BlockRegistry.FLETCHING_TABLE.get());
            })
            .build());
    /**
     * Enchants the given stack in place with each instance in argument order, then passes that
     * same stack to the output. With no instances, the stack is added unenchanted.
     */
    private static void potatoWithKnockBack(CreativeModeTab.Output output, ItemStack itemStack, EnchantmentInstance... instances) {
        for (EnchantmentInstance instance : instances) {
            itemStack.enchant(instance.enchantment, instance.level);
        }
        output.accept(itemStack);
    }

    /**
     * Builds a single-item stack with the mod's XP-value component set to xpValue; for example,
     * xpPoTaTo(item, 50) gives a stack whose component holds 50.
     */
    private static ItemStack xpPoTaTo(Item item, int xpValue) {
        ItemStack itemstack = new ItemStack(item);
        itemstack.set(DataComponentRegistry.POTATO_XP_VALUE.get(), xpValue);
        return itemstack;
    }

    /**
     * Orders holders by their variant: smaller area first, and narrower first on equal area. For
     * example, a 1x2 and a 2x1 variant both have area 2, so the width-1 one comes first.
     */
    private static final Comparator<Holder<PaintingVariant>> PAINTING_COMPARATOR = Comparator.comparing(
            Holder::value, Comparator.comparingInt(PaintingVariant::area).thenComparing(PaintingVariant::width)
    );

    /**
     * Turns each variant that passes the predicate into a painting item stack whose entity data
     * names that variant, and adds the stacks to output in PAINTING_COMPARATOR order with the
     * given visibility.
     */
    private static void generatePresetPaintings(
            CreativeModeTab.Output output,
            HolderLookup.Provider provider,
            HolderLookup.RegistryLookup<PaintingVariant> registryLookup,
            Predicate<Holder<PaintingVariant>> predicate,
            CreativeModeTab.TabVisibility tabVisibility
    ) {
        // Registry-aware NBT ops let the variant holder be encoded by its registry id.
        RegistryOps<Tag> registryops = provider.createSerializationContext(NbtOps.INSTANCE);
        registryLookup.listElements()
                .filter(predicate)
                .sorted(PAINTING_COMPARATOR)
                .forEach(
                        reference -> {
                            // Encodes the variant into an empty compound with the painting variant
                            // map codec, throwing if encoding fails. It then adds id
                            // minecraft:painting, because entity data on an item must name the
                            // entity type it creates.
                            CustomData customdata = CustomData.EMPTY
                                    .update(registryops, Painting.VARIANT_MAP_CODEC, reference)
                                    .getOrThrow()
                                    .update(compoundTag -> compoundTag.putString("id", "minecraft:painting"));
                            ItemStack itemstack = new ItemStack(Items.PAINTING);
                            itemstack.set(DataComponents.ENTITY_DATA, customdata);
                            // Uses the visibility passed in rather than the default one-argument
                            // accept.
                            output.accept(itemstack, tabVisibility);
                        }
                );
    }
}
