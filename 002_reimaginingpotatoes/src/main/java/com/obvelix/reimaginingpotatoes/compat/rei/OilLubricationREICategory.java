/*
 * Builds the recipe-viewer category for potato-refinery oil lubrication. This category shows a
 * random item from the built-in registry, once without a tag and once with a "lubricated" tag. Its
 * widget reads a shared fuel timer and the display's per-recipe timer to animate the gauge and
 * arrow, as the oil extraction category does. It also reads a randomTimer, whose change of value
 * picks a new index into the item list. The list, the chosen index and the check value are
 * category fields, and the Random is static, so all displays show the same item at once.
 */
package com.obvelix.reimaginingpotatoes.compat.rei;

import com.google.common.collect.Lists;
import com.obvelix.reimaginingpotatoes.client.ClientHelper;
import com.obvelix.reimaginingpotatoes.common.recipe.PotatoRefinementRecipe;
import com.obvelix.reimaginingpotatoes.compat.rei.displays.OilLubricationDisplay;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class OilLubricationREICategory implements DisplayCategory<OilLubricationDisplay> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("reimaginingpotatoes", "textures/gui/compat/nei/potato_refinery.png");

    public static final CategoryIdentifier<OilLubricationDisplay> CATEGORY =
            CategoryIdentifier.of(new ResourceLocation("reimaginingpotatoes", "oil_lubrication"));

    private final TickTimer fuelTimer;
    private final TickTimer randomTimer;
    /**
     * A snapshot of the registry taken when the category is constructed. Items added later do not
     * appear.
     */
    private final List<Item> allItems;

    private static final Random random = new Random();

    /**
     * index starts at 0, so the first registry entry is used until the first roll.
     */
    private int index;
    /**
     * The last randomTimer value seen. Starting at 1 makes a first roll likely as soon as the
     * timer reads another value.
     */
    private int check = 1;

    public OilLubricationREICategory() {
        this.fuelTimer = new TickTimer(240, 13);
        this.randomTimer = new TickTimer(100, 1);
        // Every registry entry is turned into a list once, so later rolls only need a random
        // index.
        this.allItems = BuiltInRegistries.f_257033_.m_123024_().toList();
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(BlockRegistry.POTATO_REFINERY.get());
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("nei.info.oil_lubrication.title");
    }

    @Override
    public int getDisplayHeight() {
        return 66 + 17;
    }

    @Override
    public CategoryIdentifier<? extends OilLubricationDisplay> getCategoryIdentifier() {
        return CATEGORY;
    }

    @Override
    public List<Widget> setupDisplay(OilLubricationDisplay display, Rectangle bounds) {
        final List<Widget> widgets = Lists.newArrayList();

        // Same layout origin as oil extraction, so the shared texture lines up the same way.
        final Point startPoint = new Point(bounds.getCenterX() - 41, bounds.y + 6);

        widgets.add(Widgets.createRecipeBase(bounds));

        // Apart from the shared gauge and arrow, this widget draws two copies of the random item
        // instead of using slots.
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
                int progress = display.getTickTimer(recipe).getValue();

                int randomSwitch = randomTimer.getValue();

                // A new random index is chosen only when randomTimer's value changes, so one item
                // stays on screen between changes.
                if (randomSwitch != check) {
                    index = random.nextInt(allItems.size());
                    check = randomSwitch;
                }

                // A stack is built from the chosen item on every frame.
                ItemStack stack = allItems.get(index).m_7968_();

                // If the chosen item matches Items.f_41852_, the entry at index 1 is used instead.
                if (stack.m_150930_(Items.f_41852_)) {
                    stack = allItems.get(1).m_7968_();
                }

                guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, 77, 69);

                // Same fuel gauge arithmetic as extraction: the visible height is 12 - fuelValue,
                // drawn lower by fuelValue.
                guiGraphics.m_280218_(TEXTURE, x + 1, y + 35 + fuelValue, 77, fuelValue, 16, 12 - fuelValue);

                guiGraphics.m_280218_(TEXTURE, x + 18, y, 77, 13, progress, 16);

                // The first draw happens before the tag is set, so the upper position at y+17
                // shows the stack without it.
                ClientHelper.renderStackWithTooltip(guiGraphics, stack, mouseX, mouseY, x + 56, y + 17);

                // Setting the tag between the two draws makes the lower copy at y+43 show the
                // lubricated result.
                stack.m_41784_().m_128405_("lubricated", 1);

                ClientHelper.renderStackWithTooltip(guiGraphics, stack, mouseX, mouseY, x + 56, y + 43);

                // Ticks are divided by 20 with truncation, so 150 ticks shows 7.
                Component duration = Component.m_237110_("nei.info.duration", recipe.getRefineryTime() / 20);
                guiGraphics.m_280614_(mc.f_91062_, duration, x + 66 - mc.f_91062_.m_92852_(duration) / 2, y + 66, 0xFF808080, false);
            }
        });

        // Only the first input gets a real slot. The random item pair is drawn by the widget
        // above.
        widgets.add(Widgets.createSlot(new Point((startPoint.x) + 1, (startPoint.y) + 14))
                .entries(EntryIngredient.of(EntryStacks.of(display.getRecipe().getFirstInput()))).disableBackground().markInput());

        return widgets;
    }
}
