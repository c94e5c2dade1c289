/*
 * Hooks the client level's entity callbacks to keep grid carriers out of vanilla tick start and to
 * mirror their client sub-grids into the shared ClientGridsContainer map. A sub-grid is added when
 * its carrier starts being tracked, then closed and removed when tracking ends.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.client;

import com.obvelix.reimaginingpotatoes.client.grid.ClientSubGrid;
import com.obvelix.reimaginingpotatoes.common.block.floatater.GridCarrier;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;
import com.obvelix.reimaginingpotatoes.grid.ClientGridsContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.EntityCallbacks.class)
public class EntityCallbacksMixin {

    @Inject(at = @At("HEAD"), method = "onTickingStart(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
    public void reimaginingpotatoes$onTickingStart(Entity entity, CallbackInfo ci) {
        // Cancelling here skips vanilla's tick-start handling for carriers, leaving
        // ClientLevelMixin as the path that ticks them.
        if (entity instanceof GridCarrier) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "onTrackingStart(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
    public void reimaginingpotatoes$onTrackingStart(Entity entity, CallbackInfo ci) {
        // The level comes from the Minecraft singleton; while it is null there is no container to
        // register into, so the hook does nothing.
        ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;

        if (clientLevel == null) {
            return;
        }

        if (entity instanceof GridCarrier carrier) {
            SubGrid subGrid = carrier.grid();

            // Only ClientSubGrid instances are stored; a carrier holding any other SubGrid is left
            // out of the map.
            if (subGrid instanceof ClientSubGrid clientSubGrid) {
                // The cast holds because ClientLevelMixin makes ClientLevel implement
                // ClientGridsContainer.
                ClientGridsContainer gridsOwner = (ClientGridsContainer) clientLevel;

                gridsOwner.grids.put(carrier.m_20148_(), clientSubGrid);
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "onTrackingEnd(Lnet/minecraft/world/entity/Entity;)V", cancellable = true)
    public void reimaginingpotatoes$onTrackingEnd(Entity entity, CallbackInfo ci) {
        ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;

        if (clientLevel == null) {
            return;
        }

        if (entity instanceof GridCarrier carrier) {
            SubGrid subGrid = carrier.grid();

            if (subGrid instanceof ClientSubGrid clientSubGrid) {
                // The sub-grid is closed before removal, and the two-argument remove deletes the
                // entry only if that id still maps to this same instance.
                clientSubGrid.close();

                ClientGridsContainer gridsOwner = (ClientGridsContainer) clientLevel;
                gridsOwner.grids.remove(clientSubGrid.id(), clientSubGrid);
            }
        }
    }
}
