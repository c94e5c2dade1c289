// Stands in for Minecraft's ServerboundChatPacket: a chat message a client sends (its signing is not stood in).
package net.minecraft.network.protocol.game;

public record ServerboundChatPacket(String message) {
}
