/*
 * Adds per-player hook storage, a grappling pull and a melee damage bonus to players. The hook
 * reference is set and read through the PlayerWithPotatoData interface, and the movement hook at
 * the start of each aiStep reads it to pull the player towards a hook lodged in a block. During
 * attack, the stored damage value is raised when the main hand holds a PotatoPeelerItem and the
 * target's type is on one of two fixed lists.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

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
     * Hook the player is tied to, or null when there is none; only the aiStep injection and the
     * interface accessors touch it.
     */
    private LashingPotatoHookEntity potatoHook;

    @Override
    public LashingPotatoHookEntity getPotatoHook() {
        return potatoHook;
    }

    @Override
    public void setPotatoHook(LashingPotatoHookEntity value) {
        potatoHook = value;
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    public void tickMovement(CallbackInfo ci) {
        Player player = (Player) (Object) this;

        // Both null and a hook still in flight mean no pull, and fall distance keeps building as
        // normal.
        if (potatoHook != null && potatoHook.inBlock()) {
            player.resetFallDistance();
            // Velocity is only changed on the side that controls this player, so the pull is not
            // applied twice.
            if (player.isControlledByLocalInstance()) {

                Vec3 toHook = potatoHook.position().subtract(player.getEyePosition());
                float hookLength = potatoHook.length();
                double distance = toHook.length();
                // Inside the line length the player moves freely; the hook only acts like a taut
                // rope.
                if (distance > hookLength) {
                    // Pull towards the hook, stronger the further past the line length the player is
                    double pull = (distance / hookLength) * 0.1;

                    // The direction is normalised before scaling, and the vertical part gets an
                    // extra 10%. For example, a 10-block line with the player 15 blocks away gives
                    // pull 0.15, so 0.15 is added horizontally and 0.165 vertically along the unit
                    // vector.
                    player.addDeltaMovement(toHook.scale(1 / distance).multiply(pull, pull * 1.1, pull));
                }
            }
        }
    }

    /**
     * Catches the first float local in attack at the moment it is stored and returns the
     * replacement value; the target argument of attack is passed in as the second parameter.
     */
    @ModifyVariable(method = "Lnet/minecraft/world/entity/player/Player;attack(Lnet/minecraft/world/entity/Entity;)V", at = @At("STORE"), ordinal = 0, name = "f")
    public float attack(float damage, Entity target) {
        Player player = (Player) (Object) this;
        if (player.getMainHandItem().getItem() instanceof PotatoPeelerItem) {
            damage += getPotatoDamageBoost(target);
        }
        return damage;
    }

    @Unique
    private static float getPotatoDamageBoost(Entity entity) {
        // A flat bonus, so 4 damage against a cow with the peeler becomes 9; any type not listed
        // adds nothing.
        if (isPotatoVanilla(entity) || isNaturePotato(entity)) {
            return 5.0F;
        }
        return 0.0F;
    }

    @Unique
    private static boolean isNaturePotato(Entity entity) {
        EntityType<?> type = entity.getType();
        // Matches the mod's own entity types by exact equality, so subtypes or other mods'
        // variants are not included.
        return type.equals(EntityRegistry.TOXIFIN)
                || type.equals(EntityRegistry.BATATO)
                || type.equals(EntityRegistry.MEGA_SPUD)
                || type.equals(EntityRegistry.PLAGUEWHALE)
                || type.equals(EntityRegistry.POISONOUS_POTATO_ZOMBIE);
    }

    @Unique
    private static boolean isPotatoVanilla(Entity entity) {
        EntityType<?> type = entity.getType();
        return type.equals(EntityType.CREEPER)
                || type.equals(EntityType.COW)
                || type.equals(EntityType.ENDERMAN)
                || type.equals(EntityType.CHICKEN)
                || type.equals(EntityType.BEE)
                || type.equals(EntityType.PIG)
                || type.equals(EntityType.SHEEP)
                || type.equals(EntityType.SKELETON)
                || type.equals(EntityType.SPIDER)
                || type.equals(EntityType.GIANT)
                || type.equals(EntityType.HUSK)
                || type.equals(EntityType.VILLAGER);
    }
}
