package com.obvelix.reimaginingpotatoes.common.block;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;

/**
 * The zombie head worn as a hat: the head block under another id, equipable in the head slot.
 */
public class EquipablePotatoZombieHeadBlock extends PotatoZombieHeadBlock implements Equipable {
    public EquipablePotatoZombieHeadBlock(Properties properties) {
        super(properties);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }
}
