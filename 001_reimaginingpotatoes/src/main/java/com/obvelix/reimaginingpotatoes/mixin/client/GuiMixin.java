/*
 * Adds the client overlay for the potato quest, shown while a poisonous potato plant is worn on
 * the head. The Gui constructor hook appends a HUD layer that calls renderMissionDialogue each
 * frame. That method builds the translated quest line, wraps it, and animates it through a
 * GuiHelper.DrawString. Its callback draws with frameGraphics, the field the layer refreshes every
 * frame. It also shows the quest timer and a wobbling plant icon, and plays a flute note when the
 * dialogue reports it. A separate hotbar hook marks only the selected hotbar stack as hovered.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.obvelix.reimaginingpotatoes.client.GuiHelper;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.quest.EntityQuestDataSaver;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
    /**
     * Runs at TAIL, so the new layer goes after the vanilla ones and draws above them. The
     * supplier hides it whenever the GUI is hidden.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    public void onGuiInit(Minecraft minecraft, final CallbackInfo ci) {
        LayeredDraw potatoesLayer = new LayeredDraw().add(this::renderMissionDialogue);
        layers.add(potatoesLayer, () -> !minecraft.options.hideGui);
    }

    @Shadow
    private Player getCameraPlayer() {
        return null;
    }

    @Shadow
    public abstract void tick(boolean paused);

    @Shadow
    private final LayeredDraw layers = new LayeredDraw();

    /**
     * Only the nine hotbar stacks that already carry HOVERED are touched. Each is set true just
     * for the selected slot, so the component is never added to other stacks.
     */
    @Inject(method = "renderItemHotbar", at = @At("TAIL"))
    private void renderHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        Player player = this.getCameraPlayer();
        for (int i = 0; i < 9; i++) {
            ItemStack itemStack = player.getInventory().items.get(i);
            if (itemStack.has(DataComponentRegistry.HOVERED)) {
                itemStack.set(DataComponentRegistry.HOVERED, player.getInventory().selected == i);
            }
        }
    }

    /**
     * The running typewriter animation. Null means none exists, which forces a rebuild on the next
     * frame.
     */
    private GuiHelper.DrawString dialogue = null;
    /**
     * The translation key the current dialogue was built from. It is compared every frame to spot
     * a quest change.
     */
    @Unique
    private String questKey = "";
    /**
     * The graphics of the frame being drawn, which the running dialogue draws with.
     */
    @Unique
    private GuiGraphics frameGraphics;

    @Shadow
    @Final
    private Minecraft minecraft;

    @Unique
    private void renderMissionDialogue(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Gui gui = (Gui)(Object)this;
        // The dialogue only shows while the plant is worn on the head, and taking it off clears
        // the dialogue.
        ItemStack itemStack = this.minecraft.player.getInventory().getArmor(EquipmentSlot.HEAD.getIndex());
        if (!itemStack.is(ItemRegistry.POISONOUS_POTATO_PLANT)) {
            this.dialogue = null;
            return;
        }
        Player player = minecraft.player;
        this.frameGraphics = guiGraphics;
        // GUI ticks plus the partial tick give a smooth time value between ticks for the
        // animation.
        float ticks = gui.getGuiTicks() + deltaTracker.getGameTimeDeltaPartialTick(false);
        PoseStack matrixStack = guiGraphics.pose();
        Font font = gui.getFont();

        // A fresh stack with hovered forced on is used only for the drawn icon, so the worn stack
        // is never changed.
        ItemStack renderStack = new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT);
        if (renderStack.getItem() instanceof PoisonousPotatoPlantItem item) {
            item.setHovered(renderStack, true);
        }

        //Starts the dialogue
        if (this.dialogue == null || !this.questKey.equals(this.getQuestKey(player))) {
            // The player's name and the jump and use key labels are passed to the translation as
            // arguments, in that order.
            this.questKey = this.getQuestKey(player);
            MutableComponent component = Component.translatable(
                    this.questKey,
                    minecraft.player.getDisplayName(),
                    minecraft.options.keyJump.getTranslatedKeyMessage(),
                    minecraft.options.keyUse.getTranslatedKeyMessage()
            );
            // The dialogue types 2 characters per tick. It wraps to the GUI width minus 72 because
            // the text starts at x = 72 beside the icon. For example, a 427-wide GUI gives
            // 355-pixel lines.
            this.dialogue = beginString(guiGraphics, ticks, 2, font, component.getString(), 0xFFFFFF, guiGraphics.guiWidth() - 72);
        }

        // While the quest state flag is set, this sends a stats request on every frame and shows
        // the last received quest time, centred at y = 48. Depth testing and depth writes are
        // switched off around it and restored afterwards.
        if (minecraft.player.getEntityData().get(((EntityQuestDataSaver)player).getQuestState())) {
            minecraft.getConnection().send(new ServerboundClientCommandPacket(ServerboundClientCommandPacket.Action.REQUEST_STATS));
            String value = Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME).format(minecraft.player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.POTATO_QUEST_TIME)));
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            matrixStack.pushPose();
            guiGraphics.drawCenteredString(font, Component.translatable("stat.minecraft.potato_quest_time_format", value), guiGraphics.guiWidth() / 2, 48, 0xFFFFFF);
            matrixStack.popPose();

            RenderSystem.enableDepthTest();
            RenderSystem.depthMask(true);
        }

        // This hides the band, icon and text once more than 200 ticks have passed since the
        // dialogue's last tick. For example, with a last tick of 1000, nothing draws at 1201. The
        // quest timer above is still drawn. The dialogue is never null here, because it was built
        // earlier in this method.
        if (ticks - this.dialogue.getLastTick() > 200) {
            return;
        }

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        // A translucent dark band covers the top 32 pixels, then fades to transparent by y = 64.
        guiGraphics.fill(0, 0, guiGraphics.guiWidth(), 32, 0, 0x40000000);
        guiGraphics.fillGradient(0, 32, guiGraphics.guiWidth(), 64, 0x40000000, 0);

        matrixStack.pushPose();
        // Scaling by 4 turns the 16-pixel item into 64 pixels. Rotating about (8, 8) turns it
        // around its centre. The angle sin(t/5)·20 swings it between −20 and +20 degrees.
        matrixStack.translate(-4.0F, -12.0F, 0.0F);
        matrixStack.scale(4, 4, 1);
        matrixStack.rotateAround(Axis.ZP.rotationDegrees(Mth.sin((player.tickCount + deltaTracker.getGameTimeDeltaPartialTick(false)) / 5.0F) * 20.0F), 8, 8, 0);
        guiGraphics.renderItem(renderStack, 0, 0);
        matrixStack.popPose();
        matrixStack.pushPose();
        // When draw reports true, a flute note plays at a random pitch from 1.25 to 1.75.
        if (this.dialogue.draw(ticks, 72, 16)) {
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_FLUTE, Mth.randomBetween(minecraft.player.getRandom(),1.25F, 1.75F)));
        }
        matrixStack.popPose();

        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
    }

    public GuiHelper.DrawString beginString(GuiGraphics guiGraphics, double startTick, double charsPerTick, Font font, String string, int color, int lineWidth) {
        List<FormattedText> lines = font.getSplitter().splitLines(string, lineWidth, Style.EMPTY);
        String wrapped = lines.stream().map(FormattedText::getString).collect(Collectors.joining("\n"));
        return new GuiHelper.DrawString(startTick, charsPerTick, wrapped, (s, x, y) -> {
            String[] strings = s.split("\\r?\\n");
            for (int i = 0, j = y; i < strings.length; i++, j += 9 + 4) {
                String line = strings[i];
                this.frameGraphics.drawString(font, line, x, j, color);
            }
        });
    }

    /**
     * Reads the quest key from the player's synced entity data through the EntityQuestDataSaver
     * accessor.
     */
    public String getQuestKey(Player player) {
        return player.entityData.get(((EntityQuestDataSaver)player).getQuestData());
    }
}
