package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/**
 * The plant worn on the head. Each stack keeps how often it was clicked in a menu and whether it
 * is hovered, which picks its model.
 */
public class PoisonousPotatoPlantItem extends ArmorItem {
    public PoisonousPotatoPlantItem(Holder<ArmorMaterial> material, Type type, Properties settings) {
        super(material, type, settings);
    }

    public int getClicks(ItemStack stack) {
        return stack.getOrDefault(DataComponentRegistry.CLICKS, 0);
    }

    public void setClicks(ItemStack stack, int clicks) {
        stack.set(DataComponentRegistry.CLICKS, clicks);
    }

    public boolean isHovered(ItemStack stack) {
        return stack.getOrDefault(DataComponentRegistry.HOVERED, false);
    }

    public void setHovered(ItemStack stack, boolean hovered) {
        stack.set(DataComponentRegistry.HOVERED, hovered);
    }
}
