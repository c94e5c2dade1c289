package com.obvelix.reimaginingpotatoes.client.screen;

import com.obvelix.reimaginingpotatoes.common.container.PoisonousPotatoCutterMenu;
import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * The poisonous potato cutter's screen: its menu drawn over the background texture, with the
 * menu's recipes as buttons, as the stonecutter shows them. Clicking one picks it.
 */
public class PoisonousPotatoCutterScreen extends AbstractContainerScreen<PoisonousPotatoCutterMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/gui/container/poisonous_potato_cutter.png");
    private static final ResourceLocation RECIPE_SELECTED_SPRITE = ResourceLocation.withDefaultNamespace("container/stonecutter/recipe_selected");
    private static final ResourceLocation RECIPE_SPRITE = ResourceLocation.withDefaultNamespace("container/stonecutter/recipe");

    public PoisonousPotatoCutterScreen(PoisonousPotatoCutterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
        List<RecipeHolder<PoisonousPotatoCutterRecipe>> recipes = this.menu.getRecipes();
        for (int i = 0; i < recipes.size(); i++) {
            int x = this.recipeX(i);
            int y = this.recipeY(i);
            guiGraphics.blitSprite(i == this.menu.getSelectedRecipeIndex() ? RECIPE_SELECTED_SPRITE : RECIPE_SPRITE, x, y + 1, 16, 18);
            guiGraphics.renderItem(recipes.get(i).value().getResultItem(this.minecraft.player.level().registryAccess()), x, y + 2);
        }
    }

    /**
     * A click on a recipe's button picks it here and in the server's menu, which fills the result.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (int i = 0; i < this.menu.getNumRecipes(); i++) {
            double x = mouseX - this.recipeX(i);
            double y = mouseY - this.recipeY(i);
            if (x >= 0.0 && y >= 0.0 && x < 16.0 && y < 18.0 && this.menu.clickMenuButton(this.minecraft.player, i)) {
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, i);
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * The buttons stand four to a row from (52, 14), each 16 wide and 18 high.
     */
    private int recipeX(int index) {
        return this.leftPos + 52 + index % 4 * 16;
    }

    private int recipeY(int index) {
        return this.topPos + 14 + index / 4 * 18;
    }
}
