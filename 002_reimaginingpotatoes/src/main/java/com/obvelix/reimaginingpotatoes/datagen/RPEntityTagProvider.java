/*
 * Generates entity type tags for the mod. TOXIFIN and PLAGUEWHALE go into EntityTypeTags.f_144292_
 * and BATATO into EntityTypeTags.f_273841_, each read through .get() on EntityRegistry entries.
 */
package com.obvelix.reimaginingpotatoes.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

import static com.obvelix.reimaginingpotatoes.init.EntityRegistry.*;

public class RPEntityTagProvider extends EntityTypeTagsProvider {
    /**
     * The mod id is fixed here instead of being a parameter, unlike the block tag provider's
     * constructor; existingFileHelper may be null.
     */
    public RPEntityTagProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput, lookupProvider, "reimaginingpotatoes", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        this.m_206424_(EntityTypeTags.f_144292_).m_255179_(TOXIFIN.get(), PLAGUEWHALE.get());

        this.m_206424_(EntityTypeTags.f_273841_).m_255245_(BATATO.get());
    }

}
