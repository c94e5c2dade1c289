/*
 * Gives vanilla Giants an AI and a fire attack. When goals are registered, Giants get movement
 * goals and target goals for players, villagers, iron golems and baby turtles on land. After each
 * hit that lands, an empty-handed burning Giant may set its target on fire, with a chance and
 * duration that scale with local difficulty.
 */
package com.obvelix.reimaginingpotatoes.mixin;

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

    /**
     * Shadowed vanilla selectors; goals added here go straight into the mob's own AI.
     */
    @Shadow @Final protected GoalSelector goalSelector;
    @Shadow @Final protected GoalSelector targetSelector;

    /**
     * Runs at the head of registerGoals for every Mob, but only Giants are changed and the call is
     * never cancelled.
     */
    @Inject(method = "registerGoals", at = @At("HEAD"), cancellable = true)
    protected void reimaginingpotatoes$registerGoals(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        if (mob.getType().equals(EntityType.GIANT) && mob instanceof Giant giant){
            // Lower numbers mean higher priority, so attacking (2) wins over strolling (7) and
            // looking around (8).
            this.goalSelector.addGoal(2, new PotatoZombieAttackGoal<>(giant, 1.0, false));
            this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(giant, 1.0));
            // A Giant that is hurt targets its attacker and alerts nearby ZombifiedPiglins.
            this.targetSelector.addGoal(1, (new HurtByTargetGoal(giant, new Class[0])).setAlertOthers(new Class[]{ZombifiedPiglin.class}));
            this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(mob, Player.class, true));
            // Villagers are targeted without needing line of sight, unlike players and iron
            // golems.
            this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(mob, AbstractVillager.class, false));
            this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(mob, IronGolem.class, true));
            // Baby turtles are picked on land only, at the lowest target priority.
            this.targetSelector.addGoal(5, new NearestAttackableTargetGoal(mob, Turtle.class, 10, true, false, Turtle.BABY_ON_LAND_SELECTOR));
            this.goalSelector.addGoal(8, new LookAtPlayerGoal(mob, Player.class, 8.0F));
            this.goalSelector.addGoal(8, new RandomLookAroundGoal(mob));
        }
    }

    /**
     * Lets empty-handed burning giants set their target on fire after a vanilla attack that hit.
     */
    @Inject(method = "doHurtTarget", at = @At("TAIL"), cancellable = true)
    public void reimaginingpotatoes$doHurtTarget(Entity target, CallbackInfoReturnable<Boolean> cir){
        Mob mob = (Mob) (Object) this;
        if (mob.getType().equals(EntityType.GIANT) && mob instanceof Giant giant) {
            // Effective difficulty at the Giant's position sets both the chance and the burn time.
            float f = mob.level().getCurrentDifficultyAt(mob.blockPosition()).getEffectiveDifficulty();
            // The hit must have landed, the main hand must be empty and the Giant must be burning.
            // Example: f = 1.5 gives a 45% chance and a 2-second burn.
            if (cir.getReturnValue() && mob.getMainHandItem().isEmpty() && mob.isOnFire() && mob.random.nextFloat() < f * 0.3F) {
                // The duration is 2 * (int) difficulty seconds, so 2.5 gives 4 seconds.
                target.igniteForSeconds(2 * (int)f);
            }
        }
    }
}
