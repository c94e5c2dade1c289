/*
 * Registers three menu types, each built from its menu class's constructor with the default
 * feature flags. Also offers a helper that finds a given item in either of a player's hands.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.container.FletchingMenu;
import com.obvelix.reimaginingpotatoes.common.container.PoisonousPotatoCutterMenu;
import com.obvelix.reimaginingpotatoes.common.container.PotatoRefineryMenu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "reimaginingpotatoes");

    /**
     * The constructor reference is the factory the client uses to build a matching menu when one
     * is opened. DEFAULT_FLAGS keeps the menu available without any optional feature enabled.
     */
    public static final RegistryObject<MenuType<FletchingMenu>> FLETCHING = MENUS.register("fletching", () -> new MenuType<>(FletchingMenu::new, FeatureFlags.DEFAULT_FLAGS));
    public static final RegistryObject<MenuType<PotatoRefineryMenu>> POTATO_REFINERY = MENUS.register("potato_refinery", () -> new MenuType<>(PotatoRefineryMenu::new, FeatureFlags.DEFAULT_FLAGS));
    public static final RegistryObject<MenuType<PoisonousPotatoCutterMenu>> POISONOUS_POTATO_CUTTER = MENUS.register("potato_cuttern", () -> new MenuType<>(PoisonousPotatoCutterMenu::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * Checks the selected hotbar stack first and then the single offhand slot, so if both hands
     * hold the item the main-hand stack wins. Returns ItemStack.EMPTY rather than null when
     * neither hand matches, so callers can test isEmpty().
     */
    public static ItemStack getItemStackFromAnyHand(Player player, Item item) {
        Inventory inventory = player.getInventory();
        if (inventory.getSelected().is(item)) {
            return inventory.getSelected();
        }
        if (inventory.offhand.get(0).is(item)) {
            return inventory.offhand.get(0);
        }
        return ItemStack.EMPTY;
    }
}
