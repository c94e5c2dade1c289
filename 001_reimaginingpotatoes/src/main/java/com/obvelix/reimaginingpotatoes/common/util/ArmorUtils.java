package com.obvelix.reimaginingpotatoes.common.util;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The mod's armour material.
 */
public class ArmorUtils {

    /**
     * Starch, the material of the poisonous potato plant, chestplate and pota-toes. It protects
     * like leather and is repaired with poisonous potatoes. The id is reimaginingpotatoes:starch,
     * and its texture layer has the same name.
     */
    public static final Holder<ArmorMaterial> STARCH = Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL,
            ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "starch"),
            new ArmorMaterial(Map.of(
                    ArmorItem.Type.BOOTS, 1,
                    ArmorItem.Type.LEGGINGS, 2,
                    ArmorItem.Type.CHESTPLATE, 3,
                    ArmorItem.Type.HELMET, 1,
                    ArmorItem.Type.BODY, 3),
                    15, SoundEvents.ARMOR_EQUIP_LEATHER, () -> Ingredient.of(Items.POISONOUS_POTATO),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "starch"))),
                    0.0F, 0.0F));

}
