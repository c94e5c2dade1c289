/*
 * A small bush-type plant that can only be placed on peelgrass or corrupted peelgrass and that
 * bone meal can grow into a potato tree. Its outline follows the block state's random offset. Bone
 * meal is always accepted but succeeds only about a quarter of the time, and on success the
 * position is handed to PotatoTrees.POTATO.
 */
package com.obvelix.reimaginingpotatoes.common.block;

import com.mojang.serialization.MapCodec;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PotatoSproutsBlock extends BushBlock implements BonemealableBlock {
    /**
     * In pixels: 12 wide, 12 deep and 13 tall, inset 2 from each side.
     */
    protected static final VoxelShape SHAPE = Block.box(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

    public PotatoSproutsBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Rebuilds the block from its properties alone, the only constructor argument.
     */
    public static final MapCodec<PotatoSproutsBlock> CODEC = simpleCodec(PotatoSproutsBlock::new);

    @Override
    public MapCodec<PotatoSproutsBlock> codec() {
        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        // Shifting the box by the state's offset keeps the outline on the model when the plant is
        // drawn off-centre.
        Vec3 vec3 = blockState.getOffset(blockGetter, blockPos);
        return SHAPE.move(vec3.x, vec3.y, vec3.z);
    }

    @Override
    protected boolean mayPlaceOn(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        return blockState.is(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK) || blockState.is(BlockRegistry.PEELGRASS_BLOCK);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // Draws from level.random rather than the passed source; a value below 0.25 succeeds, so
        // about one use in four grows a tree.
        return level.random.nextFloat() < 0.25D;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Grows the tree at this position with the chunk source's generator and the given random
        // source.
        PotatoTrees.POTATO.growTree(level, level.getChunkSource().getGenerator(), pos, state, random);
    }
}
