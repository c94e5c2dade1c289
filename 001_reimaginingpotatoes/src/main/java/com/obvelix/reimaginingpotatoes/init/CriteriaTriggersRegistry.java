/*
 * Declares the mod's advancement triggers as PlayerTrigger instances and registers each one in the
 * trigger type registry under the reimaginingpotatoes namespace. The registrations run in the
 * static field initializers, in declaration order, when the class is first loaded. The empty
 * register() does nothing itself, so calling it only serves to load the class. The factory methods
 * wrap a trigger in a criterion whose player condition is empty, so the criterion matches any
 * player the trigger fires for.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggersRegistry {

    private static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = Maps.newHashMap();

    /**
     * Registry.register returns the object it was given, so each field holds the same trigger that
     * was registered. The name becomes the id path, here reimaginingpotatoes:said_potato.
     */
    public static PlayerTrigger SAID_POTATO = registerCriteria("said_potato", new PlayerTrigger());
    public static PlayerTrigger BRING_HOME_CORRUPTION = registerCriteria("bring_home_corruption", new PlayerTrigger());
    public static PlayerTrigger PEEL_BLOCK = registerCriteria("peel_block", new PlayerTrigger());
    public static PlayerTrigger PEEL_POTATO_SHEEP = registerCriteria("peel_potato_sheep", new PlayerTrigger());
    public static PlayerTrigger PEEL_POTATO_ARMOR = registerCriteria("peel_potato_armor", new PlayerTrigger());
    public static PlayerTrigger GET_PEELED = registerCriteria("get_peeled", new PlayerTrigger());
    public static PlayerTrigger EAT_ARMOR = registerCriteria("eat_armor", new PlayerTrigger());
    public static PlayerTrigger COMPOST_STAFF = registerCriteria("compost_staff", new PlayerTrigger());
    public static PlayerTrigger RUMBLE_PLANT = registerCriteria("rumble_plant", new PlayerTrigger());
    public static PlayerTrigger POTATO_REFINED = registerCriteria("potato_refined", new PlayerTrigger());
    public static PlayerTrigger GET_LUBRICATED = registerCriteria("get_lubricated", new PlayerTrigger());
    public static PlayerTrigger GET_LUBRICATED_X10 = registerCriteria("get_lubricated_x10", new PlayerTrigger());
    public static PlayerTrigger GET_LUBRICATED_BOOTS = registerCriteria("get_lubricated_boots", new PlayerTrigger());
    public static PlayerTrigger THROW_LUBRICATED = registerCriteria("throw_lubricated", new PlayerTrigger());
    public static PlayerTrigger THROW_LUBRICATED_X10 = registerCriteria("throw_lubricated_x10", new PlayerTrigger());


    /**
     * An empty Optional means there is no player predicate, so the criterion is met whenever
     * SAID_POTATO fires for a player.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> saidPotato() {
        return SAID_POTATO.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    /**
     * Generic over the trigger type, so callers get back their own concrete type, such as
     * PlayerTrigger, without a cast. The field initializers above call it, so it runs during class
     * initialization.
     */
    public static <T extends CriterionTrigger<?>> T registerCriteria(String name, T triggerInstance) {
        return Registry.register(BuiltInRegistries.TRIGGER_TYPES, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), triggerInstance);
    }

    public static Criterion<PlayerTrigger.TriggerInstance> bringHomeCorruption() {
        return BRING_HOME_CORRUPTION.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> getPeeled() {
        return GET_PEELED.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> eatArmor() {
        return EAT_ARMOR.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> rumbleThePlant() {
        return RUMBLE_PLANT.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    /**
     * General form of the factories around it. It works for any PlayerTrigger, including those
     * without a method of their own, such as PEEL_BLOCK, PEEL_POTATO_SHEEP and PEEL_POTATO_ARMOR.
     */
    public static Criterion<PlayerTrigger.TriggerInstance> playerTrigger(PlayerTrigger playerTrigger) {
        return playerTrigger.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> compostedStaff() {
        return COMPOST_STAFF.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> refined() {
        return POTATO_REFINED.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> lubricated() {
        return GET_LUBRICATED.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> lubricated_X10() {
        return GET_LUBRICATED_X10.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> lubricated_boots() {
        return GET_LUBRICATED_BOOTS.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> thrown_lubricated() {
        return THROW_LUBRICATED.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    public static Criterion<PlayerTrigger.TriggerInstance> thrown_lubricated_x10() {
        return THROW_LUBRICATED_X10.createCriterion(new PlayerTrigger.TriggerInstance(Optional.empty()));
    }

    /**
     * Has no body; calling it makes the static initializers above run if they have not run yet,
     * which registers every trigger.
     */
    public static void register() {
    }
}
