/*
 * Draws a HUD layer while the player wears the poisonous potato plant on their head. The layer
 * shows a dark top banner with a large swaying plant icon and typed-out quest dialogue, and shows
 * a quest timer while the quest-state flag is set. render rebuilds the dialogue through
 * beginString when getQuestKey changes. The dialogue's callback draws on frameGraphics, so render
 * must set that field before drawing.
 */
package com.obvelix.reimaginingpotatoes.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PotatoOverlay implements LayeredDraw.Layer {
    private GuiHelper.DrawString dialogue = null;
    private String questKey = "";
    // The graphics of the frame being drawn, which the running dialogue draws with.
    private GuiGraphics frameGraphics;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // Armor slot 3 is the head slot
        ItemStack itemStack = mc.player.getInventory().getArmor(3);
        // Without the plant worn, nothing is drawn, and dropping the dialogue means wearing it
        // again starts a new one from that frame's tick.
        if (!itemStack.is(ItemRegistry.POISONOUS_POTATO_PLANT.get())) {
            dialogue = null;
            return;
        }
        Gui gui = mc.gui;
        Player player = mc.player;
        frameGraphics = guiGraphics;
        float tick = gui.getGuiTicks() + deltaTracker.getGameTimeDeltaPartialTick(false);
        PoseStack pose = guiGraphics.pose();
        Font font = gui.getFont();
        ItemStack renderStack = new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT.get());
        if (renderStack.getItem() instanceof PoisonousPotatoPlantItem item) {
            item.setHovered(renderStack, true);
        }
        // Rebuilds when there is no dialogue or the player's quest key changed; the key's
        // arguments are the player's name and the current jump and use key bindings, and text
        // wraps at guiWidth - 72 because it is drawn from x 72.
        if (dialogue == null || !questKey.equals(getQuestKey(player))) {
            questKey = getQuestKey(player);
            MutableComponent component = Component.translatable(
                    questKey,
                    mc.player.getDisplayName(),
                    mc.options.keyJump.getTranslatedKeyMessage(),
                    mc.options.keyUse.getTranslatedKeyMessage()
            );
            dialogue = beginString(guiGraphics, tick, 2, font, component.getString(), 0xFFFFFF, guiGraphics.guiWidth() - 72);
        }

        // While the quest-state flag is true, a stats request goes out every frame so the
        // client-side quest time is refreshed, and the time is drawn centred at y 48 with depth
        // testing off.
        if (mc.player.getEntityData().get(((EntityQuestDataSaver) player).getQuestState())) {
            mc.getConnection().send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
            String time = Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME.get()).format(
                    mc.player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME.get()))
            );
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            pose.pushPose();
            guiGraphics.drawCenteredString(font, Component.translatable("stat.minecraft.potato_quest_time_format", time), guiGraphics.guiWidth() / 2, 48, 0xFFFFFF);
            pose.popPose();
            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(true);
        }

        // The timer above keeps showing, but the banner, icon and dialogue are skipped once more
        // than 200 ticks separate this frame's tick from dialogue.getLastTick().
        if (tick - dialogue.getLastTick() > 200) return;

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        guiGraphics.fill(0, 0, guiGraphics.guiWidth(), 32, 0, 0x40000000);
        guiGraphics.fillGradient(0, 32, guiGraphics.guiWidth(), 64, 0x40000000, 0);
        pose.pushPose();
        // Scaling by 4 makes the 16 px item a 64 px icon; rotating around (8, 8) pivots on its
        // centre, and sin(t / 5) * 20 swings it between -20 and 20 degrees about every 31 ticks.
        pose.translate(-4, -12, 0);
        pose.scale(4, 4, 1);
        pose.rotateAround(
                Axis.ZP.rotationDegrees(Mth.sin((player.tickCount + deltaTracker.getGameTimeDeltaPartialTick(false)) / 5F) * 20F),
                8, 8, 0
        );
        guiGraphics.renderItem(renderStack, 0, 0);
        pose.popPose();

        pose.pushPose();
        // When draw reports true, a flute note plays at a random pitch from 1.25 to 1.75.
        if (dialogue.draw(tick, 72, 16)) {
            mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_FLUTE, Mth.randomBetween(mc.player.getRandom(), 1.25F, 1.75F)));
        }
        pose.popPose();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
    }

    /**
     * Wraps text to maxWidth and rejoins the lines with newlines; the callback splits its string
     * on line breaks and draws each line lineHeight + 4 apart, e.g. 13 px for a 9 px font, on
     * frameGraphics rather than the guiGraphics passed here.
     */
    public GuiHelper.DrawString beginString(GuiGraphics guiGraphics, double startTick, double speed, Font font, String text, int color, int maxWidth) {
        List<FormattedText> stringSplitText = font.getSplitter().splitLines(text, maxWidth, Style.EMPTY);
        String finalText = stringSplitText.stream().map(FormattedText::getString).collect(Collectors.joining("\n"));
        return new GuiHelper.DrawString(startTick, speed, finalText, (string, x, y) -> {
            String[] strings = string.split("\\r?\\n");
            int tempY = y;
            for (String s : strings) {
                frameGraphics.drawString(font, s, x, tempY, color);
                tempY += font.lineHeight + 4;
            }
        });
    }

    public String getQuestKey(Player player) {
        return player.entityData.get(((EntityQuestDataSaver) player).getQuestData());
    }
}
