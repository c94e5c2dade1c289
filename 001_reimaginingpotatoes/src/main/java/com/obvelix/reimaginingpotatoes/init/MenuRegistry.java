/*
 * Defines the menu types for the cutter, fletching and refinery screens and adds them to the menu
 * registry when register() is called. Each one is a Fabric extended type whose opening data uses
 * the empty screen data codec; the factory ignores that decoded value and builds a new menu from
 * only the sync id and the player inventory.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.client.MenuData;
import com.obvelix.reimaginingpotatoes.common.container.FletchingMenu;
import com.obvelix.reimaginingpotatoes.common.container.PoisonousPotatoCutterMenu;
import com.obvelix.reimaginingpotatoes.common.container.PotatoRefineryMenu;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public class MenuRegistry {
    /**
     * Created when the class loads but not registered until register() runs, so the ids exist only
     * after that call.
     */
    public static final MenuType<PoisonousPotatoCutterMenu> POISONOUS_POTATO_CUTTER = new ExtendedScreenHandlerType<>((syncId, inventory, buf) -> new PoisonousPotatoCutterMenu(syncId, inventory), MenuData.EmptyScreenData.PACKET_CODEC);
    public static final MenuType<FletchingMenu> FLETCHING = new ExtendedScreenHandlerType<>((syncId, inventory, buf) -> new FletchingMenu(syncId, inventory), MenuData.EmptyScreenData.PACKET_CODEC);
    public static final MenuType<PotatoRefineryMenu> POTATO_REFINERY = new ExtendedScreenHandlerType<>((syncId, inventory, buf) -> new PotatoRefineryMenu(syncId, inventory), MenuData.EmptyScreenData.PACKET_CODEC);

    public static void register() {
        // The registered ids differ from the field names: fletching_menu, potato_refinery_menu and
        // poisonous_potato_cutter.
        Registry.register(BuiltInRegistries.MENU, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "fletching_menu"), FLETCHING);
        Registry.register(BuiltInRegistries.MENU, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato_refinery_menu"), POTATO_REFINERY);
        Registry.register(BuiltInRegistries.MENU, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "poisonous_potato_cutter"), POISONOUS_POTATO_CUTTER);
    }
}
