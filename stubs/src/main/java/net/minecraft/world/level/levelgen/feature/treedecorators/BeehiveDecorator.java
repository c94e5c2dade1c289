// Stands in for Minecraft's BeehiveDecorator: a tree's chance of a beehive; the hive itself is not stood in.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public class BeehiveDecorator extends TreeDecorator {
	public static final MapCodec<BeehiveDecorator> CODEC = Codec.floatRange(0.0F, 1.0F).fieldOf("probability").xmap(BeehiveDecorator::new, decorator -> decorator.probability);
	private final float probability;

	public BeehiveDecorator(float probability) {
		this.probability = probability;
	}

	@Override
	protected TreeDecoratorType<?> type() {
		return TreeDecoratorType.BEEHIVE;
	}

	@Override
	public void place(TreeDecorator.Context context) {
	}
}
