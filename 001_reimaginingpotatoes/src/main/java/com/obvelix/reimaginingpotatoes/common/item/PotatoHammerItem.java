/*
 * Weapon item whose combat stats live in the modifier set built here.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class PotatoHammerItem extends Item {
    public PotatoHammerItem(Properties settings) {
        super(settings);
    }

    /**
     * Only in the main hand: 5 more attack damage and 3.4 less attack speed, so the hammer hits
     * hard and slowly.
     */
    public static ItemAttributeModifiers createAttributes() {
        // Reusing Item's base damage and speed ids lets the tooltip show totals against the
        // player's base: 1 + 5 = 6 damage and 4.0 − 3.4 = 0.6 attacks per second.
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -3.4, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
    }
}
