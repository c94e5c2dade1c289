package com.obvelix.reimaginingpotatoes.common.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * The resin's quality (q) and impurity (i) characters, each kept as a one-character string.
 */
public record ResinComponent(String q, String i) {
    /**
     * Both strings are non-empty, so reading the first character of a stack without its own
     * component never fails.
     */
    public static final ResinComponent DEFAULT = new ResinComponent("a", "a");

    public static final Codec<ResinComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("q").forGetter(ResinComponent::q),
            Codec.STRING.fieldOf("i").forGetter(ResinComponent::i)
    ).apply(instance, ResinComponent::new));

    public static final StreamCodec<FriendlyByteBuf, ResinComponent> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, ResinComponent::q,
            ByteBufCodecs.STRING_UTF8, ResinComponent::i,
            ResinComponent::new);

    /**
     * Components are immutable, so each setter returns a copy with one field changed.
     */
    public ResinComponent setQ(String q) {
        return new ResinComponent(q, this.i);
    }

    public ResinComponent setI(String i) {
        return new ResinComponent(this.q, i);
    }
}
