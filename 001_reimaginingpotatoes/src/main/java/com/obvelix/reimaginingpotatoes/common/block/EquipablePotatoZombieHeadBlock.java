package com.obvelix.reimaginingpotatoes.common.block;

/**
 * The zombie head worn as a hat. It is the head block under another id.
 */
public class EquipablePotatoZombieHeadBlock extends PotatoZombieHeadBlock {
    public EquipablePotatoZombieHeadBlock(Properties properties) {
        super(properties);
    }
}
