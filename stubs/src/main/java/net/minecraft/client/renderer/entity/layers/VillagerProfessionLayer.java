// Stands in for Minecraft's VillagerProfessionLayer: draws a villager's type texture over its model, then its profession's.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;

public class VillagerProfessionLayer<T extends LivingEntity & VillagerDataHolder, M extends EntityModel<T>> extends RenderLayer<T, M> {
	private final String path;

	public VillagerProfessionLayer(RenderLayerParent<T, M> renderer, String path) {
		super(renderer);
		this.path = path;
	}

	/** A villager without a profession wears its type texture only. */
	@Override
	public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// This asks for the buffers but draws no model into them. Minecraft's layer renders the
		// parent model with each texture, adds a level badge, and skips the profession on babies.
		VillagerData villagerData = livingEntity.getVillagerData();
		ResourceLocation resourceLocation = getResourceLocation("type", ResourceLocation.withDefaultNamespace(villagerData.getType().toString()));
		buffer.getBuffer(RenderType.entityCutoutNoCull(resourceLocation));
		if (villagerData.getProfession() != VillagerProfession.NONE) {
			ResourceLocation resourceLocation2 = getResourceLocation("profession", ResourceLocation.withDefaultNamespace(villagerData.getProfession().name()));
			buffer.getBuffer(RenderType.entityCutoutNoCull(resourceLocation2));
		}
	}

	/** For example profession and minecraft:farmer give minecraft:textures/entity/villager/profession/farmer.png. */
	private ResourceLocation getResourceLocation(String folder, ResourceLocation location) {
		return location.withPath(name -> "textures/entity/" + path + "/" + folder + "/" + name + ".png");
	}
}
