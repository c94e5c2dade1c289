/*
 * Gives every player a slot for one lashing potato hook, reachable through PlayerWithPotatoData,
 * and changes two player behaviours. On each movement tick, a hook stuck in a block resets fall
 * distance. Where the player is simulated, it also pulls the player toward the hook once the rope
 * is stretched past the hook's length. Melee damage gains a flat bonus when the main hand holds a
 * potato peeler and the target's type is on one of two fixed lists.
 */
package com.obvelix.reimaginingpotatoes.mixin;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin implements PlayerWithPotatoData {
    /**
     * Stays null until setPotatoHook is called; while it is null, the movement tick adds no pull.
     */
    private LashingPotatoHookEntity potatoHook;

    @Override
    public LashingPotatoHookEntity getPotatoHook() {
        return potatoHook;
    }

    @Override
    public void setPotatoHook(LashingPotatoHookEntity value) {
        this.potatoHook = value;
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    public void reimaginingpotatoes$tickMovement(CallbackInfo ci) {
        Player player = (Player)(Object)this;
        if (potatoHook != null && potatoHook.inBlock()) {
            player.resetFallDistance();

            // Velocity is added only where isControlledByLocalInstance holds, while the
            // fall-distance reset above happens on every side.
            if (player.isControlledByLocalInstance()) {
                Vec3 hookOffset = potatoHook.position().subtract(player.getEyePosition());
                float length = potatoHook.length();
                double distance = hookOffset.length();

                if (distance > length) {
                    // The pull grows with the stretch. With distance 10 and length 5, the factor
                    // is 0.2, so the unit vector toward the hook is scaled by 0.2 sideways and
                    // 0.22 vertically, and this is added every tick the rope stays stretched.
                    double factor = (distance / length) * 0.1d;

                    player.addDeltaMovement(hookOffset.scale(1 / distance).multiply(factor, factor * 1.1d, factor));
                }
            }
        }
    }

    /**
     * Rewrites the first float local named f in attack right after it is stored. The target
     * argument is captured from attack's own parameters.
     */
    @ModifyVariable(method = "Lnet/minecraft/world/entity/player/Player;attack(Lnet/minecraft/world/entity/Entity;)V", at = @At(value = "STORE"), name = "f", ordinal = 0)
    public float reimaginingpotatoes$attack(float damage, Entity target) {
        Player player = (Player)(Object)this;
        if (player.getMainHandItem().getItem() instanceof PotatoPeelerItem item) damage += getPotatoDamageBoost(target);
        return damage;
    }

    @Unique
    private static float getPotatoDamageBoost(Entity entity) {
        // A listed type gets a flat 5; any other target's damage is left as it was.
        return isPotatoVanilla(entity) || isNaturePotato(entity) ? 5.0f : 0.0f;
    }

    @Unique
    private static boolean isNaturePotato(Entity entity) {
        EntityType<?> type = entity.getType();
        return type.equals(EntityRegistry.TOXIFIN) || type.equals(EntityRegistry.BATATO) || type.equals(EntityRegistry.MEGA_SPUD) || type.equals(EntityRegistry.PLAGUEWHALE) || type.equals(EntityRegistry.POISONOUS_POTATO_ZOMBIE);
    }

    @Unique
    private static boolean isPotatoVanilla(Entity entity) {
        EntityType<?> type = entity.getType();
        return type.equals(EntityType.CREEPER) || type.equals(EntityType.COW) || type.equals(EntityType.ENDERMAN) || type.equals(EntityType.CHICKEN) || type.equals(EntityType.BEE)
                || type.equals(EntityType.PIG) || type.equals(EntityType.SHEEP) || type.equals(EntityType.SKELETON) || type.equals(EntityType.SPIDER) || type.equals(EntityType.GIANT)
                || type.equals(EntityType.HUSK) || type.equals(EntityType.VILLAGER);
    }
}
