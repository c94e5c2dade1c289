/*
 * A render layer that adds polytra wings to any living-entity renderer it is attached to. The
 * constructor bakes the game's elytra layer once. On each frame, render checks the chest slot;
 * when it holds the polytra, it poses the elytra model from the entity and draws it with the
 * polytra texture. The parent model is passed only to the base RenderLayer.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws the poisonous polytra on the back of any living entity that wears it, with the elytra
 * wings model and the polytra's texture.
 */
public class PoisonousPolytraFeatureRenderer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/poisonous_polytra.png");
    private final ElytraModel<T> polytraModel;

    public PoisonousPolytraFeatureRenderer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        // Baked from the vanilla elytra geometry, so the polytra texture must follow the elytra's
        // layout.
        this.polytraModel = new ElytraModel<>(modelSet.bakeLayer(ModelLayers.ELYTRA));
    }

    /**
     * Drawn only while the chest slot holds the polytra, a little behind the body as the elytra is.
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Any other chest item, or an empty slot, draws nothing.
        if (livingEntity.getItemBySlot(EquipmentSlot.CHEST).is(ItemRegistry.POISONOUS_POLYTRA)) {
            // Push and pop bracket the translate so the offset does not carry over to later
            // layers.
            poseStack.pushPose();
            poseStack.translate(0.0F, 0.0F, 0.125F);
            // The elytra model's setupAnim spreads or folds the wings from the entity's state,
            // such as whether it is fall-flying or crouching.
            this.polytraModel.setupAnim(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // armorCutoutNoCull draws both faces of the thin wing boxes and cuts out transparent
            // texels, as armor does. NO_OVERLAY keeps the hurt tint off the wings.
            this.polytraModel.renderToBuffer(poseStack, buffer.getBuffer(RenderType.armorCutoutNoCull(TEXTURE)), packedLight, OverlayTexture.NO_OVERLAY);
            poseStack.popPose();
        }
    }
}
