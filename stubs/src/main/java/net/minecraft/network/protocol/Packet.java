// Stands in for Minecraft's Packet: a message sent over a connection, handled by a listener of type T.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
