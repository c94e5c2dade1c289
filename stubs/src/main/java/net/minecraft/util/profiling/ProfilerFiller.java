// Stands in for Minecraft's ProfilerFiller: the timing sections a level's work is measured in (the stand-in measures nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	void push(String name);

	void pop();
}
