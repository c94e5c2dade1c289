/*
 * Boots the game and checks the mod's entity types. The first test compares each of the nine ids
 * in the mod's namespace with its field, mob category and size, and checks that no other id exists
 * there, then checks two tracking intervals. The second test sets blocks and light by hand in a
 * server level and asks the spawn rules where a batato may appear naturally and from a spawner. It
 * also checks that five mob types share the same placement and heightmap.
 */
package com.obvelix.reimaginingpotatoes.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityRegistryTest
{
	@BeforeAll
	static void boot() throws ReflectiveOperationException
	{
		Launcher.boot();
	}

	/**
	 * One expected entry: the field's type and the category, width and height it must report.
	 */
	private record Registered(EntityType<?> type, MobCategory category, float width, float height)
	{
	}

	@Test
	void nineTypesAreRegisteredWithTheirCategoryAndSize()
	{
		// Map.of iterates in no fixed order, so each assertion passes the path as its message to
		// name the failing type.
		Map<String, Registered> expected = Map.of(
				"eye_of_potato", new Registered(EntityRegistry.EYE_OF_POTATO, MobCategory.MISC, 0.25F, 0.25F),
				"vine_projectile", new Registered(EntityRegistry.VINE_PROJECTILE, MobCategory.MISC, 0.1F, 0.1F),
				"lashing_potato_hook", new Registered(EntityRegistry.LASHING_POTATO_HOOK, MobCategory.MISC, 0.25F, 0.25F),
				"fire_less_fireball", new Registered(EntityRegistry.FIRE_LESS_FIRE_BALL, MobCategory.MISC, 0.25F, 0.25F),
				"batato", new Registered(EntityRegistry.BATATO, MobCategory.AMBIENT, 0.5F, 0.9F),
				"poisonous_potato_zombie", new Registered(EntityRegistry.POISONOUS_POTATO_ZOMBIE, MobCategory.MONSTER, 0.6F, 1.95F),
				"plaguewhale", new Registered(EntityRegistry.PLAGUEWHALE, MobCategory.MONSTER, 1.9975F, 0.99875F),
				"toxifin", new Registered(EntityRegistry.TOXIFIN, MobCategory.MONSTER, 0.85F, 0.425F),
				"mega_spud", new Registered(EntityRegistry.MEGA_SPUD, MobCategory.MONSTER, 0.52F, 0.52F));
		// Counting the namespace's ids also fails on an extra or missing registration that the
		// per-path lookups below would not notice.
		assertEquals(expected.size(), BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals("reimaginingpotatoes")).count());
		expected.forEach((path, registered) -> {
			// assertSame: the registry must hold the very object in the EntityRegistry field, not
			// an equal copy.
			assertSame(registered.type(), BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", path)), path);
			assertEquals(registered.category(), registered.type().getCategory(), path);
			assertEquals(registered.width(), registered.type().getWidth(), path);
			assertEquals(registered.height(), registered.type().getHeight(), path);
		});
		// Tracking update intervals in ticks: 5 for the hook and 20 for the vine projectile.
		assertEquals(5, EntityRegistry.LASHING_POTATO_HOOK.updateInterval());
		assertEquals(20, EntityRegistry.VINE_PROJECTILE.updateInterval());
	}

	@Test
	void batatoSpawnsOnlyBelowSeaLevelInTheDarkOnGround()
	{
		// The level starts empty; with potone set under y 30 and no light set, a natural spawn
		// there is allowed.
		ServerLevel level = new ServerLevel(Level.OVERWORLD);
		RandomSource random = RandomSource.create(7L);
		BlockPos cave = new BlockPos(0, 30, 0);
		level.setBlock(cave.below(), BlockRegistry.POTONE.defaultBlockState(), 3);
		assertTrue(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.NATURAL, cave, random));

		// Light above 3 is always too bright.
		level.setBrightness(cave, 4);
		assertFalse(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.NATURAL, cave, random));

		// From sea level up, even a dark spot on ground is refused; one block lower is fine.
		BlockPos atSea = new BlockPos(5, level.getSeaLevel(), 5);
		// Placed at x 6 so its floor block is not the block at atSea itself.
		BlockPos underSea = new BlockPos(6, level.getSeaLevel() - 1, 5);
		level.setBlock(atSea.below(), BlockRegistry.POTONE.defaultBlockState(), 3);
		level.setBlock(underSea.below(), BlockRegistry.POTONE.defaultBlockState(), 3);
		assertFalse(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.NATURAL, atSea, random));
		assertTrue(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.NATURAL, underSea, random));

		// In the air a natural spawn is refused; a spawner needs no ground.
		BlockPos air = new BlockPos(10, 30, 10);
		assertFalse(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.NATURAL, air, random));
		assertTrue(SpawnPlacements.checkSpawnRules(EntityRegistry.BATATO, level, MobSpawnType.SPAWNER, air, random));

		// All five mobs must use on-ground placement with the no-leaves motion-blocking heightmap;
		// the type's name labels any failure.
		for (EntityType<?> type : List.of(EntityRegistry.BATATO, EntityRegistry.POISONOUS_POTATO_ZOMBIE, EntityRegistry.TOXIFIN, EntityRegistry.PLAGUEWHALE, EntityRegistry.MEGA_SPUD))
		{
			assertSame(SpawnPlacementTypes.ON_GROUND, SpawnPlacements.getPlacementType(type), type.toString());
			assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.getHeightmapType(type), type.toString());
		}
	}
}
