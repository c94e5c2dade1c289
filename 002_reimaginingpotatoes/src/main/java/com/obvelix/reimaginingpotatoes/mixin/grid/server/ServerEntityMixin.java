/*
 * When a server player begins tracking an entity that is a GridCarrier, sends only that player a
 * FloataterPacket describing the carried grid. The injection runs at the tail of addPairing, after
 * that method's own work.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.server;

import com.obvelix.reimaginingpotatoes.common.block.floatater.GridCarrier;
import com.obvelix.reimaginingpotatoes.common.network.FloataterPacket;
import com.obvelix.reimaginingpotatoes.common.network.NetworkHandler;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerEntity.class)
public class ServerEntityMixin {

    @Shadow @Final private Entity f_8510_;

    @Inject(method = "addPairing", at = @At("TAIL"))
    public void reimaginingpotatoes$addPairing(ServerPlayer pServerPlayer, CallbackInfo ci) {
        // Any other entity passes through with no extra packet.
        if (f_8510_ instanceof GridCarrier grid) {
            Direction direction = grid.getMovementDirection();

            // Every packet value is read from the carrier and its grid at pairing time, together
            // with the direction captured above.
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> pServerPlayer),
                    new FloataterPacket(grid.m_19879_(), grid.grid.id(), grid.m_20185_(), grid.m_20186_(), grid.m_20189_(),
                            grid.grid.getBlocks(), grid.grid.getBiome(), direction));
        }
    }
}
