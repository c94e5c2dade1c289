// Stands in for Minecraft's Mob: a living entity with goals, built when it is made on the server.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	protected final GoalSelector targetSelector = new GoalSelector();

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.isClientSide()) {
			registerGoals();
		}
	}

	protected void registerGoals() {
	}

	/** A player's use of this mob (after any leash or spawn egg); most mobs do nothing. */
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Hits the target with the mob's attack damage. */
	public boolean doHurtTarget(Entity target) {
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		return target.hurt(damageSources().mobAttack(this), damage);
	}

	public GoalSelector getGoalSelector() {
		return goalSelector;
	}

	public GoalSelector getTargetSelector() {
		return targetSelector;
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	/** A mob spawns from a spawner anywhere, otherwise only on a block to stand on. */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		return spawnType == MobSpawnType.SPAWNER || !level.getBlockState(pos.below()).is(Blocks.AIR);
	}
}
