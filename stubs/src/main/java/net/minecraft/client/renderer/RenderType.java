// Stands in for Minecraft's RenderType: a named render layer.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Each texture factory builds a new instance per call, so two calls for one texture give unequal
 * render types, whereas Minecraft reuses one per texture.
 */
public class RenderType {
	private static final RenderType CUTOUT = new RenderType("cutout");
	private static final RenderType TRANSLUCENT = new RenderType("translucent");

	private final String name;
	/** The texture an entity's render type draws with; null for the block layers. */
	private final ResourceLocation texture;

	protected RenderType(String name) {
		this(name, null);
	}

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType armorCutoutNoCull(ResourceLocation texture) {
		return new RenderType("armor_cutout_no_cull", texture);
	}

	public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
		return new RenderType("item_entity_translucent_cull", texture);
	}

	public static RenderType outline(ResourceLocation texture) {
		return new RenderType("outline", texture);
	}

	public ResourceLocation texture() {
		return texture;
	}

	public static RenderType cutout() {
		return CUTOUT;
	}

	public static RenderType translucent() {
		return TRANSLUCENT;
	}

	@Override
	public String toString() {
		return name;
	}
}
