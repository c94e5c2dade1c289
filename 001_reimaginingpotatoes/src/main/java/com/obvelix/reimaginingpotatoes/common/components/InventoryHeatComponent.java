/*
 * Holds one integer heat value as an item data component, with one codec for saving and one for
 * network sync.
 */
package com.obvelix.reimaginingpotatoes.common.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * The heat a hot potato carries in an inventory.
 */
public record InventoryHeatComponent(int heat) {
    /**
     * The saved form is an object with one required integer field named heat; for example, {heat:
     * 5} decodes to a component with heat 5.
     */
    public static final Codec<InventoryHeatComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("heat").forGetter(InventoryHeatComponent::heat)
    ).apply(instance, InventoryHeatComponent::new));

    /**
     * Sent over the network as a bare four-byte int, with no field name.
     */
    public static final StreamCodec<FriendlyByteBuf, InventoryHeatComponent> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, InventoryHeatComponent::heat,
            InventoryHeatComponent::new);
}
