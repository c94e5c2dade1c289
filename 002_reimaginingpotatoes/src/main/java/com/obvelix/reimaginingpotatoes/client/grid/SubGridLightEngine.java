/*
 * Provides a single light engine whose chunk source finds no chunks and no blocks, and whose
 * layers report constant light instead of computed values. Block light always reads 0 and the
 * other layer always reads 15, so anything lit through this engine looks evenly bright regardless
 * of position. The record ConstantLayer answers every per-position query with its stored level and
 * turns every update or section call into a no-op.
 */
package com.obvelix.reimaginingpotatoes.client.grid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.chunk.DataLayer;
import net.minecraft.world.level.chunk.LightChunk;
import net.minecraft.world.level.chunk.LightChunkGetter;
import net.minecraft.world.level.lighting.LayerLightEventListener;
import net.minecraft.world.level.lighting.LevelLightEngine;

import org.jetbrains.annotations.Nullable;

public class SubGridLightEngine extends LevelLightEngine {

    /**
     * One shared instance is enough because it holds no per-grid state.
     */
    public static final SubGridLightEngine INSTANCE = new SubGridLightEngine();

    private SubGridLightEngine() {
        super(new LightChunkGetter() {
            @Override
            public @Nullable LightChunk m_6196_(int pChunkX, int pChunkZ) {
                // Every chunk lookup yields null, so the engine never sees chunk data.
                return null;
            }

            @Override
            public BlockGetter m_7653_() {
                return EmptyBlockGetter.INSTANCE;
            }
        }, false, false);
    }

    @Override
    public LayerLightEventListener m_75814_(LightLayer pLightType) {
        // For example, a BLOCK query gets ZERO, while any other layer gets FULL_BRIGHT.
        return pLightType == LightLayer.BLOCK ? ConstantLayer.ZERO : ConstantLayer.FULL_BRIGHT;
    }

    /**
     * Light level is fixed at construction, and every BlockPos returns that same value.
     */
    public record ConstantLayer(int lightLevel) implements LayerLightEventListener {
        public static final ConstantLayer ZERO = new ConstantLayer(0);
        public static final ConstantLayer FULL_BRIGHT = new ConstantLayer(15);

        @Override
        public @Nullable DataLayer m_8079_(SectionPos pSectionPos) {
            // No stored section data exists, so null is returned for every section.
            return null;
        }

        @Override
        public int m_7768_(BlockPos pLevelPos) {
            return this.lightLevel;
        }

        @Override
        public void m_7174_(BlockPos pBlockPos) {

        }

        @Override
        public boolean m_75808_() {
            // Always false, and the next method always returns 0, so there is never pending work.
            return false;
        }

        @Override
        public int m_9323_() {
            return 0;
        }

        @Override
        public void m_6191_(SectionPos pSectionPos, boolean pExcludeOutsideInit) {

        }

        @Override
        public void m_9335_(ChunkPos pChunkPos, boolean pEnable) {

        }

        @Override
        public void m_142519_(ChunkPos pPos) {

        }
    }
}
