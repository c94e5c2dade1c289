// Stands in for Minecraft's EmptyPoolElement: a pool entry that places nothing.
package net.minecraft.world.level.levelgen.structure.pools;

public class EmptyPoolElement extends StructurePoolElement {
	public static final EmptyPoolElement INSTANCE = new EmptyPoolElement();

	private EmptyPoolElement() {
		super(StructureTemplatePool.Projection.RIGID);
	}
}
