/*
 * Adds a potato quest to every player, kept in four synced entity-data slots: a quest text key,
 * optional portal and colosseum positions, and a completion flag. defineSynchedData registers the
 * slots with their defaults. Each tick, tickPotatoQuest runs on the server and moves the player
 * between chapters based on the world, the inventory and the current quest key. jumpFromGround
 * advances the trailing number of keys that contain ".jump.". Only the quest key is written to and
 * read from the player's save data, under "PotatoQuest".
 */
package com.obvelix.reimaginingpotatoes.mixin.quest;

import com.mojang.datafixers.util.Pair;
import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.common.quest.QuestData;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.Filterable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Exposes the four static accessors through EntityQuestDataSaver, so code holding the player can
 * read and write the same synced slots that this mixin defines.
 */
@Mixin(Player.class)
public class PlayerDataSaverMixin implements EntityQuestDataSaver {
    ///Synced Data
    @Unique private static final EntityDataAccessor<String> DATA_POTATO_QUEST = SynchedEntityData.defineId(Player.class, EntityDataSerializers.STRING);
    /**
     * Starts empty and is only read here, in tickPotatoQuest, for the portal distance check.
     */
    @Unique private static final EntityDataAccessor<Optional<BlockPos>> DATA_FOUND_POTATO_PORTAL = SynchedEntityData.defineId(Player.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);
    @Unique private static final EntityDataAccessor<Optional<BlockPos>> DATA_FOUND_COLOSSEUM = SynchedEntityData.defineId(Player.class, EntityDataSerializers.OPTIONAL_BLOCK_POS);
    /**
     * Once true, it stops the quest-time stat from counting.
     */
    @Unique private static final EntityDataAccessor<Boolean> DATA_POTATO_QUEST_COMPLETED = SynchedEntityData.defineId(Player.class, EntityDataSerializers.BOOLEAN);
    /**
     * The starting key ends in digits, so the jump handler can increment it straight away.
     */
    @Unique private static final String POTATO_QUEST_START_KEY = "potato.quest.intro.jump.0";
    /**
     * Cooldown in ticks: set to 40 by an accepted jump and lowered by one each tick until it
     * reaches 0.
     */
    public int potatoQuestDelay;

    /**
     * Each getter returns the shared static id, not a per-player value; the values themselves live
     * in each player's entity data.
     */
    @Override public EntityDataAccessor<String> getQuestData() {return DATA_POTATO_QUEST;}
    @Override public EntityDataAccessor<Optional<BlockPos>> getPortalData() {return DATA_FOUND_POTATO_PORTAL;}
    @Override public EntityDataAccessor<Optional<BlockPos>> getColosseumData() {return DATA_FOUND_COLOSSEUM;}
    @Override public EntityDataAccessor<Boolean> getQuestState() {return DATA_POTATO_QUEST_COMPLETED;}

    /**
     * Every accessor must be defined in the builder before get or set is called on it, so all four
     * are registered here with their starting values.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    protected void defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(DATA_POTATO_QUEST, POTATO_QUEST_START_KEY);
        builder.define(DATA_FOUND_POTATO_PORTAL, Optional.empty());
        builder.define(DATA_FOUND_COLOSSEUM, Optional.empty());
        builder.define(DATA_POTATO_QUEST_COMPLETED, false);
    }

    @Unique private CompoundTag persistentData;

    /**
     * Binds to Player's own playSound; this empty body is never used in place of it.
     */
    @Shadow
    public void playSound(SoundEvent sound, float volume, float pitch) {}

