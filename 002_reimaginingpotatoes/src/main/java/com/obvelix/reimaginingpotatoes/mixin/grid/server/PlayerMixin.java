/*
 * Makes Player's ground checks for edge back-off also treat sub grid blocks as support.
 * noGridCollision is true only when a box is free in the level and in every grid from the level's
 * container. Each grid is tested with the box shifted by the negative min corner of that grid's
 * next bounding box. isAboveGround uses it to override the result only when something is found
 * below, while maybeBackOffFromEdge replaces the original method outright.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.server;

import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;
import com.obvelix.reimaginingpotatoes.grid.ClientGridsContainer;
import com.obvelix.reimaginingpotatoes.grid.ServerGridsContainer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin {

    @Shadow
    protected abstract boolean m_36386_();

    @Inject(method = "isAboveGround", at = @At("HEAD"), cancellable = true)
    private void isAboveGround(CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        // The player's box is moved by f_19789_ minus m_274421_ on y. If that box hits the level
        // or a grid, the result is m_20096_ or f_19789_ below m_274421_; otherwise the original
        // method runs.
        AABB ground = player.m_20191_().m_82386_(0.0, player.f_19789_ - player.m_274421_(), 0.0);
        if (!noGridCollision(player, ground))
            cir.setReturnValue(player.m_20096_() || player.f_19789_ < player.m_274421_());
    }

    @Inject(method = "maybeBackOffFromEdge", at = @At("HEAD"), cancellable = true)
    protected void maybeBackOffFromEdge(Vec3 pVec, MoverType pMover, CallbackInfoReturnable<Vec3> cir) {
        Player player = (Player) (Object) this;
        double d0 = pVec.f_82479_;
        double d1 = pVec.f_82481_;
        if (pVec.f_82480_ <= 0.0D && (pMover == MoverType.SELF || pMover == MoverType.PLAYER) && player.m_6144_() && this.m_36386_()) {
            // While the box, moved by d0 and lowered by m_274421_, finds nothing in the level or
            // any grid, d0 moves 0.05 toward zero. Values in [-0.05, 0.05) snap to zero. Example:
            // 0.12 becomes 0.07, then 0.02, then 0, unless support is found first.
            while (d0 != 0.0D && noGridCollision(player, player.m_20191_().m_82386_(d0, -player.m_274421_(), 0.0))) {
                if (d0 < 0.05D && d0 >= -0.05D) {
                    d0 = 0.0D;
                } else if (d0 > 0.0D) {
                    d0 -= 0.05D;
                } else {
                    d0 += 0.05D;
                }
            }

            while (d1 != 0.0D && noGridCollision(player, player.m_20191_().m_82386_(0.0D, -player.m_274421_(), d1))) {
                if (d1 < 0.05D && d1 >= -0.05D) {
                    d1 = 0.0D;
                } else if (d1 > 0.0D) {
                    d1 -= 0.05D;
                } else {
                    d1 += 0.05D;
                }
            }

            // Both axes shrink together until either reaches zero or the diagonal offset finds
            // support. This catches corners where each axis alone had support.
            while (d0 != 0.0D && d1 != 0.0D && noGridCollision(player, player.m_20191_().m_82386_(d0, -player.m_274421_(), d1))) {
                if (d0 < 0.05D && d0 >= -0.05D) {
                    d0 = 0.0D;
                } else if (d0 > 0.0D) {
                    d0 -= 0.05D;
                } else {
                    d0 += 0.05D;
                }

                if (d1 < 0.05D && d1 >= -0.05D) {
                    d1 = 0.0D;
                } else if (d1 > 0.0D) {
                    d1 -= 0.05D;
                } else {
                    d1 += 0.05D;
                }
            }

            pVec = new Vec3(d0, pVec.f_82480_, d1);
        }


        cir.setReturnValue(pVec);
    }

    @Unique
    public boolean noGridCollision(@Nullable Entity entity, AABB box) {
        Player player = (Player) (Object) this;
        Level level = player.m_9236_();
        if (!level.m_45756_(entity, box))
            return false;
        Iterable<SubGrid> grids = level.f_46443_ ? ((ClientGridsContainer) level).getGrids() : ((ServerGridsContainer) level).getGrids();
        for (SubGrid grid : grids) {
            AABB relAABB = grid.getNextBoundingBox();
            if (!grid.m_45756_(entity, box.m_82386_(-relAABB.f_82288_, -relAABB.f_82289_, -relAABB.f_82290_)))
                return false;
        }
        return true;
    }
}
