package com.obvelix.reimaginingpotatoes.client;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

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
}