    /**
     * tickPotatoQuest returns at once on the client, but the cooldown below counts down on both
     * sides.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    public void tick(CallbackInfo ci) {
        tickPotatoQuest();
        if (potatoQuestDelay > 0) potatoQuestDelay--;
    }

    @Inject(method = "jumpFromGround", at = @At("HEAD"), cancellable = true)
    public void jumpFromGround(CallbackInfo ci) {
        Player player = (Player) (Object) this;

        // Only jumps made while a potato plant, and outside the cooldown, count. The cooldown
        // restarts even when the key cannot advance.
        if (potatoQuestDelay == 0 && QuestData.isPotatoPlant(player)) {
            potatoQuestDelay = 40;

            String questId = player.getEntityData().get(DATA_POTATO_QUEST);
            // Example: "potato.quest.intro.jump.0" scans back to the final "0", giving the prefix
            // "potato.quest.intro.jump." and next value 1.
            if (questId.contains(".jump.")) {
                int digitStart = questId.length();
                while (digitStart > 0 && Character.isDigit(questId.charAt(digitStart - 1))) {
                    digitStart --;
                }
                int nextProgress = Integer.parseInt(questId.substring(digitStart)) + 1;
                String questPrefix = questId.substring(0, digitStart);
                // The key only advances when a translation for the next line exists, so progress
                // stops at the last defined line.
                if (Language.getInstance().has(questPrefix + nextProgress)) {
                    player.getEntityData().set(DATA_POTATO_QUEST, questPrefix + nextProgress);
                }
            }
        }
    }

    @Unique
    private void tickPotatoQuest() {
        Player player = (Player) (Object) this;
        Level level = player.level();
        // All quest transitions are decided on the server only.
        if (!(level instanceof ServerLevel serverLevel)) return;

        Inventory inventory = player.getInventory();

        // Fires the advancement trigger on every server tick while the player is a plant.
        if (QuestData.isPotatoPlant(player) && player instanceof ServerPlayer serverPlayer) {
            CriteriaTriggersRegistry.RUMBLE_PLANT.trigger(serverPlayer);
        }

        // The checks run top to bottom, so a chapter set by one block can satisfy a later block in
        // the same tick.
        if ((QuestData.isChapterAndProgressPast(player, "intro", 22) || QuestData.isChapterAndProgressPast(player, "leaving_village", 1)) && serverLevel.isVillage(player.getOnPos())) {
            QuestData.setPotatoQuestChapter(player, "in_village");
        }

        // The later checks in this block run after the earlier ones, so if all three match,
        // sleeping in a bed wins over taking a bed, and both win over leaving the village.
        if (QuestData.isChapterAndProgressPast(player, "in_village", 0)) {
            if (!serverLevel.isVillage(player.getOnPos())) {
                QuestData.setPotatoQuestChapter(player, "leaving_village");
            }
            if (inventory.hasAnyMatching(itemStack -> itemStack.is(ItemTags.BEDS))) {
                QuestData.setPotatoQuestChapter(player, "took_bed");
            }
            if (player.isSleeping()) {
                QuestData.setPotatoQuestChapter(player, "slept_in_bed");
            }
        }

        if (QuestData.isChapterAndProgressPast(player, "slept_in_bed", 3) || QuestData.isChapterAndProgressPast(player, "took_bed", 1)) {
            QuestData.setPotatoQuestChapter(player, "meta_one");
        }

        // The reward is given on the tick the progress equals 13 exactly. The chapter then
        // changes, so it is not given twice.
        if (QuestData.isChapterAndProgressAt(player, "meta_one", 13)) {
            ItemStack paperStack = new ItemStack(Items.PAPER);
            paperStack.set(DataComponents.LORE, new ItemLore(List.of(Component.translatable("paper.thoughts"))));
            inventory.add(paperStack);
            QuestData.setPotatoQuestChapter(player, "got_paper");
        }

        if (QuestData.isChapterAndProgressAt(player, "got_paper", 2)) {
            // Example: facing north with onPos (0,63,0), the search starts at (0,65,-4), four
            // blocks ahead and two above the block stood on.
            Direction direction = Direction.fromYRot(player.getYRot());
            BlockPos blockPos = player.getOnPos().above(2).offset(direction.getNormal().multiply(4));
            boolean placed = false;
            // Takes the first empty block found in a spiral of radius 4 around the start point.
            for (BlockPos spotPos : BlockPos.spiralAround(blockPos, 4, direction, direction.getCounterClockWise())) {
                if (level.isEmptyBlock(spotPos)) {
                    level.setBlockAndUpdate(spotPos, Blocks.ANVIL.defaultBlockState());
                    placed = true;
                    break;
                }
            }
            if (!placed) {
                // If nothing nearby was empty, the anvil replaces whatever is two blocks above the
                // block stood on, without checking it.
                level.setBlockAndUpdate(player.getOnPos().above(2), Blocks.ANVIL.defaultBlockState());
            }
            QuestData.setPotatoQuestChapter(player, "anvil_dropped");
        }

        // Only paper whose lore equals the given thoughts lore exactly matches. Any custom name
        // counts.
        if (QuestData.isChapterAndProgressPast(player, "anvil_dropped", 0) && inventory.hasAnyMatching(itemStack -> itemStack.has(DataComponents.CUSTOM_NAME) && new ItemLore(List.of(Component.translatable("paper.thoughts"))).equals(itemStack.get(DataComponents.LORE)))) {
            // The thoughts count as written once the paper given above has been renamed in the anvil.
            QuestData.setPotatoQuestChapter(player, "wrote_thoughts");
        }

        // The book has generation 0 and resolved set to false, with three translated pages.
        if (QuestData.isChapterAndProgressAt(player, "thrown_eye", 13)) {
            ItemStack bookStack = new ItemStack(Items.WRITTEN_BOOK);
            bookStack.set(DataComponents.WRITTEN_BOOK_CONTENT, new WrittenBookContent(Filterable.passThrough(
                    Component.translatable("potato.quest.book.title").getString()),
                    Component.translatable("potato.quest.book.author").getString(),
                    0,
                    List.of(Filterable.passThrough(Component.translatable("potato.quest.book.page.0")),
                            Filterable.passThrough(Component.translatable("potato.quest.book.page.1")),
                            Filterable.passThrough(Component.translatable("potato.quest.book.page.2"))),
                    false));
            inventory.add(bookStack);
            QuestData.setPotatoQuestChapter(player, "got_book");
        }

        Optional<BlockPos> portalPos;
        if (QuestData.isChapterAndProgressPast(player, "thrown_eye", 0) || QuestData.isChapterAndProgressPast(player, "got_book", 0)) {
            portalPos = player.getEntityData().get(DATA_FOUND_POTATO_PORTAL);
            // atY(0) drops only the player's height, so the stored Y still counts. Example: portal
            // (10,0,3) and player at (5,70,0) give 5+0+3 = 8, which is under 16.
            if (portalPos.isPresent() && portalPos.get().distManhattan(player.getOnPos().atY(0)) < 16) {
                QuestData.setPotatoQuestChapter(player, "found_portal");
            }
        }

        // Advances only once the player is standing in the potato dimension.
        if (QuestData.isChapterAndProgressPast(player, "found_portal", 0) && serverLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            QuestData.setPotatoQuestChapter(player, "dimension");
        }

        if (QuestData.isChapterAndProgressPast(player, "dimension", 10) && serverLevel.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && serverLevel.isVillage(player.getOnPos())) {
            QuestData.setPotatoQuestChapter(player, "potato_village");
        }

        Optional<BlockPos> colosseumPos;
        if (QuestData.isChapterAndProgressPast(player, "thrown_eye_part_two", 3)) {
            colosseumPos = player.getEntityData().get(DATA_FOUND_COLOSSEUM);
            // Uses the same Manhattan test as the portal check, against the stored colosseum
            // position.
            if (colosseumPos.isPresent() && colosseumPos.get().distManhattan(player.getOnPos().atY(0)) < 16) {
                QuestData.setPotatoQuestChapter(player, "found_colosseum");
            }
        }

        // Passes only when the block under the player lies within a piece of a structure tagged as
        // a colosseum.
        if (QuestData.isChapterAndProgressPast(player, "found_colosseum", 2) && serverLevel.structureManager().getStructureWithPieceAt(player.getOnPos(), PotatoDimTags.COLOSSEUM).isValid()) {
            QuestData.setPotatoQuestChapter(player, "inside_colosseum");
        }

        if (QuestData.isChapterAndProgressAt(player, "inside_colosseum", 3)) {
            inventory.add(new ItemStack(Items.WOODEN_SWORD));
            QuestData.setPotatoQuestChapter(player, "got_sword");
        }

        Pair<String, Integer> chapterAndProgress;
        // The pair is fetched only when the staff is held, because && short-circuits. Skipping
        // both staff chapters keeps the chapter from being set again on every tick the staff is
        // carried.
        if (inventory.hasAnyOf(Set.of(ItemRegistry.POTATO_STAFF)) && !(chapterAndProgress = QuestData.getPotatoQuestChapterAndProgress(player)).getFirst().equals("composted_staff") && !chapterAndProgress.getFirst().equals("got_staff")) {
            QuestData.setPotatoQuestChapter(player, "got_staff");
        }

        if (QuestData.isPotatoPlant(player) && !player.getEntityData().get(DATA_POTATO_QUEST_COMPLETED)) {
            // Adds one per server tick while the player is a plant and the quest is incomplete, so
            // the stat counts time in ticks.
            player.awardStat(StatsRegistry.POTATO_QUEST_TIME);
        }

        if (QuestData.isChapterAndProgressAt(player, "composted_staff", 5)) {
            // Set once the final chapter reaches progress 5; this stops the timing above.
            player.getEntityData().set(DATA_POTATO_QUEST_COMPLETED, true);
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    protected void injectWriteMethod(CompoundTag compoundTag, CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // Only the quest key is saved here; the positions and the completion flag are not written
        // by these hooks.
        compoundTag.putString("PotatoQuest", player.getEntityData().get(DATA_POTATO_QUEST));
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    protected void injectReadMethod(CompoundTag compoundTag, CallbackInfo info) {
        Player player = (Player) (Object) this;
        // Without the tag, the player keeps the default start key that defineSynchedData gave
        // them.
        if (compoundTag.contains("PotatoQuest")) {
            player.getEntityData().set(DATA_POTATO_QUEST, compoundTag.getString("PotatoQuest"));
        }
    }
}
