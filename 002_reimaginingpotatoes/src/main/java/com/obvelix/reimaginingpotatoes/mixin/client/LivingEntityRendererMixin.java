/*
 * Swaps the texture and render type of certain living entities while they are in the potato
 * dimension. At the head of getRenderType the handler checks the entity type against a fixed list
 * and builds a texture path in the mod's namespace from the type's description id. It then returns
 * a render type for that texture, cancelling vanilla. Otherwise vanilla runs unchanged.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LivingEntityRenderer.class, priority = 20020)
public class LivingEntityRendererMixin<T extends LivingEntity, M extends EntityModel<T>> {
    @Inject(method = "getRenderType", at = @At(value = "HEAD"), cancellable = true)
    private void reimaginingpotatoes$getRenderType(T livingEntity, boolean bodyVisible, boolean translucent, boolean glowing, CallbackInfoReturnable<RenderType> cir) {
        LivingEntityRenderer livingEntityRenderer = ((LivingEntityRenderer) (Object) this);
        ResourceLocation resourceLocation = livingEntityRenderer.getTextureLocation(livingEntity);
        if (hasPotatoVariant(livingEntity) && livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            String nameString = resourceLocation.getPath().replace("textures/entity/", "").replace(".png", "");
            nameString = nameString.replace("entity.minecraft.", "");
            // The texture name is the description id with its prefix removed. A cow's
            // entity.minecraft.cow gives cow, then
            // reimaginingpotatoes:textures/entity/potato/cow.png, which potatoify turns into
            // cow_potato.png.
            nameString = livingEntity.getType().getDescriptionId().replace("entity.minecraft.", "");
            resourceLocation = ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/potato/" + nameString + ".png");
            resourceLocation = potatoify(resourceLocation);
            RenderType renderType;
            // Picks the render type in a fixed order: translucent wins over bodyVisible, which
            // wins over glowing. If none is set, null is returned and still replaces the vanilla
            // result.
            if (translucent) {
                renderType = RenderType.itemEntityTranslucentCull(resourceLocation);
            } else if (bodyVisible) {
                renderType = livingEntityRenderer.getModel().renderType(resourceLocation);
            } else if (glowing) {
                renderType = RenderType.outline(resourceLocation);
            } else {
                renderType = null;
            }
            cir.setReturnValue(renderType);
        }
    }

    /**
     * True for twelve entity types, compared by equality with the EntityType constants.
     */
    private static boolean hasPotatoVariant(Entity entity) {
        EntityType<?> type = entity.getType();
        return type.equals(EntityType.CREEPER)
                || type.equals(EntityType.COW)
                || type.equals(EntityType.ENDERMAN)
                || type.equals(EntityType.CHICKEN)
                || type.equals(EntityType.BEE)
                || type.equals(EntityType.PIG)
                || type.equals(EntityType.SHEEP)
                || type.equals(EntityType.SKELETON)
                || type.equals(EntityType.SPIDER)
                || type.equals(EntityType.GIANT)
                || type.equals(EntityType.HUSK)
                || type.equals(EntityType.VILLAGER);
    }

    private static ResourceLocation potatoify(ResourceLocation resourceLocation) {
        // The pattern is a regex anchored at the end, so only a trailing png suffix is replaced;
        // the dot matches any character. A path without that ending is returned unchanged.
        return resourceLocation.withPath(string -> string.replaceFirst(".png$", "_potato.png"));
    }
}
