/*
 * Lets an entity ride and collide with the sub grids held by its level by hooking Entity's tick,
 * save, load, block-below lookup and move. At the start of each move, the attached grid's last
 * movement is added to the requested motion. collideResult then clips that motion against the
 * world's shapes and against each grid, and records the last grid that changed it. When a grid was
 * hit or the attachment countdown is still running, the injected move does the whole position
 * update itself and cancels the original. attachedGrid and attachedGridTimeout are shared: move
 * sets them to the hit grid and 30, and baseTick counts them down and clears them. Saving writes
 * the grid id, and load queues that id in reloadAttachedGrid with a 40-call lookup window that
 * baseTick resolves through the level's grid container.
 */
package com.obvelix.reimaginingpotatoes.mixin.grid.server;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGrid;
import com.obvelix.reimaginingpotatoes.grid.ClientGridsContainer;
import com.obvelix.reimaginingpotatoes.grid.GridHelper;
import com.obvelix.reimaginingpotatoes.grid.ServerGridsContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {

    // Shadow
    @Shadow
    private Level f_19853_;

    @Shadow
    private float f_19829_;

    @Shadow
    protected Vec3 f_19865_;

    @Shadow
    private Vec3 f_19825_;

    @Shadow
    private int f_19831_;

    @Shadow
    public boolean f_146810_;

    @Shadow
    public boolean f_146808_;

    @Shadow
    public float f_19787_;

    @Shadow
    public float f_146794_;

    @Shadow
    public float f_19788_;

    @Shadow
    public abstract Level m_9236_();

    @Shadow
    private static Vec3 m_198900_(Vec3 movement, AABB collisionBox, List<VoxelShape> potentialHits) {
        return null;
    }

    @Shadow
    protected abstract Entity.MovementEmission m_142319_();

    @Shadow
    protected abstract boolean m_285776_(BlockState state);

    @Shadow
    protected abstract boolean m_286065_(BlockPos pos, BlockState state, boolean playSound, boolean broadcastEvent, Vec3 movement);

    @Shadow
    protected abstract float m_6059_();

    @Shadow
    protected abstract void m_280447_();

    @Shadow
    protected abstract void m_146874_();

    @Shadow
    protected abstract void m_146872_();

    @Shadow
    protected abstract float m_6041_();

    @Shadow
    protected abstract void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos);

    @Shadow
    protected abstract boolean m_196406_(Vec3 movement);

    @Shadow
    protected abstract Vec3 m_20133_(Vec3 movement);

    @Shadow
    protected abstract int m_6101_();

    @Shadow
    protected abstract void m_146873_();

    @Shadow
    public abstract AABB m_20191_();

    @Shadow
    public abstract double m_20185_();

    @Shadow
    public abstract double m_20186_();

    @Shadow
    public abstract double m_20189_();

    @Shadow
    protected abstract Vec3 m_5763_(Vec3 movement, MoverType type);

    @Shadow
    public abstract Vec3 m_20184_();

    @Shadow
    public abstract void m_20256_(Vec3 velocity);

    @Shadow
    public abstract void m_7311_(int ticks);

    @Shadow
    public abstract boolean m_20071_();

    @Shadow
    public abstract boolean m_6060_();

    @Shadow
    public abstract boolean m_20069_();

    @Shadow
    public abstract boolean m_20159_();

    @Shadow
    public abstract BlockPos m_20097_();

    @Shadow
    public abstract void m_289603_(boolean onGround, Vec3 movement);

    @Shadow
    public abstract void m_146850_(GameEvent gameEvent);

    // Unique fields
    @Unique
    protected SubGrid attachedGrid;
    /**
     * Drops by one on each baseTick call while it is positive. A nonzero value alone sends move
     * down its custom path. This holds even after baseTick has cleared attachedGrid because of the
     * carrier check, and in that case the grid motion is taken as zero.
     */
    @Unique
    protected int attachedGridTimeout;

    /**
     * Returns true as written, so move adds the attached grid's last movement whenever
     * attachedGrid is set.
     */
    @Unique
    protected boolean shouldMoveWithSubGrid() {
        return true;
    }

    /**
     * Only when attached does this replace the original lookup and cancel it. It takes f_19825_
     * relative to the carrier's position, lowers it by the small y offset, turns it into a
     * BlockPos and reads the block state from the grid instead of the level. With no attached
     * grid, the original method runs.
     */
    @Inject(method = "getBlockStateOnLegacy", at = @At("HEAD"), cancellable = true)
    protected void getBlockStateOnLegacy(CallbackInfoReturnable<BlockState> cir) {
        if (this.attachedGrid != null) {
            Vec3 relativePos = this.f_19825_.m_82546_(attachedGrid.carrier().m_20182_());
            BlockPos blockPos = BlockPos.m_274446_(relativePos.m_82520_(0.0, -0.20000000298023224, 0.0));
            cir.setReturnValue(this.attachedGrid.m_8055_(blockPos));
        }
    }

    /**
     * Grid id read from saved data and waiting to be resolved. baseTick clears it once the grid is
     * found, when its countdown ends, or when the entity has attached to some grid in the
     * meantime.
     */
    @Unique
    @Nullable
    public UUID reloadAttachedGrid;
    /**
     * Number of lookups baseTick still makes for reloadAttachedGrid; load sets it to 40.
     */
    @Unique
    public int reloadAttachedGridTimeout;

    @Inject(method = "baseTick", at = @At("HEAD"), cancellable = true)
    public void reimaginingpotatoes$baseTick(CallbackInfo ci) {
        // The carrier check only runs while the countdown is positive. A grid restored from saved
        // data starts its countdown once its lookup below succeeds.
        if (attachedGridTimeout > 0) {
            attachedGridTimeout--;
            if (attachedGridTimeout == 0)
                attachedGrid = null;
            else if (attachedGrid != null && attachedGrid.carrier().m_213877_()) {
                attachedGrid = null;
            }
        }

        if (reloadAttachedGrid != null && reloadAttachedGridTimeout > 0) {
            // The container is chosen by the level's f_46443_ flag, and the level object itself is
            // cast to it. This means the level must implement the matching container type, or the
            // cast throws.
            SubGrid grid = f_19853_.f_46443_ ? ((ClientGridsContainer) f_19853_).getGrid(reloadAttachedGrid) : ((ServerGridsContainer) f_19853_).getGrid(reloadAttachedGrid);
            if (grid != null) {
                attachedGrid = grid;
                // Same countdown that move starts on a fresh grid hit, so a restored attachment
                // gets the same grace period as a new contact.
                attachedGridTimeout = 30;
                reloadAttachedGrid = null;
                reloadAttachedGridTimeout = 0;
            } else {
                // Example: load sets 40. If the grid never appears, the id is dropped after the
                // 40th failed call. It is also dropped sooner if move has meanwhile attached the
                // entity to a grid.
                reloadAttachedGridTimeout--;
                if (reloadAttachedGridTimeout == 0 || attachedGrid != null)
                    reloadAttachedGrid = null;
            }
        }
    }

    @Inject(method = "load", at = @At("TAIL"))
    public void load(CompoundTag compoundTag, CallbackInfo ci) {

        // Runs at TAIL, after Entity's own load. The id is only queued here, because the grid may
        // not be in the level's container yet; baseTick does the lookup.
        if (compoundTag.m_128403_("attached_to_grid")) {
            this.reloadAttachedGrid = compoundTag.m_128342_("attached_to_grid");
            this.reloadAttachedGridTimeout = 40;
        }
    }

    @Inject(method = "saveWithoutId", at = @At("TAIL"))
    public void saveWithoutId(CompoundTag compoundTag, CallbackInfoReturnable<CompoundTag> cir) {
        // Only the grid id is saved. The countdown is not saved; a reloaded entity restarts it when
        // its grid is found.
        if (this.attachedGrid != null) {
            compoundTag.m_128362_("attached_to_grid", this.attachedGrid.id());
        }
    }

    /**
     * This is a HEAD injection. Reassigning pPos changes only this method's local copy, so
     * whenever this method returns without cancelling, the original move runs with its own
     * unmodified arguments.
     */
    @Inject(method = "move", at = @At("HEAD"), cancellable = true)
    public void move(MoverType pType, Vec3 pPos, CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;

        if (this.attachedGrid != null && shouldMoveWithSubGrid()) {
            pPos = pPos.m_82549_(this.attachedGrid.getLastMovement());
        }

        // Keeps the motion with the grid movement added but before the piston limit, speed
        // multiplier and m_5763_ are applied. Only the f_19794_ branch uses it, moving the entity
        // by this amount without collision.
        Vec3 originalPPos = pPos;
        if (pType == MoverType.PISTON) {
            pPos = this.m_20133_(pPos);
            if (pPos.equals(Vec3.f_82478_)) {
                return;
            }
        }

        boolean applySpeedMultiplier = this.f_19865_.m_82556_() > 1.0E-7D;
        if (applySpeedMultiplier) {
            pPos = pPos.m_82559_(this.f_19865_);
        }

        pPos = this.m_5763_(pPos, pType);
        // Collision runs after the piston, speed and m_5763_ adjustments, and the result carries
        // the grid that stopped the motion, if any.
        GridHelper.CollideResult collideResult = this.collideResult(pPos, entity);

        if (collideResult.subGrid() != null || this.attachedGridTimeout != 0) {  // Entity hit a sub grid or is still attached to one
            // From here on this method does the whole move. Each exit calls m_7238_ on the same
            // object opened with m_6180_("move") and then cancels, so the original body never runs
            // twice.
            entity.m_9236_().m_46473_().m_6180_("move");
            if (applySpeedMultiplier) {
                this.f_19865_ = Vec3.f_82478_;
                entity.m_20256_(Vec3.f_82478_);
            }

            if (entity.f_19794_) {
                entity.m_6034_(entity.m_20185_() + originalPPos.f_82479_, entity.m_20186_() + originalPPos.f_82480_, entity.m_20189_() + originalPPos.f_82481_);
                entity.m_9236_().m_46473_().m_7238_();
                ci.cancel();
                return;
            }

            // A fresh hit re-attaches the entity, possibly to a different grid, and restarts the
            // 30-call countdown. Without a hit, the existing attachment and countdown are left as
            // they are.
            if (collideResult.subGrid() != null) {
                this.attachedGrid = collideResult.subGrid();
                this.attachedGridTimeout = 30;
            }

            Vec3 lastMovement = this.attachedGrid != null ? this.attachedGrid.getLastMovement() : Vec3.f_82478_;
            Vec3 movement = collideResult.movement();
            // Movement relative to the grid feeds the walk distance and step sounds. Example:
            // movement (0.3, 0, 0) on a grid moving (0.3, 0, 0) gives zero, so standing on a
            // moving grid adds no distance.
            Vec3 relativeMovement = movement.m_82546_(lastMovement);
            double d1 = movement.m_82556_();
            if (d1 > 1.0E-7D) {
                // For a move with d1 of at least 1.0 while f_19789_ is nonzero, a ray is cast
                // along the move and m_183634_ is called if any block is hit. Afterwards the
                // position is set to the current coordinates plus movement.
                if (entity.f_19789_ != 0.0F && d1 >= 1.0) {
                    BlockHitResult blockhitresult = entity.m_9236_().m_45547_(new ClipContext(entity.m_20182_(), entity.m_20182_().m_82549_(movement), ClipContext.Block.FALLDAMAGE_RESETTING, ClipContext.Fluid.WATER, entity));
                    if (blockhitresult.m_6662_() != HitResult.Type.MISS) {
                        entity.m_183634_();
                    }
                }
                entity.m_6034_(entity.m_20185_() + movement.f_82479_, entity.m_20186_() + movement.f_82480_, entity.m_20189_() + movement.f_82481_);
            }

            entity.m_9236_().m_46473_().m_7238_();
            entity.m_9236_().m_46473_().m_6180_("rest");

            // pPos already includes the grid motion, so horizontal collision is judged on the
            // combined motion. x and z use the Mth.m_14082_ comparison, while y below uses exact
            // inequality.
            boolean xCol = !Mth.m_14082_(pPos.f_82479_, movement.f_82479_);
            boolean zCol = !Mth.m_14082_(pPos.f_82481_, movement.f_82481_);

            entity.f_19862_ = xCol || zCol;
            entity.f_19863_ = pPos.f_82480_ != movement.f_82480_;
            // Example: with the grid rising 0.1 and the entity's own y motion at -0.08, pPos.y is
            // 0.02. That is below 0.1, so a blocked y motion sets f_201939_. For an entity moving
            // up relative to the grid, it stays false.
            entity.f_201939_ = entity.f_19863_ && pPos.f_82480_ < lastMovement.f_82480_;

            // m_196406_ is only consulted when a horizontal collision happened; otherwise the flag
            // is cleared.
            entity.f_185931_ = entity.f_19862_ ? m_196406_(movement) : false;

            m_289603_(entity.f_201939_, movement);
            BlockPos blockPos = entity.m_216999_();
            BlockState blockstate = m_9236_().m_8055_(blockPos);
            m_7840_(movement.f_82480_, entity.m_20096_(), blockstate, blockPos);
            // Stops early if m_213877_ became true during the m_289603_ and m_7840_ callbacks,
            // skipping the velocity, block and step handling below.
            if (entity.m_213877_()) {
                entity.m_9236_().m_46473_().m_7238_();
                ci.cancel();
                return;
            }

            if (entity.f_19862_) {
                Vec3 vec32 = entity.m_20184_();
                // Only the velocity components of the blocked horizontal axes are zeroed, so
                // sliding along a wall keeps the free axis.
                entity.m_20334_(xCol ? 0.0D : vec32.f_82479_, vec32.f_82480_, zCol ? 0.0D : vec32.f_82481_);
            }

            Block block = blockstate.m_60734_();
            if (pPos.f_82480_ != movement.f_82480_) {
                block.m_5548_(entity.m_9236_(), entity);
            }

            if (entity.m_20096_()) {
                block.m_141947_(entity.m_9236_(), blockPos, blockstate, entity);
            }

            Entity.MovementEmission entity$movementemission;
            if ((entity$movementemission = this.m_142319_()).m_146944_() && !m_20159_()) {
                double d2 = relativeMovement.f_82479_;
                double d3 = relativeMovement.f_82480_;
                double d0 = relativeMovement.f_82481_;
                this.f_146794_ += (float) (relativeMovement.m_82553_() * 0.6D);
                BlockPos blockPos1 = this.m_20097_();
                BlockState blockState1 = m_9236_().m_8055_(blockPos1);
                // When m_285776_ rejects the block at m_20097_, the vertical part of the relative
                // movement is left out of f_19788_. Horizontal travel still counts in full.
                boolean flag1 = this.m_285776_(blockState1);
                if (!flag1) {
                    d3 = 0.0;
                }

                this.f_19787_ += (float) relativeMovement.m_165924_() * 0.6F;
                f_19788_ += (float) Math.sqrt(d2 * d2 + d3 * d3 + d0 * d0) * 0.6F;
                // The attachedGrid test lets the step branch run while attached, even when the
                // level block at blockPos1 passes m_60795_. blockState1 is read from the level,
                // not from the grid.
                if (f_19788_ > this.f_19829_ && (!blockState1.m_60795_() || this.attachedGrid != null)) {
                    boolean flag = blockPos1.equals(blockPos);
                    boolean flag2 = m_286065_(blockPos, blockstate, entity$movementemission.m_146946_(), flag, pPos);
                    if (!flag) {
                        flag2 |= m_286065_(blockPos1, blockState1, false, entity$movementemission.m_146945_(), pPos);
                    }

                    if (flag2) {
                        this.f_19829_ = this.m_6059_();
                    } else if (this.m_20069_()) {
                        this.f_19829_ = this.m_6059_();
                        if (entity$movementemission.m_146946_()) {
                            this.m_280447_();
                        }

                        if (entity$movementemission.m_146945_()) {
                            this.m_146850_(GameEvent.f_157786_);
                        }
                    }
                } else if (blockState1.m_60795_()) {
                    this.m_146874_();
                }
            }

            this.m_146872_();
            float f5 = this.m_6041_();
            this.m_20256_(m_20184_().m_82542_(f5, 1.0, f5));
            // The box grown by 1.0E-6 is checked against BlockTags.f_13076_ and Blocks.f_49991_.
            // Only when no block matches do the m_7311_ reset and the m_146873_ call run.
            if (m_9236_().m_46847_(m_20191_().m_82406_(1.0E-6D)).noneMatch((state) -> {
                return state.m_204336_(BlockTags.f_13076_) || state.m_60713_(Blocks.f_49991_);
            })) {
                if (this.f_19831_ <= 0) {
                    this.m_7311_(-this.m_6101_());
                }

                if (this.f_146810_ && (this.f_146808_ || this.m_20071_())) {
                    this.m_146873_();
                }
            }

            if (this.m_6060_() && (this.f_146808_ || this.m_20071_())) {
                this.m_7311_(-this.m_6101_());
            }

            m_9236_().m_46473_().m_7238_();
            ci.cancel();
        }
    }


    /**
     * Adds step-up to plain collision. If the entity has a positive m_274421_, is on ground or was
     * stopped while moving down, and is blocked on x or z, two step candidates are built relative
     * to the grid motion. The first is the full horizontal move raised to the grid's y plus
     * m_274421_. The second rises first and then moves horizontally from the raised box. The
     * candidate with the larger m_165925_ value wins if it beats the plain result. It is then
     * settled downward with a final collision, and the grid motion is added back.
     */
    @Unique
    private GridHelper.CollideResult collideResult(Vec3 vec3, Entity entity) {
        AABB aabb = entity.m_20191_();
        List<VoxelShape> voxelShapes = this.m_9236_().m_183134_(entity, aabb.m_82369_(vec3));
        GridHelper.CollideResult collideResult = collideBoundingBox(entity, vec3, aabb, entity.m_9236_(), voxelShapes);
        boolean xCol = vec3.f_82479_ != collideResult.movement().f_82479_;
        boolean yCol = vec3.f_82480_ != collideResult.movement().f_82480_;
        boolean zCol = vec3.f_82481_ != collideResult.movement().f_82481_;
        boolean flag = entity.m_20096_() || yCol && vec3.f_82480_ < 0.0F;
        if (entity.m_274421_() > 0.0F && flag && (xCol || zCol)) {
            Vec3 gridPos = collideResult.gridMovement();
            // Example: with m_274421_ at 0.6 and grid y motion 0.1, this candidate asks for a y
            // motion of 0.7.
            Vec3 stepResult = collideBoundingBox(entity, new Vec3(vec3.f_82479_, gridPos.f_82480_ + entity.m_274421_(), vec3.f_82481_), aabb, this.m_9236_(), voxelShapes)
                    .movementRelativeTo(gridPos);
            Vec3 resultV3 = collideBoundingBox(entity, gridPos.m_82520_(0.0, entity.m_274421_(), 0.0), aabb.m_82363_(vec3.f_82479_, 0.0, vec3.f_82481_), this.m_9236_(), voxelShapes)
                    .movementRelativeTo(gridPos);
            if (resultV3.f_82480_ < entity.m_274421_()) {
                Vec3 vec35 = collideBoundingBox(entity, new Vec3(vec3.f_82479_, 0.0, vec3.f_82481_), aabb.m_82383_(resultV3), entity.m_9236_(), voxelShapes).add(resultV3).movementRelativeTo(gridPos);
                if (vec35.m_165925_() > stepResult.m_165925_()) {
                    stepResult = vec35;
                }
            }

            if (stepResult.m_165925_() > collideResult.movementRelativeTo(gridPos).m_165925_()) {
                // The subGrid reported is the one from the first, unstepped collision, not from
                // the step attempts.
                return new GridHelper.CollideResult(collideBoundingBox(entity, gridPos.m_82520_(0.0, -stepResult.f_82480_ + vec3.f_82480_, 0.0), aabb.m_82383_(stepResult), entity.m_9236_(), voxelShapes).movementRelativeTo(gridPos).m_82549_(stepResult).m_82549_(gridPos), collideResult.subGrid());
            }
        }

        return collideResult;
    }

    /**
     * Each grid in the level's container clips the result left by the previous one, so the
     * reported subGrid is the last grid that changed the movement. The shape list is reused and
     * cleared between grids.
     */
    @Unique
    private static GridHelper.CollideResult collideBoundingBoxWithSubGrids(@Nullable Entity entity, GridHelper.CollideResult collideResult, AABB box, Level level) {
        List<VoxelShape> voxelShapes = new ArrayList<>();
        Iterable<SubGrid> grids = level.f_46443_ ? ((ClientGridsContainer) level).getGrids() : ((ServerGridsContainer) level).getGrids();
        for (SubGrid grid : grids) {
            collideResult = collideWithSubGrid(entity, collideResult, box, grid, voxelShapes);
            voxelShapes.clear();
        }
        return collideResult;
    }

    @Unique
    private static GridHelper.CollideResult collideBoundingBox(@Nullable Entity entity, Vec3 vec, AABB box, Level level, List<VoxelShape> voxelShapes) {
        // When m_82556_ is not positive, world collision is skipped and vec passes through
        // unchanged, but the grids are still tested.
        Vec3 vector3d = vec.m_82556_() > 0.0D ? collideBoundingBoxWithWorld(entity, vec, box, level, voxelShapes) : vec;
        return collideBoundingBoxWithSubGrids(entity, new GridHelper.CollideResult(vector3d, null), box, level);
    }

    /**
     * Builds a single shape list from the caller's shapes, the level's m_186434_ shapes for the
     * moved box, and the world border shape. The border shape is added only for a non-null entity
     * whose border check on the moved box returns true.
     */
    @Unique
    private static Vec3 collideBoundingBoxWithWorld(@Nullable Entity entity, Vec3 vec, AABB box, Level level, List<VoxelShape> voxelShapes) {
        ImmutableList.Builder<VoxelShape> builder = ImmutableList.builderWithExpectedSize(voxelShapes.size() + 1);
        if (!voxelShapes.isEmpty()) {
            builder.addAll(voxelShapes);
        }

        WorldBorder worldborder = level.m_6857_();
        boolean flag = entity != null && worldborder.m_187566_(entity, box.m_82369_(vec));
        if (flag) {
            builder.add(worldborder.m_61946_());
        }

        builder.addAll(level.m_186434_(entity, box.m_82369_(vec)));
        return m_198900_(vec, box, builder.build());
    }

    /**
     * Works in the grid's frame. The grid's last movement is taken off the motion, and the call
     * returns the input unchanged if the grid's known box misses the moved box. Otherwise both
     * boxes are shifted by the grid box's negative min corner, the motion is clipped against the
     * grid's shapes, and the grid motion is added back. Example: grid motion (0, 0.1, 0) and
     * motion (0, -0.08, 0) give (0, -0.18, 0). If that is clipped to zero, the result is (0, 0.1,
     * 0), so the entity rises with the grid.
     */
    @Unique
    private static GridHelper.CollideResult collideWithSubGrid(@Nullable Entity entity, GridHelper.CollideResult collideResult, AABB box, SubGrid subGrid, List<VoxelShape> voxelShapes) {
        Vec3 gridPosition = subGrid.getLastMovement();
        AABB sgAABB = subGrid.getKnownBoundingBox();
        Vec3 movement = collideResult.movement().m_82546_(gridPosition);
        AABB globalAABB = box.m_82369_(movement);
        if (!sgAABB.m_82381_(globalAABB)) {
            return collideResult;
        }
        AABB relAABB = box.m_82386_(-sgAABB.f_82288_, -sgAABB.f_82289_, -sgAABB.f_82290_);
        AABB relGlobalAABB = globalAABB.m_82386_(-sgAABB.f_82288_, -sgAABB.f_82289_, -sgAABB.f_82290_);

        Iterables.addAll(voxelShapes, subGrid.m_186434_(entity, relGlobalAABB));
        Vec3 vector3d = m_198900_(movement, relAABB, voxelShapes);
        // An unchanged movement keeps the incoming result, so an earlier grid's subGrid is not
        // overwritten by a grid that did not block anything.
        if (vector3d.equals(movement)) {
            return collideResult;
        }

        return new GridHelper.CollideResult(vector3d.m_82549_(gridPosition), subGrid);
    }
}
