/*
 * Checks the living-entity changes: lubricated boots that lower ground friction, pota-toes that
 * turn a long fall into mashed potato piles, the sticky effect leaving footprints and climbing
 * walls, wasteland water poisoning, and a void fall in the potato dimension returning the player
 * near a respawn point. Each test instance builds its own server and two levels on it, one
 * overworld and one potato, so blocks, particles and biomes set in one test do not carry into
 * another. Helpers stand a player on dirt and call travel or checkFallDamage directly instead of
 * running whole ticks.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvelix.reimaginingpotatoes.common.block.MashedPotatoBlock;
import com.obvelix.reimaginingpotatoes.common.entity.Toxifin;
import com.obvelix.reimaginingpotatoes.init.BiomeRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.EffectRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.ParticleRegistry;

import java.util.Optional;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LivingEntityMixinTest {
	/**
	 * Created per test instance; both levels below are built on it.
	 */
	private MinecraftServer server = new MinecraftServer();
	private ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD);
	private ServerLevel potato = new ServerLevel(server, DimensionRegistry.POTATO_LEVEL_KEY);

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		Launcher.boot();
	}

	/** A player standing on dirt at the origin, sliding east at speed 1. */
	private ServerPlayer sliding(ItemStack boots) {
		// The dirt under the player supplies the 0.6 block friction the baseline expects.
		overworld.setBlockAndUpdate(new BlockPos(0, -1, 0), Blocks.DIRT.defaultBlockState());
		ServerPlayer player = new ServerPlayer(overworld);
		player.setItemSlot(EquipmentSlot.FEET, boots);
		player.setOnGround(true);
		player.setDeltaMovement(1.0, 0.0, 0.0);
		// A zero input leaves only friction and drag acting on the starting speed of 1.
		player.travel(Vec3.ZERO);
		return player;
	}

	@Test
	void lubricatedBootsSlideOnTheGround() {
		// Without lubrication, speed 1 keeps 0.6 friction times the 0.91 drag, i.e. 0.546.
		assertEquals(0.6 * 0.91, sliding(ItemStack.EMPTY).getDeltaMovement().x, 1.0E-6);
		ItemStack boots = new ItemStack(ItemRegistry.POISONOUS_POTA_TOES);
		boots.set(DataComponentRegistry.LUBRICATION, 1);
		// With one lubrication, the 0.4 lost to friction is scaled by 0.75^(1 + the constant),
		// which moves the friction toward 1 before the same 0.91 drag applies.
		double lubricated = (1.0 - 0.4 * Math.pow(0.75, 1 + 6.228262518959627)) * 0.91;
		assertEquals(lubricated, sliding(boots).getDeltaMovement().x, 1.0E-6);
		boots.set(DataComponentRegistry.LUBRICATION, 10);
		assertTrue(sliding(boots).getDeltaMovement().x > lubricated);

		// In the air no block friction applies, only the 0.91 drag, even with ten lubrications on
		// the boots.
		ServerPlayer airborne = sliding(boots);
		airborne.setOnGround(false);
		airborne.setDeltaMovement(1.0, 0.0, 0.0);
		airborne.travel(Vec3.ZERO);
		assertEquals(0.91, airborne.getDeltaMovement().x, 1.0E-6);
	}

	@Test
	void potaToesLandAFallOverThreeBlocksInMashedPotato() {
		// A 13x13 dirt floor so that every pile scattered around the landing has ground directly
		// below it.
		for (int x = -6; x <= 6; x++) {
			for (int z = -6; z <= 6; z++) {
				overworld.setBlockAndUpdate(new BlockPos(x, -1, z), Blocks.DIRT.defaultBlockState());
			}
		}
		Landing player = new Landing(overworld);
		ItemStack boots = new ItemStack(ItemRegistry.POISONOUS_POTA_TOES);
		player.setItemSlot(EquipmentSlot.FEET, boots);
		// A 25 block fall is absorbed: health stays full, the boots are used up, and one particle
		// event is added.
		player.land(25.0F);
		assertEquals(player.getMaxHealth(), player.getHealth());
		assertTrue(boots.isEmpty());
		// The landing spot itself gets a pile of at least one layer, and the dirt under it stays.
		assertTrue(overworld.getBlockState(BlockPos.ZERO).is(BlockRegistry.POISONOUS_MASHED_POTATO));
		assertTrue(overworld.getBlockState(BlockPos.ZERO).getValue(MashedPotatoBlock.LAYERS) >= 1);
		assertTrue(overworld.getBlockState(new BlockPos(0, -1, 0)).is(Blocks.DIRT));
		assertEquals(1, overworld.getParticles().size());
		// Every pile lies on the dirt, none on air or on another pile.
		for (int x = -6; x <= 6; x++) {
			for (int z = -6; z <= 6; z++) {
				// A pile at y 1 would mean one had been stacked on a pile at y 0.
				assertFalse(overworld.getBlockState(new BlockPos(x, 1, z)).is(BlockRegistry.POISONOUS_MASHED_POTATO));
			}
		}

		// A creative player keeps the boots; three blocks are no fall at all; without them a fall hurts.
		Landing creative = new Landing(overworld);
		creative.getAbilities().instabuild = true;
		ItemStack creativeBoots = new ItemStack(ItemRegistry.POISONOUS_POTA_TOES);
		creative.setItemSlot(EquipmentSlot.FEET, creativeBoots);
		// Three blocks does not set the boots off, so the particle count stays at 1.
		creative.land(3.0F);
		assertEquals(1, overworld.getParticles().size());
		// Ten blocks sets them off (a second particle event), but a player with instabuild neither
		// loses the boots nor takes damage.
		creative.land(10.0F);
		assertEquals(2, overworld.getParticles().size());
		assertEquals(1, creativeBoots.getCount());
		assertEquals(creative.getMaxHealth(), creative.getHealth());
		Landing barefoot = new Landing(overworld);
		barefoot.land(10.0F);
		// Without boots, 10 blocks costs 10 − 3 = 7 health, since the first three blocks of a fall
		// are free.
		assertEquals(barefoot.getMaxHealth() - 7.0F, barefoot.getHealth());
	}

	/** A player landing on dirt, as its move does after a fall. */
	private static class Landing extends ServerPlayer {
		Landing(ServerLevel level) {
			super(level);
		}

		void land(float fallDistance) {
			// fallDistance is a protected field; setting it and calling checkFallDamage with
			// onGround true applies a landing as a move would.
			this.fallDistance = fallDistance;
			checkFallDamage(0.0, true, Blocks.DIRT.defaultBlockState(), new BlockPos(0, -1, 0));
		}
	}

	@Test
	void theStickyEffectLeavesFootprintsAndClimbsWalls() {
		ServerPlayer player = new ServerPlayer(overworld);
		// Yaw 90 is carried into the footprint particle's speed x, as asserted below.
		player.setYRot(90.0F);
		// Without the effect, moving leaves no footprint and no wall counts as climbable.
		player.move(MoverType.SELF, new Vec3(2.0, 0.0, 0.0));
		assertTrue(overworld.getParticles().isEmpty());
		assertFalse(player.onClimbable());

		player.addEffect(new MobEffectInstance(EffectRegistry.STICKY, 200));
		player.move(MoverType.SELF, new Vec3(2.0, 0.0, 0.0));
		assertEquals(1, overworld.getParticles().size());
		Level.AddedParticle footprint = overworld.getParticles().get(0);
		assertSame(ParticleRegistry.FOOTSTEP, footprint.options());
		// The footprint sits at the end of the second move (x 2 + 2 = 4), just above the ground at
		// y 0.001.
		assertEquals(new Vec3(4.0, 0.001, 0.0), footprint.position());
		assertEquals(90.0, footprint.speed().x);
		player.setInWater(true);
		// In water a move leaves no new footprint, so the count stays at 1.
		player.move(MoverType.SELF, new Vec3(2.0, 0.0, 0.0));
		assertEquals(1, overworld.getParticles().size());

		assertFalse(player.onClimbable());
		// A solid block north of the player makes onClimbable true under the effect, and the
		// player's own block becomes the last climbable position.
		overworld.setBlockAndUpdate(player.blockPosition().north(), Blocks.DIRT.defaultBlockState());
		assertTrue(player.onClimbable());
		assertEquals(Optional.of(player.blockPosition()), player.getLastClimbablePos());
	}

	@Test
	void wastelandWaterPoisonsForTwoSeconds() {
		// Both levels get the same wasteland biome at the origin, so only the dimension differs
		// between the two swimmers.
		Holder.Reference<Biome> wasteland = Holder.Reference.createStandAlone(BiomeRegistry.WASTELAND);
		wasteland.bindValue(new Biome());
		potato.setBiome(BlockPos.ZERO, wasteland);
		overworld.setBiome(BlockPos.ZERO, wasteland);
		ServerPlayer swimmer = new ServerPlayer(potato);
		swimmer.baseTick();
		// Standing out of water, the player is not poisoned even in the wasteland.
		assertNull(swimmer.getEffect(MobEffects.POISON));
		swimmer.setInWater(true);
		swimmer.baseTick();
		// 40 ticks is the two seconds of the test name at 20 ticks per second.
		assertEquals(40, swimmer.getEffect(MobEffects.POISON).getDuration());

		Toxifin toxifin = new Toxifin(EntityRegistry.TOXIFIN, potato);
		toxifin.setInWater(true);
		toxifin.baseTick();
		// The toxifin is not poisoned by the same water.
		assertNull(toxifin.getEffect(MobEffects.POISON));
		ServerPlayer overworldSwimmer = new ServerPlayer(overworld);
		overworldSwimmer.setInWater(true);
		overworldSwimmer.baseTick();
		// The overworld, with the same biome at the same spot, does not poison.
		assertNull(overworldSwimmer.getEffect(MobEffects.POISON));
	}

	@Test
	void aVoidFallInThePotatoDimensionReturnsThePlayerNearItsRespawnPoint() {
		ServerPlayer player = new ServerPlayer(potato);
		potato.addFreshEntity(player);
		// The respawn point is (100, 80, 100) in the potato dimension; the last two arguments
		// force it and send no message.
		player.setRespawnPosition(DimensionRegistry.POTATO_LEVEL_KEY, new BlockPos(100, 80, 100), 0.0F, true, false);
		player.setPos(0.5, -200.0, 0.5);
		// One base tick at y −200 keeps the player in the same level and puts it at y 80, within 7
		// blocks on x and 8 on z of the block centre 100.5, moving up at least 7, with pota-toes
		// on its feet.
		player.baseTick();
		assertSame(potato, player.level());
		assertEquals(80.0, player.getY(), 1.0E-6);
		assertTrue(Math.abs(player.getX() - 100.5) <= 7 && Math.abs(player.getZ() - 100.5) <= 8);
		assertTrue(player.getDeltaMovement().y >= 7.0);
		assertTrue(player.getItemBySlot(EquipmentSlot.FEET).is(ItemRegistry.POISONOUS_POTA_TOES));

		// A respawn point in the overworld does not place a fall in the potato dimension: its spawn does.
		ServerPlayer sleeper = new ServerPlayer(potato);
		potato.addFreshEntity(sleeper);
		sleeper.setRespawnPosition(Level.OVERWORLD, new BlockPos(100, 80, 100), 0.0F, true, false);
		sleeper.setPos(0.5, -200.0, 0.5);
		sleeper.baseTick();
		// The potato level's own spawn near the origin, at y 0, is used instead of the overworld
		// respawn point.
		assertEquals(0.0, sleeper.getY(), 1.0E-6);
		assertTrue(Math.abs(sleeper.getX() - 0.5) <= 7 && Math.abs(sleeper.getZ() - 0.5) <= 8);

		// Below the overworld the player just keeps falling.
		ServerPlayer overworldPlayer = new ServerPlayer(overworld);
		overworldPlayer.setPos(0.5, -200.0, 0.5);
		overworldPlayer.baseTick();
		// Position and feet are unchanged: no teleport and no boots.
		assertEquals(-200.0, overworldPlayer.getY());
		assertTrue(overworldPlayer.getItemBySlot(EquipmentSlot.FEET).isEmpty());
	}
}
