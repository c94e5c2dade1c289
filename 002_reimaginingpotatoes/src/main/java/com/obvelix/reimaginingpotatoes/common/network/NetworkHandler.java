/*
 * Sets up the mod's Forge network channel and the one message type it carries, and offers a helper
 * that sends a message to the server. The packet's class must be registered through register
 * before sendToServer can encode it.
 */
package com.obvelix.reimaginingpotatoes.common.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class NetworkHandler {
    public static final ResourceLocation PROTOCOL_NAME = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "messages");
    /**
     * Protocol version 1 with optionalServer lets a client join a server that lacks this channel,
     * while a client accepts the channel only when the server's version is exactly 1.
     */
    public static final SimpleChannel CHANNEL = ChannelBuilder.named(PROTOCOL_NAME).networkProtocolVersion(1).optionalServer().clientAcceptedVersions(Channel.VersionTest.exact(1)).simpleChannel();

    /** Register the messages */
    public static void register() {
        // Decoding goes through the packet's constructor, and handling is queued onto the main
        // thread so the handler can touch game state.
        NetworkHandler.CHANNEL.messageBuilder(PotatoPlantPacket.class)
                .encoder(PotatoPlantPacket::encode)
                .decoder(PotatoPlantPacket::new)
                .consumerMainThread(PotatoPlantPacket::onMessage)
                .add();

    }

    /** Send this message to the server.*/
    public static void sendToServer(Object packet) {
        // The SERVER target only makes sense when called from the client side.
        CHANNEL.send(packet, PacketDistributor.SERVER.noArg());
    }
}
