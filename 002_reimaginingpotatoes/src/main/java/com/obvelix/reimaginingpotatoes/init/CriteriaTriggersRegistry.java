/*
 * Registers fifteen PlayerTrigger advancement triggers in the reimaginingpotatoes namespace and
 * offers factory methods that turn them into advancement criteria. Most factories build an
 * unconditional criterion that completes whenever its trigger fires. saidPotato instead adds a
 * player condition requiring a minimum value of the SAID_POTATO custom statistic. Every factory
 * calls get() on a registry object, so it can only run after TRIGGERS has registered its entries.
 */
package com.obvelix.reimaginingpotatoes.init;

import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.PlayerPredicate;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.stats.Stats;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CriteriaTriggersRegistry {
    /**
     * Deferred register for trigger types; each entry below is registered as
     * reimaginingpotatoes:<name>.
     */
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create(Registries.TRIGGER_TYPE, "reimaginingpotatoes");

    /**
     * Each name gets its own PlayerTrigger instance, so a criterion built from one trigger is only
     * satisfied when that same instance is fired.
     */
    public static RegistryObject<PlayerTrigger> SAID_POTATO = TRIGGERS.register("said_potato", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> BRING_HOME_CORRUPTION = TRIGGERS.register("bring_home_corruption", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> PEEL_BLOCK = TRIGGERS.register("peel_block", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> PEEL_POTATO_SHEEP = TRIGGERS.register("peel_potato_sheep", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> PEEL_POTATO_ARMOR = TRIGGERS.register("peel_potato_armor", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> GET_PEELED = TRIGGERS.register("get_peeled", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> EAT_ARMOR = TRIGGERS.register("eat_armor", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> COMPOST_STAFF = TRIGGERS.register("compost_staff", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> RUMBLE_PLANT = TRIGGERS.register("rumble_plant", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> POTATO_REFINED = TRIGGERS.register("potato_refined", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> GET_LUBRICATED = TRIGGERS.register("get_lubricated", PlayerTrigger::new);
    /**
     * The x10 and boots entries are distinct triggers with their own names, not counters over the
     * base triggers.
     */
    public static RegistryObject<PlayerTrigger> GET_LUBRICATED_X10 = TRIGGERS.register("get_lubricated_x10", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> GET_LUBRICATED_BOOTS = TRIGGERS.register("get_lubricated_boots", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> THROW_LUBRICATED = TRIGGERS.register("throw_lubricated", PlayerTrigger::new);
    public static RegistryObject<PlayerTrigger> THROW_LUBRICATED_X10 = TRIGGERS.register("throw_lubricated_x10", PlayerTrigger::new);

    /**
     * The body is empty; calling it only forces this class to load and its static fields to
     * initialise.
     */
    public static void register() {
    }

    /**
     * Passes when the player's SAID_POTATO custom statistic is at least expectedAmount; for
     * example, 5 accepts 5 or more.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> saidPotato(int expectedAmount) {
        PlayerPredicate.Builder builder = new PlayerPredicate.Builder();
        // The stat holder is found in the built-in custom-stat registry by the key of
        // StatsRegistry.SAID_POTATO. orElseThrow throws NoSuchElementException if that key is not
        // registered yet.
        builder.addStat(
                Stats.CUSTOM,
                BuiltInRegistries.CUSTOM_STAT.getHolder(StatsRegistry.SAID_POTATO.getKey()).orElseThrow(),
                MinMaxBounds.Ints.atLeast(expectedAmount)
        );

        // The player sub-predicate is wrapped first as an entity predicate and then as a
        // context-aware predicate, the form TriggerInstance takes for its player condition.
        ContextAwarePredicate contextawarepredicate = EntityPredicate.wrap(EntityPredicate.Builder.entity().subPredicate(builder.build()));

        return SAID_POTATO.get().createCriterion(
                new PlayerTrigger.TriggerInstance(Optional.of(contextawarepredicate)));
    }

    /**
     * From here down, every criterion carries an empty player condition, so any firing of its
     * trigger completes it.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> bringHomeCorruption() {
        return BRING_HOME_CORRUPTION.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> getPeeled() {
        return GET_PEELED.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> eatArmor() {
        return EAT_ARMOR.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> rumbleThePlant() {
        return RUMBLE_PLANT.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    /**
     * Generic form for any PlayerTrigger. It covers triggers such as PEEL_BLOCK, PEEL_POTATO_SHEEP
     * and PEEL_POTATO_ARMOR, which have no named factory; the caller passes the resolved trigger.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> playerTrigger(PlayerTrigger playerTrigger) {
        return playerTrigger.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> compostedStaff() {
        return COMPOST_STAFF.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> refined() {
        return POTATO_REFINED.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }
    public static Criterion<PlayerTrigger.TriggerInstance> lubricated() {
        return GET_LUBRICATED.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }
    /**
     * Separate from lubricated(); it completes only when the GET_LUBRICATED_X10 trigger fires.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> lubricated_X10() {
        return GET_LUBRICATED_X10.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }
    public static Criterion<PlayerTrigger.TriggerInstance> lubricated_boots() {
        return GET_LUBRICATED_BOOTS.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> thrown_lubricated() {
        return THROW_LUBRICATED.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }
    /**
     * Completes only on THROW_LUBRICATED_X10, independently of thrown_lubricated().
     */
    public static Criterion<PlayerTrigger.TriggerInstance> thrown_lubricated_x10() {
        return THROW_LUBRICATED_X10.get().createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }
}
