package com.obvelix.reimaginingpotatoes.client;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

/**
 * Data sent to the client when one of the mod's menus opens.
 */
public class MenuData {

    /**
     * The menus need nothing beyond the sync id and the player inventory, so this carries no data
     * and writes nothing.
     */
    public record EmptyScreenData() {
        public static final StreamCodec<RegistryFriendlyByteBuf, EmptyScreenData> PACKET_CODEC = StreamCodec.unit(new EmptyScreenData());
    }

    /**
     * Opens one of the mod's menus for the player on the server: the menu is built from its
     * registered type with empty screen data, as the client builds its copy, and shown under the
     * title. Answers as the game's container blocks do.
     */
    @SuppressWarnings("unchecked")
    public static InteractionResult openMenu(MenuType<?> type, Component title, Level level, Player player) {
        if (!level.isClientSide) {
            player.openMenu(new ExtendedScreenHandlerFactory<EmptyScreenData>() {
                @Override
                public EmptyScreenData getScreenOpeningData(ServerPlayer serverPlayer) {
                    return new EmptyScreenData();
                }

                @Override
                public Component getDisplayName() {
                    return title;
                }

                @Override
                public AbstractContainerMenu createMenu(int syncId, Inventory inventory, Player opener) {
                    return ((ExtendedScreenHandlerType<?, EmptyScreenData>) type).create(syncId, inventory, new EmptyScreenData());
                }
            });
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
