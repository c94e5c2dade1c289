/*
 * A payload received on the server whose handler adds one click to the poisonous potato plant item
 * in the sending player's main hand. The stack field is written and read with the ItemStack stream
 * codec. The handler works on the stack the server sees in the player's hand, not on the stack
 * carried in the payload.
 */
package com.obvelix.reimaginingpotatoes.common.network;

import com.obvelix.reimaginingpotatoes.ReimaginingPotatoes;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;

import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;

public record PotatoPlantPacket(ItemStack stack) implements CustomPacketPayload {

    /**
     * Payload identifier under the mod's namespace; the codec and handler must be registered
     * against this same Type.
     */
    public static final CustomPacketPayload.Type<PotatoPlantPacket> ID =
            new CustomPacketPayload.Type<>(ReimaginingPotatoes.location("click_packet"));

    public static final StreamCodec<RegistryFriendlyByteBuf, PotatoPlantPacket> PACKET_CODEC =
            StreamCodec.ofMember(PotatoPlantPacket::write, PotatoPlantPacket::read);

    public static PotatoPlantPacket read(RegistryFriendlyByteBuf buf) {
        return new PotatoPlantPacket(ItemStack.STREAM_CODEC.decode(buf));
    }

    public void write(RegistryFriendlyByteBuf buf) {
        ItemStack.STREAM_CODEC.encode(buf, stack);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }


    public static void onMessage(PotatoPlantPacket packet, ServerPlayNetworking.Context context) {
        // Network handlers may run off the main thread, so the update is queued onto the server
        // thread.
        context.player().getServer().execute(() -> {
            ItemStack stack = Objects.requireNonNull(context.player()).getMainHandItem();
            // Any other held item leaves the packet without effect.
            if (stack.getItem() instanceof PoisonousPotatoPlantItem potatoPlantItem) {
                potatoPlantItem.setClicks(stack, potatoPlantItem.getClicks(stack) + 1);
            }
        });
    }


}
