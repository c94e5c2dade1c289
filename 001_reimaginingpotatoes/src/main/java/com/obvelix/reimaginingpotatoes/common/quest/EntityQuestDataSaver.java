/*
 * Exposes the synced data accessors a player uses for quest text, portal and colosseum positions
 * and a quest flag; QuestData casts players to it.
 */
package com.obvelix.reimaginingpotatoes.common.quest;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;

public interface EntityQuestDataSaver {

    EntityDataAccessor<String> getQuestData();

	EntityDataAccessor<Optional<BlockPos>> getPortalData();

	EntityDataAccessor<Optional<BlockPos>> getColosseumData();

	EntityDataAccessor<Boolean> getQuestState();

}
