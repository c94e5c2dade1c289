/*
 * Counts "potato" in each chat packet handled by class_3244 and passes the count to method_7339
 * with SAID_POTATO. It then calls the SAID_POTATO criterion's method_9141 when the player's read
 * SAID_POTATO value is 99 or more.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;

import net.minecraft.class_2797;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3446;
import net.minecraft.class_3468;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerGamePacketListenerImplMixin {
    @Shadow public class_3222 field_14140;


    @Inject(method = "handleChat", at = @At("HEAD"), cancellable = false)
    public void handleChat(class_2797 packet, CallbackInfo ci) {

        class_3244 impl = (class_3244) (Object) this;

        MinecraftServer server = impl.field_45012;
        // The work is handed to server.execute instead of running inline in handleChat.
        server.execute(() -> {
            // countMatches is case-sensitive and counts non-overlapping matches, so "potato
            // potatoes" gives 2 and "Potato" gives 0.
            int i = StringUtils.countMatches(packet.comp_945(), "potato");

            if (i > 0) {
                impl.field_14140.method_7339(StatsRegistry.SAID_POTATO, i);
                // This is checked after every matching message, so once the value is 99 or more,
                // each later message containing "potato" calls method_9141 again.
                if (this.field_14140.method_14248().method_15025(class_3468.field_15419.method_14955(StatsRegistry.SAID_POTATO, class_3446.field_16975)) >= 99) {
                    CriteriaTriggersRegistry.SAID_POTATO.method_9141(this.field_14140);
                }
            }
        });
    }
}
