// Stands in for Minecraft's Options: the client's settings the mod reads (hidden HUD, jump and use keys).
package net.minecraft.client;

public class Options {
	public boolean hideGui;
	public final KeyMapping keyJump = new KeyMapping("key.jump", "key.keyboard.space");
	public final KeyMapping keyUse = new KeyMapping("key.use", "key.mouse.right");
}
