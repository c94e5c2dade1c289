/*
 * Declares an empty class with no fields or methods.
 */
package com.obvelix.reimaginingpotatoes.common.quest;

public class PotatoEntityDataAccessors {
}
