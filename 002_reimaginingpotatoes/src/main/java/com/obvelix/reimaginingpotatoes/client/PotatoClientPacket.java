/*
 * Holds one game event packet type constant, created with id 115.
 */
package com.obvelix.reimaginingpotatoes.client;

import net.minecraft.network.protocol.game.ClientboundGameEventPacket;

public class PotatoClientPacket {
    public static final ClientboundGameEventPacket.Type POTATO_POEM = new ClientboundGameEventPacket.Type(115);

}
