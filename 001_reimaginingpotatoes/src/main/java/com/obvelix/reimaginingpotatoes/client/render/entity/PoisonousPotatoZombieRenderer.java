/*
 * Draws the poisonous potato zombie with the game's humanoid model, baked from the zombie layer,
 * and one texture. It adds no render layers of its own.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.common.entity.PoisonousPotatoZombie;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Uses the vanilla zombie model with the mod's texture.
 */
public class PoisonousPotatoZombieRenderer extends MobRenderer<PoisonousPotatoZombie, HumanoidModel<PoisonousPotatoZombie>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/poisonous_potato_zombie.png");

    public PoisonousPotatoZombieRenderer(EntityRendererProvider.Context context) {
        // Reusing ModelLayers.ZOMBIE means the texture must follow the zombie's 64 by 64 layout.
        // The 0.5 is the shadow radius in blocks.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(PoisonousPotatoZombie entity) {
        return TEXTURE;
    }
}
