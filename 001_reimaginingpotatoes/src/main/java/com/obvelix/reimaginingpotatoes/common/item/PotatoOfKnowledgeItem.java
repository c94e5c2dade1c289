package com.obvelix.reimaginingpotatoes.common.item;

import net.minecraft.world.item.Item;

/**
 * The experience value given here belongs to the item. The creative tab's stacks carry their own
 * value in the POTATO_XP_VALUE component.
 */
public class PotatoOfKnowledgeItem extends Item {
    private final int experience;

    public PotatoOfKnowledgeItem(Properties settings, int experience) {
        super(settings);
        this.experience = experience;
    }
}
