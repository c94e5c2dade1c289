package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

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

    /**
     * Gives the stack's own value, else the item's, on the server, and uses up one potato.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            player.giveExperiencePoints(itemStack.getOrDefault(DataComponentRegistry.POTATO_XP_VALUE, this.experience));
            itemStack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
