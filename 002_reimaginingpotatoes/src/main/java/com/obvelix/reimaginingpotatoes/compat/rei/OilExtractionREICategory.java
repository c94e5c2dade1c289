/*
 * Builds the recipe-viewer category for potato-refinery oil extraction. Each display gets one
 * drawing widget and three real slots. On every frame the widget reads a shared fuel TickTimer and
 * the display's own per-recipe timer, draws the refinery texture with a shrinking fuel gauge and a
 * growing progress arrow, and prints the recipe's duration in seconds.
 */
package com.obvelix.reimaginingpotatoes.compat.rei;

import com.google.common.collect.Lists;
import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.OilExtractionDisplay;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class OilExtractionREICategory implements DisplayCategory<OilExtractionDisplay> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("reimaginingpotatoes", "textures/gui/compat/nei/potato_refinery.png");

    public static final CategoryIdentifier<OilExtractionDisplay> CATEGORY =
            CategoryIdentifier.of(new ResourceLocation("reimaginingpotatoes", "oil_extraction"));

    /**
     * One timer shared by every display of this category, so all fuel gauges move together.
     */
    private final TickTimer fuelTimer;

    public OilExtractionREICategory() {
        this.fuelTimer = new TickTimer(240, 13);
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(BlockRegistry.POTATO_REFINERY.get());
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("nei.info.oil_extraction.title");
    }

    @Override
    public int getDisplayHeight() {
        // 66 for the texture area plus 17, which leaves room for the duration line drawn at y+66.
        return 66 + 17;
    }

    @Override
    public CategoryIdentifier<? extends OilExtractionDisplay> getCategoryIdentifier() {
        return CATEGORY;
    }

    @Override
    public List<Widget> setupDisplay(OilExtractionDisplay display, Rectangle bounds) {
        final List<Widget> widgets = Lists.newArrayList();

        // Subtracting 41 roughly centres the 77-wide texture. With a centre of 200, x is 159.
        final Point startPoint = new Point(bounds.getCenterX() - 41, bounds.y + 6);

        widgets.add(Widgets.createRecipeBase(bounds));

        // This widget draws only the artwork and text. The item slots are added as separate
        // widgets below.
        widgets.add(new Widget() {
            final int x = startPoint.x;
            final int y = startPoint.y;

            final PotatoRefinementRecipe recipe = display.getRecipe();

            @Override
            public @NotNull List<? extends GuiEventListener> m_6702_() {
                return List.of();
            }

            @Override
            public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                Minecraft mc = Minecraft.m_91087_();
                Level level;
                Player player;
                // Nothing is drawn unless all three client fields are set.
                if ((level = mc.f_91073_) == null || (player = mc.f_91074_) == null || mc.f_91080_ == null) return;

                int fuelValue = fuelTimer.getValue();
                // Progress comes from a timer the display keeps for this recipe, not from a
                // category field.
                int progress = display.getTickTimer(recipe).getValue();

                guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, 77, 69);

                // fuelValue moves the top of the gauge down and shortens it by the same amount, so
                // the flame empties from the top. A value of 0 draws all 12 rows, 5 draws 7 rows
                // starting 5 lower, and 12 draws nothing.
                guiGraphics.m_280218_(TEXTURE, x + 1, y + 35 + fuelValue, 77, fuelValue, 16, 12 - fuelValue);

                // progress sets the width of the 16-high arrow, cut from texture row 13.
                guiGraphics.m_280218_(TEXTURE, x + 18, y, 77, 13, progress, 16);

                // Integer division by 20 turns ticks into whole seconds, so 200 ticks shows 10 and
                // 30 ticks shows 1.
                Component duration = Component.m_237110_("nei.info.duration", recipe.getRefineryTime() / 20);
                guiGraphics.m_280614_(mc.f_91062_, duration, x + 66 - mc.f_91062_.m_92852_(duration) / 2, y + 66, 0xFF808080, false);
            }
        });

        // The slot positions match the texture: the first input sits beside the gauge, and the
        // second input sits above the output in the right column.
        widgets.add(Widgets.createSlot(new Point((startPoint.x) + 1, (startPoint.y) + 14))
                .entries(EntryIngredient.of(EntryStacks.of(display.getRecipe().getFirstInput()))).disableBackground().markInput());

        widgets.add(Widgets.createSlot(new Point((startPoint.x) + 56, (startPoint.y) + 17))
                .entries(EntryIngredient.of(EntryStacks.of(display.getRecipe().getSecondInput()))).disableBackground().markInput());
        widgets.add(Widgets.createSlot(new Point((startPoint.x) + 56, (startPoint.y) + 43))
                .entries(EntryIngredient.of(EntryStacks.of(display.getRecipe().getOutput()))).disableBackground().markOutput());

        return widgets;
    }
}
