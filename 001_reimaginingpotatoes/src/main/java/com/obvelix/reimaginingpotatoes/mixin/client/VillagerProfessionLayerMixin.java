/*
 * Switches the villager type and profession overlay textures to potato versions for villagers with
 * a listed profession in the potato dimension. Two ModifyVariable hooks catch the layer's render
 * method as it stores its texture locals, and both use the same guard: the dimension, a Villager
 * entity, and a profession from isVanillaProfession. The type texture (ordinal 0) becomes one
 * shared potato texture. The profession texture (ordinal 1) keeps its path but moves into the
 * mod's namespace with a _potato suffix. A villager with an unlisted profession keeps both vanilla
 * textures.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(VillagerProfessionLayer.class)
public class VillagerProfessionLayerMixin<T extends LivingEntity, M extends EntityModel<T>> {

    /**
     * The wildcard matches render by name alone. The local's name and ordinal pick which
     * ResourceLocation is replaced, right after it is stored and before it is used.
     */
    @ModifyVariable(method = "render*", name = "resourceLocation2", ordinal = 1, at = @At("STORE"))
    private ResourceLocation reimaginingpotatoes$render(
            ResourceLocation resourceLocation,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch
    ) {
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) &&
                livingEntity instanceof Villager villager &&
                isVanillaProfession(villager.getVillagerData().getProfession())
        ) {
            // Only the namespace and suffix change. For example, a path
            // textures/entity/villager/profession/farmer.png becomes
            // reimaginingpotatoes:textures/entity/villager/profession/farmer_potato.png, which
            // must exist in the mod's assets.
            return potatoify(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", resourceLocation.getPath()));
        }
        return resourceLocation;
    }

    @ModifyVariable(method = "render*", name = "resourceLocation", ordinal = 0, at = @At("STORE"))
    private ResourceLocation villagerType$render(
            ResourceLocation resourceLocation,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch
    ) {
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) &&
                livingEntity instanceof Villager villager &&
                isVanillaProfession(villager.getVillagerData().getProfession())
        ) {
            // Every villager type shares this one texture inside the dimension.
            return ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/villager/type/potato.png");
        }
        return resourceLocation;
    }

    /**
     * Fifteen professions pass, including NONE and NITWIT. Any other profession fails both hooks'
     * guard.
     */
    @Unique
    private boolean isVanillaProfession(VillagerProfession villagerProfession) {
        return (villagerProfession.equals(VillagerProfession.ARMORER)||
                villagerProfession.equals(VillagerProfession.FLETCHER) ||
                villagerProfession.equals(VillagerProfession.NONE) ||
                villagerProfession.equals(VillagerProfession.NITWIT) ||
                villagerProfession.equals(VillagerProfession.BUTCHER) ||
                villagerProfession.equals(VillagerProfession.CARTOGRAPHER) ||
                villagerProfession.equals(VillagerProfession.CLERIC) ||
                villagerProfession.equals(VillagerProfession.FARMER) ||
                villagerProfession.equals(VillagerProfession.FISHERMAN) ||
                villagerProfession.equals(VillagerProfession.LEATHERWORKER) ||
                villagerProfession.equals(VillagerProfession.LIBRARIAN) ||
                villagerProfession.equals(VillagerProfession.MASON) ||
                villagerProfession.equals(VillagerProfession.SHEPHERD) ||
                villagerProfession.equals(VillagerProfession.TOOLSMITH) ||
                villagerProfession.equals(VillagerProfession.WEAPONSMITH)
        );
    }

    /**
     * Uses the same suffix rule as the renderer mixin: a trailing ".png" becomes "_potato.png",
     * and other paths are unchanged.
     */
    @Unique
    private static ResourceLocation potatoify(ResourceLocation resourceLocation) {
        return resourceLocation.withPath(path -> path.replaceFirst(".png$", "_potato.png"));
    }
}
