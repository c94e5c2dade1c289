// Stands in for Minecraft's BlockStateProvider: gives the block state to place at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
	/** Reads and writes simple providers; other kinds are written as their type only. */
	public static final Codec<BlockStateProvider> CODEC = Codec.of(BlockStateProvider::toJson, BlockStateProvider::fromJson);

	public abstract BlockState getState(RandomSource random, BlockPos pos);

	public static SimpleStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}

	public static SimpleStateProvider simple(BlockState state) {
		return new SimpleStateProvider(state);
	}

	private static JsonElement toJson(BlockStateProvider provider) {
		JsonObject object = new JsonObject();
		if (provider instanceof SimpleStateProvider simple) {
			object.addProperty("type", "minecraft:simple_state_provider");
			object.add("state", BlockState.CODEC.encode(simple.state()));
		} else {
			object.addProperty("type", "minecraft:weighted_state_provider");
		}
		return object;
	}

	private static BlockStateProvider fromJson(JsonElement json) {
		// Decoding ignores type and always builds a simple provider from state, unlike Minecraft's
		// codec, which dispatches on type; a weighted provider cannot come back.
		return simple(BlockState.CODEC.decode(json.getAsJsonObject().get("state")));
	}
}
