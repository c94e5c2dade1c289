package com.obvelix.reimaginingpotatoes.common.entity.projectile;

import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * The hook of the lashing potato. It is thrown from the player's eyes along the look direction,
 * flies straight until it enters a block and sticks there. The line length is the distance from
 * the thrower's eyes to the hook at that moment; PlayerMixin pulls the player back toward the hook
 * once they are farther away than that.
 */
public class LashingPotatoHookEntity extends Projectile {
    /**
     * Blocks flown per tick.
     */
    private static final double SPEED = 1.5;
    /**
     * A hook farther than this from its thrower is removed.
     */
    private static final double MAX_RANGE = 32.0;
    /**
     * The flight is checked for blocks every sixteenth of a block.
     */
    private static final double STEP = 1.0 / 16.0;

    private boolean inBlock;
    private float length;

    public LashingPotatoHookEntity(EntityType<? extends LashingPotatoHookEntity> entityType, Level level) {
        super(entityType, level);
    }

    public LashingPotatoHookEntity(Player player, Level level) {
        this(EntityRegistry.LASHING_POTATO_HOOK, level);
        this.setOwner(player);
        this.setPos(player.getEyePosition());
        this.setDeltaMovement(player.getLookAngle().scale(SPEED));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * The client's copy, made from the hook's spawn packet, is the hook its thrower holds there.
     */
    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        if (this.getOwner() instanceof PlayerWithPotatoData data) {
            data.setPotatoHook(this);
        }
    }

    /**
     * True once the hook has entered a block.
     */
    public boolean inBlock() {
        return inBlock;
    }

    /**
     * The line length fixed when the hook stuck; 0 while it flies.
     */
    public float length() {
        return length;
    }

    @Override
    public void tick() {
        super.tick();
        Entity owner = this.getOwner();
        // A hook whose thrower is gone, dead, elsewhere or out of range is removed.
        if (owner == null || !owner.isAlive() || owner.level() != this.level() || owner.distanceTo(this) > MAX_RANGE) {
            this.discard();
            return;
        }
        if (inBlock) {
            return;
        }
        Vec3 start = this.position();
        Vec3 motion = this.getDeltaMovement();
        double distance = motion.length();
        for (double travelled = STEP; travelled < distance + STEP; travelled += STEP) {
            Vec3 point = start.add(motion.scale(Math.min(travelled, distance) / distance));
            if (!this.level().getBlockState(BlockPos.containing(point)).is(Blocks.AIR)) {
                this.setPos(point);
                this.setDeltaMovement(Vec3.ZERO);
                inBlock = true;
                length = (float) owner.getEyePosition().distanceTo(point);
                return;
            }
        }
        this.setPos(start.add(motion));
    }

    /**
     * A removed hook is no longer the one its thrower holds.
     */
    @Override
    public void remove(RemovalReason reason) {
        if (this.getOwner() instanceof PlayerWithPotatoData data && data.getPotatoHook() == this) {
            data.setPotatoHook(null);
        }
        super.remove(reason);
    }
}
