// Stands in for Minecraft's AdvancementType: the frame an advancement is shown with.
package net.minecraft.advancements;

public enum AdvancementType {
	TASK("task");

	private final String name;

	AdvancementType(String name) {
		this.name = name;
	}

	public String getSerializedName() {
		return name;
	}
}
