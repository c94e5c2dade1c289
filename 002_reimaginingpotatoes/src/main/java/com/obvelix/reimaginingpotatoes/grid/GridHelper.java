/*
 * Holds CollideResult, a record pairing a movement vector with the sub-grid it collided against,
 * or null when there is none.
 */
package com.obvelix.reimaginingpotatoes.grid;

import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;

import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class GridHelper {

    public record CollideResult(Vec3 movement, @Nullable SubGrid subGrid) {
        public CollideResult add(Vec3 offset) {
            return new CollideResult(movement.m_82549_(offset), subGrid);
        }

        public Vec3 gridMovement() {
            // A null subGrid falls back to the constant Vec3.f_82478_, so callers never receive
            // null here.
            return subGrid != null ? subGrid.getLastMovement() : Vec3.f_82478_;
        }

        public Vec3 movementRelativeTo(Vec3 origin) {
            return movement.m_82546_(origin);
        }
    }
}
