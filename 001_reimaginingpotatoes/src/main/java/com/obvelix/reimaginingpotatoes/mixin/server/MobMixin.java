/*
 * Gives giants zombie-style behaviour through injections into Mob. Goal registration adds melee,
 * wandering, looking and targeting goals, and a hit landed by a burning, empty-handed giant can
 * set its target alight.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.entity.ai.PotatoZombieAttackGoal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Giant;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public class MobMixin {
    @Shadow @Final protected GoalSelector goalSelector;
    @Shadow @Final protected GoalSelector targetSelector;

    /**
     * Runs before vanilla goal registration and adds the giant's goals to the shared goalSelector
     * and targetSelector. Other mobs are untouched, and the call is never cancelled.
     */
    @Inject(method = "registerGoals", at = @At("HEAD"), cancellable = true)
    protected void registerGoals(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        if(mob.getType().equals(EntityType.GIANT) && mob instanceof Giant giant) {

            // The melee goal and the player targeting goal share priority 2, each in its own selector.
            this.goalSelector.addGoal(2, new PotatoZombieAttackGoal(giant, 1.0, false));
            this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(giant, 1.0));
            // Retaliates against whatever hurt the giant; the class passed to setAlertOthers is
            // excluded from the alert.
            this.targetSelector.addGoal(1, new HurtByTargetGoal(giant).setAlertOthers(ZombifiedPiglin.class));
            this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(giant, Player.class, true));
            // Villagers are targeted without needing line of sight, unlike players and iron
            // golems.
            this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(giant, AbstractVillager.class, false));
            this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(giant, IronGolem.class, true));
            // The lowest-priority target is baby turtles on land, checked on a random interval of
            // 10 and requiring sight but not a reachable path.
            this.targetSelector.addGoal(5, new NearestAttackableTargetGoal(giant, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
            this.goalSelector.addGoal(8, new LookAtPlayerGoal(giant, Player.class, 8.0F));
            this.goalSelector.addGoal(8, new RandomLookAroundGoal(giant));
        }
    }
        /**
         * Runs after vanilla, and acts only when the hit landed. A burning, empty-handed giant
         * has a difficulty × 0.3 chance to ignite the target for twice the truncated difficulty in
         * seconds, so difficulty 2.5 gives a 75% chance and 4 seconds.
         */
        @Inject(method = "doHurtTarget", at = @At(value = "TAIL"), cancellable = true)
    public void doHurtTarget(Entity entity, CallbackInfoReturnable<Boolean> cir){
        Mob mob = (Mob) (Object) this;
        if(mob.getType().equals(EntityType.GIANT) && mob instanceof Giant giant) {
            // The effective regional difficulty at the giant's position sets both the ignite
            // chance and the burn length below.
            float difficulty = giant.level().getCurrentDifficultyAt(giant.blockPosition()).getEffectiveDifficulty();

            if (cir.getReturnValue() && giant.getMainHandItem().isEmpty() && giant.isOnFire() && giant.random.nextFloat() < difficulty * 0.3F) {
                // Below difficulty 1 this gives 0 seconds; a longer burn is kept.
                entity.igniteForSeconds(2 * (int) difficulty);
            }
        }
    }


}
