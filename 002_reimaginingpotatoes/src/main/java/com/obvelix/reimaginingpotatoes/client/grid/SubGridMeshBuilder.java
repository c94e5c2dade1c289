/*
 * Turns a small grid of block states into vertex data grouped by render type, then uploads it into
 * GPU vertex buffers. build walks every position of a BlockView snapshot, writes fluid and block
 * geometry into one lazily created builder per render type, and wraps the builders in Results.
 * Results.uploadTo then finishes each layer and creates, refills or closes VertexBuffers in the
 * caller's map, and close runs the builders' cleanup afterwards. BlockView serves fixed lighting,
 * a single biome tint and no block entities to the block renderer.
 */
package com.obvelix.reimaginingpotatoes.client.grid;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.obvelix.reimaginingpotatoes.common.block.floatater.SubGridBlocks;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectMap;

import java.util.Iterator;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public class SubGridMeshBuilder {

    /**
     * Starting capacity handed to each new BufferBuilder.
     */
    private static final int INITIAL_BUFFER_SIZE = 4096;

    private final BlockRenderDispatcher blockRenderer;
    private final BlockView blockView;

    public SubGridMeshBuilder(BlockRenderDispatcher blockRenderer, BlockView blockView) {
        this.blockRenderer = blockRenderer;
        this.blockView = blockView;
    }

    public Results build() {
        // Map keyed by RenderType identity, and it starts empty; a builder exists only for types
        // that actually receive geometry.
        Reference2ObjectArrayMap<RenderType, BufferBuilder> builders = new Reference2ObjectArrayMap<>();
        PoseStack poseStack = new PoseStack();
        // One random source is shared across all blocks in this pass.
        RandomSource randomSource = RandomSource.m_216327_();
        for (BlockPos blockPos : blockView) {
            BlockState blockState = blockView.m_8055_(blockPos);
            FluidState fluidState = blockState.m_60819_();
            // Fluid geometry is written before the invisible check below, so a fluid inside an
            // invisible block is still meshed.
            if (!fluidState.m_76178_()) {
                BufferBuilder builder = startBuilding(builders, ItemBlockRenderTypes.m_109287_(fluidState));
                blockRenderer.m_234363_(blockPos, blockView, builder, blockState, fluidState);
            }
            if (blockState.m_60799_() == RenderShape.INVISIBLE) continue;

            BufferBuilder builder = startBuilding(builders, ItemBlockRenderTypes.m_109282_(blockState));
            // Push, translate and pop keep each block's offset local; without the pop, offsets
            // would add up, placing block (1,0,0) after (1,0,0) at x=2.
            poseStack.m_85836_();
            poseStack.m_252880_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_());
            blockRenderer.m_234355_(blockState, blockPos, blockView, poseStack, builder, true, randomSource);
            poseStack.m_85849_();
        }

        return new Results(builders);
    }

    /**
     * Returns the existing builder for renderType, or creates one and begins it in QUADS mode, so
     * each type is begun exactly once per build.
     */
    private static BufferBuilder startBuilding(Reference2ObjectMap<RenderType, BufferBuilder> builders, RenderType renderType) {
        return builders.computeIfAbsent(renderType, type -> {
            BufferBuilder builder = new BufferBuilder(INITIAL_BUFFER_SIZE);
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85811_);
            return builder;
        });
    }

    /**
     * Read-only view over a grid of blocks, used both as the world the renderer queries and as the
     * set of positions build iterates.
     */
    public record BlockView(
            Level level,
            SubGridBlocks blocks,
            Holder<Biome> biome
    ) implements BlockAndTintGetter, Iterable<BlockPos> {

        public static BlockView copyOf(ClientSubGrid subGrid) {
            // Takes the level, the result of the blocks' copy() and the biome from the sub-grid.
            return new BlockView(subGrid.level(), subGrid.getBlocks().copy(), subGrid.getBiome());
        }

        @Override
        public float m_7717_(Direction pDirection, boolean pShade) {
            return this.level.m_7717_(pDirection, pShade);
        }

        @Override
        public LevelLightEngine m_5518_() {
            // Lighting comes from the constant engine, so meshes ignore real world light.
            return SubGridLightEngine.INSTANCE;
        }

        @Override
        public int m_6171_(BlockPos pBlockPos, ColorResolver pColorResolver) {
            // Every position uses the same biome, and only x and z reach the resolver.
            return pColorResolver.m_130045_(this.biome.m_203334_(), pBlockPos.m_123341_(), pBlockPos.m_123343_());
        }

        @Override
        public @Nullable BlockEntity m_7702_(BlockPos pPos) {
            // There are never block entities in this view.
            return null;
        }

        @Override
        public BlockState m_8055_(BlockPos pPos) {
            return this.blocks.getBlockState(pPos);
        }

        @Override
        public FluidState m_6425_(BlockPos pPos) {
            // The fluid is derived from the block state, so it always agrees with what build sees.
            return this.m_8055_(pPos).m_60819_();
        }

        @Override
        public int m_141928_() {
            // Height equals sizeY with a minimum of 0, so valid y runs from 0 to sizeY-1.
            return this.blocks.sizeY();
        }

        @Override
        public int m_141937_() {
            return 0;
        }

        @Override
        public Iterator<BlockPos> iterator() {
            // Inclusive box from the origin to size minus one; sizes 2, 3 and 4 give 24 positions.
            return BlockPos.m_121976_(0, 0, 0, this.blocks.sizeX() - 1, this.blocks.sizeY() - 1, this.blocks.sizeZ() - 1).iterator();
        }
    }

    /**
     * Owns the builders produced by one build; close it once they are no longer needed.
     */
    public static class Results implements AutoCloseable {

        private final Reference2ObjectMap<RenderType, BufferBuilder> builders;

        public Results(Reference2ObjectMap<RenderType, BufferBuilder> builders) {
            this.builders = builders;
        }

        /**
         * Loops over the render types in RenderType.m_110506_() only; a type with no geometry
         * loses and closes any buffer it had, while the others reuse or create a STATIC buffer,
         * bind it and upload.
         */
        public void uploadTo(Reference2ObjectMap<RenderType, VertexBuffer> uploadedBuffers) {
            for (RenderType renderType : RenderType.m_110506_()) {
                BufferBuilder.RenderedBuffer renderedBuffer = this.takeLayer(renderType);
                if (renderedBuffer == null) {
                    VertexBuffer buffer = uploadedBuffers.remove(renderType);
                    if (buffer != null) buffer.close();
                } else {
                    VertexBuffer buffer = uploadedBuffers.get(renderType);
                    if (buffer == null) {
                        buffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
                        uploadedBuffers.put(renderType, buffer);
                    }
                    buffer.m_85921_();
                    buffer.m_231221_(renderedBuffer);
                }
            }
        }


        /**
         * Returns null when no builder exists for the type; otherwise it returns the builder's
         * finished result, so each layer should be taken once.
         */
        @Nullable
        public BufferBuilder.RenderedBuffer takeLayer(RenderType renderType) {
            BufferBuilder builder = this.builders.get(renderType);
            return builder != null ? builder.m_231168_() : null;
        }

        @Override
        public void close() {
            // Runs each builder's own cleanup call.
            for (BufferBuilder builder : this.builders.values()) builder.m_231179_();
        }


    }

}
