/*
 * Registers the floataterSizeLimit integer game rule in the MISC category; calling the empty
 * register() loads the class so that the static registration runs.
 */
package com.obvelix.reimaginingpotatoes.init;

import net.minecraft.world.level.GameRules;

public class GameRulesRegistry {

    public static final GameRules.Key<GameRules.IntegerValue> RULE_FLOATATER_SIZE_LIMIT =
            register("floataterSizeLimit", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_(32));


    public static <T extends GameRules.Value<T>> GameRules.Key<T> register(String name, GameRules.Category category, GameRules.Type<T> gameRule) {
        GameRules.Key<T> key = new GameRules.Key<>(name, category);
        GameRules.Type<?> type = GameRules.f_46129_.put(key, gameRule);
        // A non-null result from put means an equal key already held a type, so a second
        // registration fails instead of replacing the first.
        if (type != null) {
            throw new IllegalStateException("Duplicate game rule registration for " + name);
        } else {
            return key;
        }
    }

    public static void register() {}
}
