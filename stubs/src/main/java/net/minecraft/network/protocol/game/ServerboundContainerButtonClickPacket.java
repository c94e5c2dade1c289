// Stands in for Minecraft's ServerboundContainerButtonClickPacket: a click on a button of the menu the client shows.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundContainerButtonClickPacket(int containerId, int buttonId) implements Packet<ServerGamePacketListenerImpl> {
}
