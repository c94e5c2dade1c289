package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.SoundRegistry;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class PotatoPeelerItem extends Item {
    public PotatoPeelerItem(Properties settings) {
        super(settings);
    }

    /**
     * Peeling a living entity plays the sound in the player sound group.
     */
    public static void playPeelSound(Level level, LivingEntity entity) {
        playPeelSound(level, entity, SoundSource.PLAYERS);
    }

    /**
     * Plays the peel sound at the entity for everyone near it, in the given sound group.
     */
    public static void playPeelSound(Level level, Entity entity, SoundSource source) {
        level.playSound(null, entity, SoundRegistry.POTATO_PEEL, source, 1.0F, 1.0F);
    }
}
