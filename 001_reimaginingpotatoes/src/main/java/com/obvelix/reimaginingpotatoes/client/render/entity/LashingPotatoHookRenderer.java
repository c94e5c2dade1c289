/*
 * Renderer for the lashing potato hook that only supplies a texture. It does no drawing of its
 * own, so the hook shows only what the base EntityRenderer draws.
 */
package com.obvelix.reimaginingpotatoes.client.render.entity;

import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LashingPotatoHookRenderer extends EntityRenderer<LashingPotatoHookEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/lashing_potato_hook.png");

    public LashingPotatoHookRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(LashingPotatoHookEntity entity) {
        return TEXTURE;
    }
}
