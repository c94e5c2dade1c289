/*
 * Stores a player's quest position as one synced string, either potato.quest.<chapter>.<progress>
 * or potato.quest.<chapter>.jump.<progress>, and parses it back into a chapter and progress pair.
 * Chapters are ranked through a fixed table so callers can ask whether one is past. Every check
 * first requires the poisonous potato plant in the head slot. Portal and colosseum positions go
 * into their own optional block position fields.
 */
package com.obvelix.reimaginingpotatoes.common.quest;

import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public class QuestData {


    public static void setPotatoQuestChapter(Player player, String chapter) {
        setPotatoQuestChapterAndProgress(player, chapter, 0);
    }

    /**
     * Walks back from the end over digits to split off progress, drops the potato.quest. prefix,
     * then cuts at .jump. or trims trailing dots. Example: potato.quest.took_bed.2 gives took_bed
     * and 2; potato.quest.intro.jump.5 gives intro and 5. A value with no trailing digits makes
     * parseInt throw, and one shorter than the prefix makes substring throw.
     */
    public static Pair<String, Integer> getPotatoQuestChapterAndProgress(Player player) {
        String questCurrent = player.getEntityData().get(((EntityQuestDataSaver) player).getQuestData());
        int i;
        for (i = questCurrent.length(); i > 0 && Character.isDigit(questCurrent.charAt(i - 1)); --i);
        int progress = Integer.parseInt(questCurrent.substring(i));
        String quest = questCurrent.substring(0, i).substring("potato.quest.".length());
        int jumpIndex = quest.indexOf(".jump.");
        if (jumpIndex < 0) {
            int dotEndIndex;
            for (dotEndIndex = quest.length(); dotEndIndex > 0 && quest.charAt(dotEndIndex - 1) == '.'; --dotEndIndex) ;
            return Pair.of(quest.substring(0, dotEndIndex), progress);
        }
        return Pair.of(quest.substring(0, jumpIndex), progress);
    }

    /**
     * Stores the plain key only when a translation exists for it; otherwise it stores the jump
     * form, which the parser above still splits into the same chapter and progress.
     */
    public static void setPotatoQuestChapterAndProgress(Player player, String chapter, int progress) {
        String potatoQuest = "potato.quest." + chapter + "." + progress;
        if (Language.getInstance().has(potatoQuest)) {
            player.getEntityData().set(((EntityQuestDataSaver) player).getQuestData(), potatoQuest);
        } else {
            player.getEntityData().set(((EntityQuestDataSaver) player).getQuestData(), "potato.quest." + chapter + ".jump." + progress);
        }
    }

    /**
     * Ranks chapters in story order; took_bed and slept_in_bed share rank 3, and any name not
     * listed ranks Integer.MAX_VALUE.
     */
    private static final Object2IntMap<String> CHAPTER_ID = Util.make(() -> {
        final Object2IntArrayMap<String> map = new Object2IntArrayMap<>();
        map.defaultReturnValue(Integer.MAX_VALUE);
        map.put("intro", 0);
        map.put("leaving_village", 1);
        map.put("in_village", 2);
        map.put("took_bed", 3);
        map.put("slept_in_bed", 3);
        map.put("meta_one", 4);
        map.put("got_paper", 5);
        map.put("anvil_dropped", 6);
        map.put("wrote_thoughts", 7);
        map.put("crafted_eyes", 8);
        map.put("thrown_eye", 9);
        map.put("got_book", 10);
        map.put("found_portal", 11);
        map.put("portal_opened", 12);
        map.put("dimension", 13);
        map.put("potato_village", 14);
        map.put("thrown_eye_part_two", 15);
        map.put("found_colosseum", 16);
        map.put("inside_colosseum", 17);
        map.put("got_sword", 18);
        map.put("got_staff", 21);
        map.put("composted_staff", 22);
        return map;
    });


    /**
     * Compares ranks, so an unlisted current chapter counts as past every listed one, and an
     * unlisted argument is never past. Returns false when the plant is not on the head.
     */
    public static boolean chapterIsPast(Player player, String chapter) {
        if (!isPotatoPlant(player)) return false;
        Pair<String, Integer> questChapterAndProgress = getPotatoQuestChapterAndProgress(player);
        int currentId = CHAPTER_ID.getInt(questChapterAndProgress.getFirst());
        return currentId > CHAPTER_ID.getInt(chapter);
    }

    public static boolean isPotatoPlant(Player player) {
        return player.getInventory().getArmor(EquipmentSlot.HEAD.getIndex()).is(ItemRegistry.POISONOUS_POTATO_PLANT);
    }


    /**
     * True when the chapter name matches exactly and stored progress is at least the given value;
     * progress in any other chapter never counts.
     */
    public static boolean isChapterAndProgressPast(Player player, String chapter, int progress) {
        Pair<String, Integer> questChapterAndProgress;
        return isPotatoPlant(player) && chapter.equals((questChapterAndProgress = getPotatoQuestChapterAndProgress(player)).getFirst()) && questChapterAndProgress.getSecond() >= progress;
    }

    public static boolean isChapterAndProgressAt(Player player, String chapter, int progress) {
        Pair<String, Integer> questChapterAndProgress;
        return isPotatoPlant(player) && chapter.equals((questChapterAndProgress = getPotatoQuestChapterAndProgress(player)).getFirst()) && questChapterAndProgress.getSecond() == progress;
    }


    public static void setRuinedPortatol(Player player, BlockPos blockPos){
        player.getEntityData().set(((EntityQuestDataSaver) player).getPortalData(), Optional.of(blockPos));
    }

    public static void setColosseum(Player player, BlockPos blockPos){
        player.getEntityData().set(((EntityQuestDataSaver) player).getColosseumData(), Optional.of(blockPos));
    }

}
