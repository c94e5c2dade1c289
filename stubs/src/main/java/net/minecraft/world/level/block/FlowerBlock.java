// Stands in for Minecraft's FlowerBlock: a flower and the effect its suspicious stew gives.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
	private final Holder<MobEffect> effect;
	private final float seconds;

	public FlowerBlock(Holder<MobEffect> effect, float seconds, Properties properties) {
		super(properties);
		this.effect = effect;
		this.seconds = seconds;
	}

	@Override
	public MapCodec<? extends FlowerBlock> codec() {
		return simpleCodec(properties -> new FlowerBlock(effect, seconds, properties));
	}
}
