// Stands in for Minecraft's RegistryFriendlyByteBuf: a buffer for values that name registry entries.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
