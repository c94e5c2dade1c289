/*
 * Keeps a player's potato quest position as one string in a synced entity data slot, reached by
 * casting the player to EntityQuestDataSaver. Writers encode a chapter and a progress number into
 * a key, and getPotatoQuestChapterAndProgress parses them back out. The chapter checks read that
 * pair and compare it against a fixed chapter order, and they only pass while the player wears the
 * poisonous potato plant in the head slot. The same slot holder also stores optional positions for
 * the ruined portatol and the colosseum.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class QuestData {
    public static void setPotatoQuestChapter(Player player, String chapter) {
        setPotatoQuestChapterAndProgress(player, chapter, 0);
    }

    /**
     * Parses the stored key back into a chapter and a progress number. For "potato.quest.intro.3"
     * the backward digit scan yields 3, stripping the prefix leaves "intro.", and trimming the
     * trailing dot gives ("intro", 3). For "potato.quest.got_sword.jump.12" it yields 12 and the
     * text before ".jump.", giving ("got_sword", 12). The value must start with "potato.quest."
     * and end in at least one digit, because parseInt throws on an empty suffix.
     */
    public static Pair<String, Integer> getPotatoQuestChapterAndProgress(Player player) {
        String string = player.entityData.get(((EntityQuestDataSaver)player).getQuestData());
        int whereIsInteger = string.length();

        // Walks back from the end over the trailing digits, leaving whereIsInteger at the first
        // digit of the progress number.
        while (whereIsInteger > 0 && Character.isDigit(string.charAt(whereIsInteger - 1))) {
            --whereIsInteger;
        }

        int keyInt = Integer.parseInt(string.substring(whereIsInteger));
        string = string.substring(0, whereIsInteger).substring("potato.quest.".length());
        // Keys without a translation carry a ".jump." marker, and the chapter is everything before
        // that marker.
        whereIsInteger = string.indexOf(".jump.");
        if (whereIsInteger < 0) {
            // Trim any trailing `.`
            int length = string.length();
            while (length > 0 && string.charAt(length - 1) == '.')
                --length;

            return Pair.of(string.substring(0, length), keyInt);
        }
        return Pair.of(string.substring(0, whereIsInteger), keyInt);
    }

    /**
     * Uses the key "potato.quest.<chapter>.<progress>" when the current Language has text for it,
     * and otherwise falls back to "potato.quest.<chapter>.jump.<progress>". For example, chapter
     * "intro" with progress 0 is stored as "potato.quest.intro.0" only if that key is translated.
     */
    public static void setPotatoQuestChapterAndProgress(Player player, String chapter, int progress) {
        String key = "potato.quest." + chapter + "." + progress;
        if (Language.getInstance().has(key)) {
            player.entityData.set(((EntityQuestDataSaver)player).getQuestData(), key);
        } else {
            player.entityData.set(((EntityQuestDataSaver)player).getQuestData(), "potato.quest." + chapter + ".jump." + progress);
        }
    }


    /**
     * Sets the order of the chapters. Any name not listed maps to Integer.MAX_VALUE, so an unknown
     * current chapter counts as past every chapter, and an unknown argument is never past.
     * took_bed and slept_in_bed share the id 3.
     */
    private static final Object2IntMap<String> CHAPTER_ID = Util.make(() -> {
        Object2IntArrayMap<String> object2intarraymap = new Object2IntArrayMap();
        object2intarraymap.defaultReturnValue(Integer.MAX_VALUE);
        object2intarraymap.put("intro", 0);
        object2intarraymap.put("leaving_village", 1);
        object2intarraymap.put("in_village", 2);
        object2intarraymap.put("took_bed", 3);
        object2intarraymap.put("slept_in_bed", 3);
        object2intarraymap.put("meta_one", 4);
        object2intarraymap.put("got_paper", 5);
        object2intarraymap.put("anvil_dropped", 6);
        object2intarraymap.put("wrote_thoughts", 7);
        object2intarraymap.put("crafted_eyes", 8);
        object2intarraymap.put("thrown_eye", 9);
        object2intarraymap.put("got_book", 10);
        object2intarraymap.put("found_portal", 11);
        object2intarraymap.put("portal_opened", 12);
        object2intarraymap.put("dimension", 13);
        object2intarraymap.put("potato_village", 14);
        object2intarraymap.put("thrown_eye_part_two", 15);
        object2intarraymap.put("found_colosseum", 16);
        object2intarraymap.put("inside_colosseum", 17);
        object2intarraymap.put("got_sword", 18);
        object2intarraymap.put("got_staff", 21);
        object2intarraymap.put("composted_staff", 22);
        return object2intarraymap;
    });

    public static boolean chapterIsPast(Player player, String chapter) {
        if (!isPotatoPlant(player)) {
            return false;
        }
        Pair<String, Integer> chapterAndProgress = QuestData.getPotatoQuestChapterAndProgress(player);
        int currentChapterId = (CHAPTER_ID.getInt(chapterAndProgress.getFirst()));
        // The comparison is strict. With current chapter got_sword (18) and argument thrown_eye
        // (9) the result is true, but took_bed against slept_in_bed is false because they share
        // the same id.
        return currentChapterId > CHAPTER_ID.getInt(chapter);
    }

    public static boolean isPotatoPlant(Player player) {
        // Armor slot 3 is the head slot.
        ItemStack helmet = player.getInventory().getArmor(3);
        return helmet.is(ItemRegistry.POISONOUS_POTATO_PLANT.get());
    }

    public static boolean isChapterAndProgressPast(Player player, String chapter, int jump) {
        if (!isPotatoPlant(player)) {
            return false;
        }
        Pair<String, Integer> chapterAndProgress = QuestData.getPotatoQuestChapterAndProgress(player);
        // Compares progress only inside the same chapter, so a player already in a later chapter
        // gets false.
        return chapter.equals(chapterAndProgress.getFirst()) && chapterAndProgress.getSecond() >= jump;
    }

    public static boolean isChapterAndProgressAt(Player player, String chapter, int jump) {
        if (!isPotatoPlant(player)) {
            return false;
        }
        Pair<String, Integer> chapterAndProgress = QuestData.getPotatoQuestChapterAndProgress(player);
        return chapter.equals(chapterAndProgress.getFirst()) && chapterAndProgress.getSecond() == jump;
    }

    public static void setRuinedPortatol(Player player, BlockPos blockPos) {
        // Stores the position wrapped in an Optional in its own entity data slot, separate from
        // the quest key.
        player.entityData.set(((EntityQuestDataSaver)player).getPortalData(), Optional.of(blockPos));
    }
    public static void setColosseum(Player player, BlockPos blockPos) {
        player.entityData.set(((EntityQuestDataSaver)player).getColosseumData(), Optional.of(blockPos));
    }
}
