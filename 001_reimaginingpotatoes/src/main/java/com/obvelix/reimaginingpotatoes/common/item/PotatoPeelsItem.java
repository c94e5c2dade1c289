/*
 * Potato peel item in one dye colour; only the lime peel has a block action. Using it on the top
 * face of a terredepomme block uses up one peel, plays a placement sound and turns that block into
 * a peelgrass block. Any other colour, block or face falls back to the default Item behaviour.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class PotatoPeelsItem extends Item {
    /**
     * The one colour whose peels turn terredepomme into peelgrass.
     */
    public static final DyeColor PEELGRASS_COLOR = DyeColor.LIME;
    private final DyeColor color;

    public PotatoPeelsItem(Properties settings, DyeColor color) {
        super(settings);
        this.color = color;
    }

    public DyeColor getColor() {
        return this.color;
    }

    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos blockPos;
        // The position is assigned inside the condition and is only read after the colour check
        // passes.
        if (this.color == PEELGRASS_COLOR && level.getBlockState(blockPos = context.getClickedPos()).is(BlockRegistry.TERREDEPOMME) && (context.getClickedFace() == Direction.UP)) {
            Player player = context.getPlayer();
            // The stack shrinks by one however the player is set up.
            context.getItemInHand().shrink(1);
            // With the player passed, the server plays the sound for others and the client plays
            // it locally for that player.
            level.playSound(player, blockPos, SoundRegistry.BLOCK_PEELGRASS_BLOCK_PLACE, SoundSource.BLOCKS, 1.0f, (float) level.random.triangle(0.9f, 1.1f));
            // UPDATE_ALL notifies neighbouring blocks and sends the change to clients.
            level.setBlock(blockPos, BlockRegistry.PEELGRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
            // Returns SUCCESS on the client, so the hand swings, and CONSUME on the server.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return super.useOn(context);
    }
}
