/*
 * Keeps one LashingPotatoHookEntity reference per player behind the PlayerWithPotatoData
 * interface. At the start of each aiStep call, while that hook reports inBlock(), the player is
 * pulled toward it once the distance passes the hook's length(). It also raises the float local f
 * in attack by 5 when method_6047().method_7909() is a PotatoPeelerItem and the target's type is
 * one of seventeen listed types. The reference changes only through setPotatoHook, and nothing in
 * this file clears it.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin implements PlayerWithPotatoData {

    /**
     * Null until setPotatoHook is called, and while it is null the aiStep injection does nothing.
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
        class_1657 player = ((class_1657) (Object) this);
        // Both tests are needed. A null hook, or one not in a block, skips both the method_38785
        // call and the pull.
        if (potatoHook != null && potatoHook.inBlock()) {
            player.method_38785();
            // When method_5787() is false, method_38785 has still run but no pull is applied.
            if (player.method_5787()) {
                // pull the player towards the stuck hook once the line is stretched
                class_243 toHook = this.potatoHook.method_19538().method_1020(player.method_33571());
                float hookLength = this.potatoHook.length();
                double distance = toHook.method_1033();
                // The pull starts only once the distance exceeds length(), and it grows with the
                // stretch. With distance = 6 and hookLength = 4, pull = 0.15. The offset is scaled
                // by 1 / distance, so each axis is multiplied by 0.15, and the vertical axis by
                // 0.165.
                if (distance > hookLength) {
                    double pull = (distance / hookLength) * 0.1;
                    // Recomputed from the current positions on every aiStep call, so the pull
                    // follows the player as they move.
                    player.method_45319(toHook.method_1021(1 / distance).method_18805(pull, pull * 1.1, pull));
                }
            }
        }
    }

    /**
     * Mixin rewrites the first float local named f each time a value is stored to it in
     * attack(Entity), so the boost lands on top of whatever that store computed. The extra entity
     * parameter receives attack's own argument.
     */
    @ModifyVariable(method = "Lnet/minecraft/world/entity/player/Player;attack(Lnet/minecraft/world/entity/Entity;)V", at = @At(value = "STORE"), ordinal = 0, name = "f")
    public float attack(float f, class_1297 entity) {
        class_1657 player = ((class_1657) (Object) this);
        if (player.method_6047().method_7909() instanceof PotatoPeelerItem potatoPeelerItem) {
            f += getPotatoDamageBoost(entity);
        }
        return f;
    }

    @Unique
    private static float getPotatoDamageBoost(class_1297 entity) {

        // A flat 5 when either list matches and 0 otherwise. With f = 7 and a listed target type,
        // attack continues with 12.
        return isPotatoVanilla(entity) || isNaturePotato(entity) ? 5 : 0;
    }

    @Unique
    private static boolean isNaturePotato(class_1297 entity) {
        class_1299<?> type = entity.method_5864();
        // Exact type equality against five registry entries, so any type not named here gets no
        // boost.
        return type.equals(EntityRegistry.TOXIFIN)
                || type.equals(EntityRegistry.BATATO)
                || type.equals(EntityRegistry.MEGA_SPUD)
                || type.equals(EntityRegistry.PLAGUEWHALE)
                || type.equals(EntityRegistry.POISONOUS_POTATO_ZOMBIE);
    }

    @Unique
    private static boolean isPotatoVanilla(class_1297 entity) {
        class_1299<?> type = entity.method_5864();
        // Twelve class_1299 fields are compared, and class_1299.field_6095 is the same type that
        // MobMixin checks.
        return type.equals(class_1299.field_6046)
                || type.equals(class_1299.field_6085)
                || type.equals(class_1299.field_6091)
                || type.equals(class_1299.field_6132)
                || type.equals(class_1299.field_20346)
                || type.equals(class_1299.field_6093)
                || type.equals(class_1299.field_6115)
                || type.equals(class_1299.field_6137)
                || type.equals(class_1299.field_6079)
                || type.equals(class_1299.field_6095)
                || type.equals(class_1299.field_6071)
                || type.equals(class_1299.field_6077);
    }

}
