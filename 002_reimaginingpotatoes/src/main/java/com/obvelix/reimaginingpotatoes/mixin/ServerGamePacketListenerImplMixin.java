/*
 * Runs after the server has handled a chat packet and queues work on the server thread. That work
 * counts the occurrences of "potato" in the message, adds the count to the player's said-potato
 * statistic, and fires the matching advancement trigger once the running total reaches 99.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.network.protocol.game.ServerboundChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class ServerGamePacketListenerImplMixin {
    @Shadow public ServerPlayer player;

    @Inject(method = "handleChat", at = @At("TAIL"))
    public void handleChat(ServerboundChatPacket packet, CallbackInfo ci) {
        ServerGamePacketListenerImpl impl = (ServerGamePacketListenerImpl)(Object) this;
        // Vanilla has already applied the message's last-seen update, which is applied only once.
        MinecraftServer minecraftserver = impl.server;

        minecraftserver.execute(() -> {
            // countMatches is case-sensitive and counts non-overlapping hits: "potatopotato" gives
            // 2 and "Potato" gives 0.
            int i = StringUtils.countMatches(packet.message(), "potato");

            if (i > 0) {
                impl.player.awardStat(StatsRegistry.SAID_POTATO.get(), i);

                // The check comes after the award, so the message that crosses 99 fires the
                // trigger. Every later message containing the word fires it again.
                if (player.getStats().getValue(Stats.CUSTOM.get(StatsRegistry.SAID_POTATO.get(), StatFormatter.DEFAULT)) >= 99)
                    CriteriaTriggersRegistry.SAID_POTATO.get().trigger(player);
            }
        });
    }
}
