/*
 * Makes ClientLevel act as a ClientGridsContainer and ticks grid carriers itself.
 * EntityCallbacksMixin cancels onTickingStart for carriers. That makes the injection into
 * tickEntities, placed right after the profiler push, the place where they are ticked instead, by
 * walking the shared grids map.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.client;

import com.obvelix.reimaginingpotatoes.client.grid.ClientSubGrid;
import com.obvelix.reimaginingpotatoes.common.block.floatater.GridCarrier;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;
import com.obvelix.reimaginingpotatoes.grid.ClientGridsContainer;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public class ClientLevelMixin implements ClientGridsContainer {

    /**
     * Both overrides read the same static map the interface defaults use, so their results match
     * the defaults.
     */
    @Override
    public Iterable<ClientSubGrid> getGrids() {
        return grids.values();
    }

    @Nullable
    @Override
    public SubGrid getGrid(UUID uuid) {
        return grids.get(uuid);
    }

    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/util/profiling/ProfilerFiller;push(Ljava/lang/String;)V", shift = At.Shift.AFTER), method = "tickEntities", cancellable = true)
    public void reimaginingpotatoes$tickEntities(CallbackInfo ci) {
        // Mixin merges this class into ClientLevel at runtime, so the double cast through Object
        // yields the real level.
        ClientLevel level = (ClientLevel) (Object) this;

        // Grid carriers skip normal entity ticking, so they are ticked here
        for (ClientSubGrid grid : List.copyOf(grids.values())) {
            GridCarrier carrier = grid.carrier();

            if (!carrier.m_213877_() && !carrier.m_20159_()) {
                level.m_46653_(level::m_104639_, carrier);
            }
        }
    }
}
