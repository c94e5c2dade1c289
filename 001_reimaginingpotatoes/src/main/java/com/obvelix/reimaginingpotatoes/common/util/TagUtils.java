/*
 * Creates tag keys in the reimaginingpotatoes namespace, four for blocks and one for items. Only
 * the keys are defined here; which blocks or items belong to a tag comes from the tag data loaded
 * under those ids.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TagUtils {
    public static final TagKey<Block> POTATOSTONE_BASE = ofBlock("potatostone_base");
    public static final TagKey<Block> GROWS_POTATOES = ofBlock("grows_potatoes");
    public static final TagKey<Item> HEATABLE_POTATOS = ofItem("heatable_potatos");
    public static final TagKey<Block> POISONOUS_POTATO_ORES = ofBlock("poisonous_potato_ores");
    /**
     * The slash in the path places this tag under a mineable folder, unlike the flat ids above.
     */
    public static final TagKey<Block> POTONE_MINEABLE = ofBlock("mineable/potone");


    /**
     * The two helpers differ only in the registry the tag key points at: blocks here, items below.
     */
    private static TagKey<Block> ofBlock(String id) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", id));
    }

    private static TagKey<Item> ofItem(String id) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", id));
    }

}
