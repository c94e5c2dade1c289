package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.EyeOfPotato;
import com.obvelix.reimaginingpotatoes.common.quest.QuestData;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like an eye of ender, toward the nearest ruined portatol or colosseum.
 */
public class PotatoEyeItem extends Item {
    /**
     * How far the search reaches, in chunks.
     */
    private static final int SEARCH_RADIUS = 100;

    public PotatoEyeItem(Properties settings) {
        super(settings);
    }

    /**
     * Only the server searches. The eye flies to the nearer of the two structures, and the
     * player's quest records where that structure is, and moves on when it waits for that throw.
     * With neither in reach nothing is thrown.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        if (level instanceof ServerLevel serverLevel) {
            BlockPos origin = player.blockPosition();
            BlockPos portatol = serverLevel.findNearestMapStructure(PotatoDimTags.RUINED_PORTATOL, origin, SEARCH_RADIUS, false);
            BlockPos colosseum = serverLevel.findNearestMapStructure(PotatoDimTags.COLOSSEUM, origin, SEARCH_RADIUS, false);
            boolean toColosseum = colosseum != null && (portatol == null || colosseum.distSqr(origin) < portatol.distSqr(origin));
            BlockPos target = toColosseum ? colosseum : portatol;
            if (target != null) {
                EyeOfPotato eye = new EyeOfPotato(level, player.getX(), player.getY(0.5), player.getZ());
                eye.setItem(itemStack);
                eye.signalTo(target);
                level.addFreshEntity(eye);
                if (toColosseum) {
                    QuestData.setColosseum(player, target);
                    if (QuestData.isChapterAndProgressPast(player, "potato_village", 0)) {
                        QuestData.setPotatoQuestChapter(player, "thrown_eye_part_two");
                    }
                } else {
                    QuestData.setRuinedPortatol(player, target);
                    if (QuestData.isChapterAndProgressPast(player, "crafted_eyes", 0)) {
                        QuestData.setPotatoQuestChapter(player, "thrown_eye");
                    }
                }
                itemStack.shrink(1);
                return InteractionResultHolder.success(itemStack);
            }
        }
        return InteractionResultHolder.consume(itemStack);
    }
}
