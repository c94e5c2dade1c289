// Stands in for Minecraft's PushReaction: what a piston does to a block.
package net.minecraft.world.level.material;

public enum PushReaction {
	NORMAL,
	DESTROY,
	BLOCK,
	IGNORE,
	PUSH_ONLY
}
