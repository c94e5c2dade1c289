/*
 * Swaps in potato textures for a fixed set of mob types while they are in the potato dimension. At
 * the start of getRenderType, a listed entity in that dimension gets a texture path built from its
 * type's description id. A render type is then chosen from the translucent, bodyVisible and
 * glowing flags and returned in place of the vanilla result. Every other entity falls through to
 * the normal method.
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
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LivingEntityRenderer.class, priority = 20020)
public class LivingEntityRendererMixin<T extends LivingEntity, M extends EntityModel<T>> {

    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void reimaginingpotatoes$getRenderType(
            T livingEntity,
            boolean bodyVisible,
            boolean translucent,
            boolean glowing,
            CallbackInfoReturnable<RenderType> cir
    ) {
        LivingEntityRenderer self = (LivingEntityRenderer)(Object)this;
        ResourceLocation resourceLocation = self.getTextureLocation(livingEntity);
        if (hasPotatoVariant(livingEntity) &&
                livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)
        ) {
            // A cow's id "entity.minecraft.cow" becomes "cow", giving
            // textures/entity/potato/cow.png, which potatoify turns into cow_potato.png.
            String typeName = livingEntity.getType().getDescriptionId().replace("entity.minecraft.", "");
            resourceLocation = potatoify(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/potato/" + typeName + ".png"));

            RenderType renderType;
            // The flags are tested in this order. Translucent wins, then bodyVisible uses the
            // model's own render type, then glowing gives an outline. With none set, the result is
            // null, which means no body is drawn.
            if (translucent) {
                renderType = RenderType.itemEntityTranslucentCull(resourceLocation);
            } else if (bodyVisible) {
                renderType = self.getModel().renderType(resourceLocation);
            } else if (glowing) {
                renderType = RenderType.outline(resourceLocation);
            } else {
                renderType = null;
            }
            cir.setReturnValue(renderType);
        }
    }

    /**
     * Lists the thirteen types that get potato textures. Any type added here needs a texture at
     * the path derived in getRenderType.
     */
    @Unique
    private static boolean hasPotatoVariant(Entity entity) {
        EntityType<?> type = entity.getType();
        return (type.equals(EntityType.CREEPER)
                || type.equals(EntityType.COW)
                || type.equals(EntityType.ENDERMAN)
                || type.equals(EntityType.CHICKEN)
                || type.equals(EntityType.BEE)
                || type.equals(EntityType.PIG)
                || type.equals(EntityType.ARMADILLO)
                || type.equals(EntityType.SHEEP)
                || type.equals(EntityType.SKELETON)
                || type.equals(EntityType.SPIDER)
                || type.equals(EntityType.GIANT)
                || type.equals(EntityType.HUSK)
                || type.equals(EntityType.VILLAGER));
    }

    /**
     * Replaces a trailing ".png" with "_potato.png", turning a/b.png into a/b_potato.png. Paths
     * that do not end that way are returned unchanged. In the pattern, the dot matches any
     * character.
     */
    @Unique
    private static ResourceLocation potatoify(ResourceLocation resourceLocation) {
        return resourceLocation.withPath(path -> path.replaceFirst(".png$", "_potato.png"));
    }

}
