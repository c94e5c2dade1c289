/*
 * Builds the recipe-viewer category for the fletching table, where each recipe is drawn by one
 * custom widget plus one fixed input slot. The widget reads two TickTimer values on every frame:
 * one sets the height of the progress bar, and a change in the other replaces the shared random
 * ResinData. That resin data drives both the text lines and the tags written onto the recipe's
 * input and output stacks before they are drawn. Every widget this category builds reads and
 * writes the same resinData, check and random fields, so all displayed recipes show the same
 * random values.
 */
package com.obvelix.reimaginingpotatoes.compat.rei;

import com.google.common.collect.Lists;
import com.obvelix.reimaginingpotatoes.client.ClientHelper;
import com.obvelix.reimaginingpotatoes.common.recipe.FlethcingRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.FletchingTableDisplay;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import java.util.List;
import java.util.Random;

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
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FletchingTableREICategory implements DisplayCategory<FletchingTableDisplay> {
    /**
     * One texture holds the 147x66 background, drawn from (0,0), and the progress strip, taken
     * from column 147.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("reimaginingpotatoes", "textures/gui/compat/nei/fletching.png");

    public static final CategoryIdentifier<FletchingTableDisplay> CATEGORY =
            CategoryIdentifier.of(new ResourceLocation("reimaginingpotatoes", "fletching"));

    /**
     * processTimer sets the height of the progress bar, and randomTimer only signals when a new
     * ResinData must be rolled.
     */
    private final TickTimer processTimer;
    private final TickTimer randomTimer;

    private final Random random = new Random();

    /**
     * Shared by every widget the category creates, and replaced inside rendering rather than per
     * display.
     */
    private ResinData resinData;
    /**
     * The last randomTimer value seen. Because it starts at 1, the first frame rolls new data
     * whenever the timer reads anything else.
     */
    private int check = 1;

    public FletchingTableREICategory() {
        this.processTimer = new TickTimer(75, 20);
        this.randomTimer = new TickTimer(100, 1);
        // Initial letters, shown until randomTimer first reports a value other than check.
        this.resinData = new ResinData('a', 'a', 'c', 'a');
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(BlockRegistry.FLETCHING_TABLE.get());
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("nei.info.flethcing.title");
    }

    @Override
    public int getDisplayWidth(FletchingTableDisplay display) {
        // 148 for the drawn area plus 18 of margin, giving 166.
        return 148 + 18;
    }

    @Override
    public int getDisplayHeight() {
        return 66 + 10;
    }

    /**
     * The clarity letter becomes the last part of the nested key. For example, 'c' produces the
     * key ending in "clarity.adjective.c".
     */
    public static MutableComponent getQualityComponent(char clarityChar) {
        return Component.m_237110_("item.reimaginingpotatoes.resin.quality",
                Component.m_237115_("item.reimaginingpotatoes.resin.clarity.adjective." + clarityChar));
    }

    /**
     * impurityObj is joined with string concatenation, so a char such as 'k' adds the single
     * letter "k" to the key.
     */
    public static MutableComponent getImpuritiesComponent(Object impurityObj) {
        return Component.m_237110_("item.reimaginingpotatoes.resin.impurities",
                Component.m_237115_("item.reimaginingpotatoes.resin.impurity.adjective." + impurityObj));
    }

    @Override
    public CategoryIdentifier<? extends FletchingTableDisplay> getCategoryIdentifier() {
        return CATEGORY;
    }

    @Override
    public List<Widget> setupDisplay(FletchingTableDisplay display, Rectangle bounds) {
        final List<Widget> widgets = Lists.newArrayList();

        // Subtracting 74, half of the 148-wide layout, centres it horizontally. With a bounds
        // centre of 200, x is 126.
        final Point startPoint = new Point(bounds.getCenterX() - 74, bounds.y + 5);

        widgets.add(Widgets.createRecipeBase(bounds));

        // This widget draws the texture, text, both resin stacks and the progress bar, and it
        // captures the recipe once when the display is set up.
        widgets.add(new Widget() {
            final int x = startPoint.x;
            final int y = startPoint.y;

            final FlethcingRecipe recipe = display.getRecipe();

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

                guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, 147, 66);

                int randomSwitch = randomTimer.getValue();

                // A new roll happens only on the frame where randomTimer's value differs from the
                // last one recorded, so the text stays steady between changes.
                if (randomSwitch != check) {
                    // nextInt(10) gives letters 'a' to 'j' for the qualities, and nextInt(16)
                    // gives 'a' to 'p' for the impurities.
                    resinData = new ResinData(
                            (char) ('a' + random.nextInt(10)),
                            (char) ('a' + random.nextInt(16)),
                            (char) ('a' + random.nextInt(10)),
                            (char) ('a' + random.nextInt(16))
                    );
                    check = randomSwitch;
                }

                // The four lines are rebuilt every frame from the current resinData. The second
                // pair is drawn only in the non-amber branch below.
                MutableComponent firstQuality = Component.m_237119_().m_130946_(getQualityComponent(resinData.firstQuality).getString());
                MutableComponent firstImpurities = Component.m_237119_().m_130946_(getImpuritiesComponent(resinData.firstImpurity).getString());
                MutableComponent secondQuality = Component.m_237119_().m_130946_(getQualityComponent(resinData.secondQuality()).getString());
                MutableComponent secondImpurities = Component.m_237119_().m_130946_(getImpuritiesComponent(resinData.secondImpurity()).getString());
                MutableComponent intoComponent = Component.m_237115_("nei.info.into");
                MutableComponent amberGemName = Component.m_237115_("item.reimaginingpotatoes.amber_gem");

                int progress = processTimer.getValue();

                // An amber gem output shows four lines starting at y+11: the input quality and
                // impurities, "into", and the gem name. Other outputs show five lines instead.
                if (this.recipe.output().m_150930_(ItemRegistry.AMBER_GEM.get())) {
                    guiGraphics.m_280614_(mc.f_91062_, firstQuality, x + 74 - mc.f_91062_.m_92852_(firstQuality) / 2, y + 11, 0xFF808080, false);
                    guiGraphics.m_280614_(mc.f_91062_, firstImpurities, x + 74 - mc.f_91062_.m_92852_(firstImpurities) / 2, y + 11 + 10, 0xFF808080, false);

                    guiGraphics.m_280614_(mc.f_91062_, intoComponent, x + 74 - mc.f_91062_.m_92852_(intoComponent) / 2, y + 11 + 20, 0xFF808080, false);

                    guiGraphics.m_280614_(mc.f_91062_, amberGemName, x + 74 - mc.f_91062_.m_92852_(amberGemName) / 2, y + 11 + 30, 0xFF808080, false);
                } else {
                    // The five lines start four pixels higher, at y+7, and are spaced 10 apart,
                    // down to y+47.
                    guiGraphics.m_280614_(mc.f_91062_, firstQuality, x + 74 - mc.f_91062_.m_92852_(firstQuality) / 2, y + 7, 0xFF808080, false);
                    guiGraphics.m_280614_(mc.f_91062_, firstImpurities, x + 74 - mc.f_91062_.m_92852_(firstImpurities) / 2, y + 7 + 10, 0xFF808080, false);

                    guiGraphics.m_280614_(mc.f_91062_, intoComponent, x + 74 - mc.f_91062_.m_92852_(intoComponent) / 2, y + 7 + 20, 0xFF808080, false);

                    guiGraphics.m_280614_(mc.f_91062_, secondQuality, x + 74 - mc.f_91062_.m_92852_(secondQuality) / 2, y + 7 + 30, 0xFF808080, false);
                    guiGraphics.m_280614_(mc.f_91062_, secondImpurities, x + 74 - mc.f_91062_.m_92852_(secondImpurities) / 2, y + 7 + 40, 0xFF808080, false);
                }

                ItemStack stack1 = recipe.input();
                ItemStack stack2 = recipe.output();

                // These tags are rewritten on every frame, so the stacks drawn next match the
                // resin letters shown in the text.
                stack1.m_41784_().m_128359_("resin_data_q", String.valueOf(resinData.firstQuality));
                stack1.m_41784_().m_128359_("resin_data_i", String.valueOf(resinData.firstImpurity));

                stack2.m_41784_().m_128359_("resin_data_q", String.valueOf(resinData.secondQuality));
                stack2.m_41784_().m_128359_("resin_data_i", String.valueOf(resinData.secondImpurity));

                // The input stack sits at the top right (x+130, y+1) and the output stack 42
                // pixels below it.
                ClientHelper.renderStackWithTooltip(guiGraphics, stack1, mouseX, mouseY, x + 130, y + 1);

                ClientHelper.renderStackWithTooltip(guiGraphics, stack2, mouseX, mouseY, x + 130, y + 43);

                // progress is used directly as the height in pixels of the 7-wide bar, cut from
                // texture column 147.
                guiGraphics.m_280218_(TEXTURE, x + 135, y + 20, 147, 0, 7, progress);
            }
        });

        // This is the only real slot, and it always holds the same fixed item, whatever the recipe
        // is.
        widgets.add(Widgets.createSlot(new Point((startPoint.x) + 1, (startPoint.y) + 22))
                .entries(EntryIngredient.of(EntryStacks.of(Items.f_42402_))).disableBackground().markInput());

        return widgets;
    }

    /**
     * Holds four letters: the input's quality and impurity, followed by the output's quality and
     * impurity.
     */
    public record ResinData(char firstQuality, char firstImpurity, char secondQuality, char secondImpurity) { }
}
