package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws the lashing hook, and pulls it back in on the next use, like a fishing rod.
 */
public class LashingPotatoItem extends Item {
    public LashingPotatoItem(Properties settings) {
        super(settings);
    }

    /**
     * The hook is thrown on the server; its client copy links itself to the player when it arrives.
     * The player keeps the thrown hook, and PlayerMixin pulls the player towards it once it is stuck
     * in a block.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Every Player implements PlayerWithPotatoData through PlayerMixin.
        PlayerWithPotatoData potatoPlayer = (PlayerWithPotatoData) player;
        if (!level.isClientSide) {
            LashingPotatoHookEntity hook = potatoPlayer.getPotatoHook();
            if (hook != null) {
                // Removing the hook also clears it from the player. Each pull-back costs one
                // durability.
                hook.discard();
                itemStack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            } else {
                hook = new LashingPotatoHookEntity(player, level);
                level.addFreshEntity(hook);
                potatoPlayer.setPotatoHook(hook);
            }
        }
        return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
    }
}
