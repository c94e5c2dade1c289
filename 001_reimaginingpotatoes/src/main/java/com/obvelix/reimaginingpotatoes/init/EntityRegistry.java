/*
 * Creates the mod's entity types and registers them in the game's entity-type registry while the
 * class initializes. register() then gives the five living types default attributes and spawn
 * placement rules. Some types are built with the vanilla EntityType.Builder and passed through the
 * local register helper; others are built with FabricEntityTypeBuilder and registered directly.
 * Static fields are set before any static method body runs, so every type is already registered
 * when register() reads them.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.entity.Batato;
import com.obvelix.reimaginingpotatoes.common.entity.BigToxifin;
import com.obvelix.reimaginingpotatoes.common.entity.MegaSpud;
import com.obvelix.reimaginingpotatoes.common.entity.PoisonousPotatoZombie;
import com.obvelix.reimaginingpotatoes.common.entity.Toxifin;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.EyeOfPotato;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.FireLessFireBall;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.VineProjectileEntity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;

public class EntityRegistry {

    /**
     * The vanilla builder needs the id string at build time. Here it is a separate literal from
     * the one passed to register, so both literals must change together to keep the built id and
     * the registry path the same.
     */
    public static final EntityType<EyeOfPotato> EYE_OF_POTATO = register("eye_of_potato", EntityType.Builder
            .<EyeOfPotato>of(EyeOfPotato::new, MobCategory.MISC)
            .sized(0.25F, 0.25F)
            .clientTrackingRange(4)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "eye_of_potato").toString()));
    /**
     * At 0.1 by 0.1 blocks this is the smallest hitbox here. A 20-tick update interval means one
     * sync per second at the normal 20 ticks per second.
     */
    public static final EntityType<VineProjectileEntity> VINE_PROJECTILE = Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "vine_projectile"),
            FabricEntityTypeBuilder.create(MobCategory.MISC, VineProjectileEntity::new)
                    .dimensions(EntityDimensions.fixed(0.1f, 0.1f))
                    .trackRangeChunks(4)                            // The client tracking range for the entity. Represented in chunks.
                    .trackedUpdateRate(20)                         // The tracked tick interval. How often to sync the entities position and velocity with the client.
                    .build()                                       // Builds the entity type.
    );
    /**
     * The hook syncs every 5 ticks, four times as often as the vine projectile, so clients get
     * about four position updates per second.
     */
    public static final EntityType<LashingPotatoHookEntity> LASHING_POTATO_HOOK = Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "lashing_potato_hook"),
            FabricEntityTypeBuilder.<LashingPotatoHookEntity>create(MobCategory.MISC, LashingPotatoHookEntity::new)
                    .dimensions(EntityDimensions.fixed(0.25f, 0.25f))
                    .trackRangeChunks(4)
                    .trackedUpdateRate(5)
                    .build()
    );
    /**
     * The registry path is fire_less_fireball, which differs from the field name. Data files and
     * commands must use the path.
     */
    public static final EntityType<FireLessFireBall> FIRE_LESS_FIRE_BALL = Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "fire_less_fireball"),
            FabricEntityTypeBuilder.create(MobCategory.MISC, FireLessFireBall::new)
                    .dimensions(EntityDimensions.fixed(0.25f, 0.25f))
                    .trackRangeChunks(4)
                    .trackedUpdateRate(5)
                    .build()
    );
    /**
     * This type is in the AMBIENT category, unlike the monster types below, and it is the only one
     * that gets its own spawn predicate in registerSpawnPlacementRules.
     */
    public static final EntityType<Batato> BATATO = register("batato", EntityType.Builder
            .of(Batato::new, MobCategory.AMBIENT)
            .sized(0.5F, 0.9F)
            .clientTrackingRange(5)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "batato").toString()));

    public static final EntityType<PoisonousPotatoZombie> POISONOUS_POTATO_ZOMBIE = register("poisonous_potato_zombie", EntityType.Builder
            .of(PoisonousPotatoZombie::new, MobCategory.MONSTER)
            .sized(0.6F, 1.95F)
            .clientTrackingRange(8)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "poisonous_potato_zombie").toString()));
    /**
     * The plaguewhale id is backed by the BigToxifin class. Its hitbox is 1.9975 wide and 0.99875
     * tall, exactly half, which is the same 2:1 shape as Toxifin's 0.85 by 0.425.
     */
    public static final EntityType<BigToxifin> PLAGUEWHALE = register("plaguewhale", EntityType.Builder
            .of(BigToxifin::new, MobCategory.MONSTER)
            .sized(1.9975F, 0.99875F)
            .clientTrackingRange(10)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "plaguewhale").toString()));
    public static final EntityType<Toxifin> TOXIFIN = register("toxifin", EntityType.Builder
            .of(Toxifin::new, MobCategory.MONSTER)
            .sized(0.85F, 0.425F)
            .clientTrackingRange(8)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "toxifin").toString()));
    /**
     * The hitbox is a 0.52 cube. Only this type and plaguewhale use the 10-chunk tracking range,
     * the longest in the class.
     */
    public static final EntityType<MegaSpud> MEGA_SPUD = register("mega_spud", EntityType.Builder
            .of(MegaSpud::new, MobCategory.MONSTER)
            .sized(0.52F, 0.52F)
            .clientTrackingRange(10)
            .build(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "mega_spud").toString()));

    public static void register() {
        registerAttributes();
        registerSpawnPlacementRules();
    }


    /**
     * The raw EntityType parameter and return type let the result be assigned to any of the typed
     * fields without a cast, at the cost of an unchecked conversion. The same instance is both
     * stored in the registry and returned.
     */
    private static EntityType register(String name, EntityType entity) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), entity);
    }

    /**
     * Each living type registered above gets a default attribute supplier here. The four
     * MISC-category projectile types get none.
     */
    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(TOXIFIN, Toxifin.createAttributes());
        FabricDefaultAttributeRegistry.register(BATATO, Batato.createAttributes());
        FabricDefaultAttributeRegistry.register(POISONOUS_POTATO_ZOMBIE, PoisonousPotatoZombie.createAttributes());
        FabricDefaultAttributeRegistry.register(PLAGUEWHALE, BigToxifin.createAttributes());
        FabricDefaultAttributeRegistry.register(MEGA_SPUD, MegaSpud.createAttributes());
    }

    /**
     * Every living type uses ON_GROUND placement with the MOTION_BLOCKING_NO_LEAVES heightmap, so
     * the rules differ only in the predicate. Batato uses its own spawnRules, the zombie uses the
     * monster check, and Toxifin, plaguewhale and MEGA_SPUD use the generic mob check.
     */
    public static void registerSpawnPlacementRules() {
        SpawnPlacements.register(BATATO, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Batato::spawnRules);
        SpawnPlacements.register(POISONOUS_POTATO_ZOMBIE, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules);
        SpawnPlacements.register(TOXIFIN, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules);
        SpawnPlacements.register(PLAGUEWHALE, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules);
        SpawnPlacements.register(MEGA_SPUD, SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules);
    }
}
