/*
 * Lets a player get and set the lashing potato hook entity tied to it.
 */
package com.obvelix.reimaginingpotatoes.common.util;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;

public interface PlayerWithPotatoData {

    LashingPotatoHookEntity getPotatoHook();
    void setPotatoHook(LashingPotatoHookEntity entity);

}
