/*
 * Declares the mod's entity types: four projectiles, three land mobs and two swimming mobs, each
 * as a deferred registry entry holding a builder lambda. The lambdas do not run when the class
 * loads. DeferredRegister runs them during registration, so ENTITIES has to be hooked to the mod
 * event bus before the registry event fires. Other code reads the built type through each
 * RegistryObject field, and only after that point.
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

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    /**
     * The namespace string here is the prefix for every id below, so "batato" becomes
     * reimaginingpotatoes:batato. Entity data and spawn files must use that full id.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "reimaginingpotatoes");

    /**
     * MISC is the usual category for projectiles. It keeps them out of mob spawn caps. The 0.1 by
     * 0.1 hitbox is the smallest here. updateInterval(20) sends position updates to clients only
     * once a second, and clients track the entity only within 4 chunks.
     */
    public static final RegistryObject<EntityType<VineProjectileEntity>> VINE_PROJECTILE = ENTITIES.register("vine_projectile", () -> EntityType.Builder.of(VineProjectileEntity::new, MobCategory.MISC).sized(0.1f, 0.1f).clientTrackingRange(4).updateInterval(20).build("vine_projectile"));
    public static final RegistryObject<EntityType<LashingPotatoHookEntity>> LASHING_POTATO_HOOK = ENTITIES.register("lashing_potato_hook", () -> EntityType.Builder.<LashingPotatoHookEntity>of(LashingPotatoHookEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(5).build("lashing_potato_hook"));
    /**
     * No updateInterval is set, so this type uses the builder's default update rate. The other
     * projectiles set their own rate.
     */
    public static final RegistryObject<EntityType<EyeOfPotato>> EYE_OF_POTATO = ENTITIES.register("eye_of_potato", () -> EntityType.Builder.<EyeOfPotato>of(EyeOfPotato::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).build("eye_of_potato"));
    public static final RegistryObject<EntityType<FireLessFireBall>> FIRE_LESS_FIRE_BALL = ENTITIES.register("fire_less_fireball", () -> EntityType.Builder.<FireLessFireBall>of(FireLessFireBall::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(4).setTrackingRange(5).build("fire_less_fireball"));

    /**
     * AMBIENT puts this mob under the ambient spawn cap rather than the monster cap. The hitbox is
     * 0.5 wide and 0.9 tall.
     */
    public static final RegistryObject<EntityType<Batato>> BATATO = ENTITIES.register("batato", () -> EntityType.Builder.of(Batato::new, MobCategory.AMBIENT).sized(0.5f, 0.9f).clientTrackingRange(5).build("batato"));
    public static final RegistryObject<EntityType<MegaSpud>> MEGA_SPUD = ENTITIES.register("mega_spud", () -> EntityType.Builder.of(MegaSpud::new, MobCategory.MONSTER).sized(0.52f, 0.52f).clientTrackingRange(10).build("mega_spud"));
    public static final RegistryObject<EntityType<PoisonousPotatoZombie>> POISONOUS_POTATO_ZOMBIE = ENTITIES.register("poisonous_potato_zombie", () -> EntityType.Builder.of(PoisonousPotatoZombie::new, MobCategory.MONSTER).sized(0.6f, 1.95f).clientTrackingRange(8).build("poisonous_potato_zombie"));

    /**
     * The field and id are "plaguewhale" but it builds BigToxifin. Its hitbox of 1.9975 by 0.99875
     * keeps the same 2:1 width-to-height ratio as TOXIFIN's 0.85 by 0.425, at about 2.35 times the
     * size.
     */
    public static final RegistryObject<EntityType<BigToxifin>> PLAGUEWHALE = ENTITIES.register("plaguewhale", () -> EntityType.Builder.of(BigToxifin::new, MobCategory.MONSTER).sized(1.9975F, 0.99875F).clientTrackingRange(10).build("plaguewhale"));
    public static final RegistryObject<EntityType<Toxifin>> TOXIFIN = ENTITIES.register("toxifin", () -> EntityType.Builder.of(Toxifin::new, MobCategory.MONSTER).sized(0.85F, 0.425F).clientTrackingRange(10).build("toxifin"));

}
