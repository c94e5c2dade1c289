package com.obvelix.reimaginingpotatoes.common.container;

import com.obvelix.reimaginingpotatoes.common.recipe.PoisonousPotatoCutterRecipe;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeTypeRegistry;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;

/**
 * Menu of the poisonous potato cutter, used like a stonecutter: the item in the input slot lists
 * the cutter recipes that accept it, a menu button picks one, and taking its result uses up one
 * input item. Closing the menu gives the input back.
 */
public class PoisonousPotatoCutterMenu extends AbstractContainerMenu {
    private final Level level;
    private List<RecipeHolder<PoisonousPotatoCutterRecipe>> recipes = List.of();
    private int selectedRecipeIndex = -1;
    /**
     * The item the recipe list was made for. The list is only remade when the input changes to
     * another item, so the chosen recipe stays while input of the same item is left.
     */
    private ItemStack input = ItemStack.EMPTY;
    final Slot inputSlot;
    final Slot resultSlot;
    public final Container container = new SimpleContainer(1) {
        @Override
        public void setChanged() {
            super.setChanged();
            PoisonousPotatoCutterMenu.this.slotsChanged(this);
        }
    };
    final ResultContainer resultContainer = new ResultContainer();

    public PoisonousPotatoCutterMenu(int syncId, Inventory inventory) {
        super(MenuRegistry.POISONOUS_POTATO_CUTTER, syncId);
        this.level = inventory.player.level();
        this.inputSlot = this.addSlot(new Slot(this.container, 0, 20, 33));
        this.resultSlot = this.addSlot(new Slot(this.resultContainer, 0, 143, 33) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // One input item is used per result taken; the result is made again from what is left.
                ItemStack used = PoisonousPotatoCutterMenu.this.inputSlot.remove(1);
                if (!used.isEmpty()) {
                    PoisonousPotatoCutterMenu.this.setupResultSlot();
                }
                super.onTake(player, stack);
            }
        });

        // The player's inventory, then the hotbar.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    public int getSelectedRecipeIndex() {
        return this.selectedRecipeIndex;
    }

    public List<RecipeHolder<PoisonousPotatoCutterRecipe>> getRecipes() {
        return this.recipes;
    }

    public int getNumRecipes() {
        return this.recipes.size();
    }

    public boolean hasInputItem() {
        return this.inputSlot.hasItem() && !this.recipes.isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /**
     * Button id is the index of the chosen recipe in getRecipes(); an id outside the list is ignored.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (this.isValidRecipeIndex(id)) {
            this.selectedRecipeIndex = id;
            this.setupResultSlot();
        }
        return true;
    }

    private boolean isValidRecipeIndex(int id) {
        return id >= 0 && id < this.recipes.size();
    }

    @Override
    public void slotsChanged(Container container) {
        ItemStack stack = this.inputSlot.getItem();
        if (!stack.is(this.input.getItem())) {
            this.input = stack.copy();
            this.setupRecipeList(stack);
        }
    }

    private void setupRecipeList(ItemStack stack) {
        this.recipes = List.of();
        this.selectedRecipeIndex = -1;
        this.resultSlot.set(ItemStack.EMPTY);
        if (!stack.isEmpty()) {
            this.recipes = this.level.getRecipeManager().getRecipesFor(RecipeTypeRegistry.POISONOUS_POTATO_CUTTING, new SingleRecipeInput(stack), this.level);
        }
    }

    void setupResultSlot() {
        if (!this.recipes.isEmpty() && this.isValidRecipeIndex(this.selectedRecipeIndex)) {
            PoisonousPotatoCutterRecipe recipe = this.recipes.get(this.selectedRecipeIndex).value();
            this.resultSlot.set(recipe.assemble(new SingleRecipeInput(this.inputSlot.getItem()), this.level.registryAccess()));
        } else {
            this.resultSlot.set(ItemStack.EMPTY);
        }
    }

    /**
     * An item left in the input goes back to the player when the menu is closed.
     */
    @Override
    public void removed(Player player) {
        super.removed(player);
        this.clearContainer(player, this.container);
    }

    /**
     * Shift-clicks move nothing.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
