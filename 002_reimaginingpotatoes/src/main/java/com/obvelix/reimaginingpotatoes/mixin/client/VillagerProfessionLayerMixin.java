/*
 * Rewrites the two textures drawn by the villager profession layer for villagers in the potato
 * dimension. One handler replaces the profession texture with a potato-suffixed copy in the mod's
 * namespace. The other replaces the type texture with one fixed potato texture. Both match locals
 * by name and ordinal inside render with remapping off. Both pass the value through unchanged
 * unless all three checks hold: potato dimension, a Villager instance and a listed profession.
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
     * Catches the second ResourceLocation local at its store. The parameters after it are captured
     * arguments of render, and only the entity is used here.
     */
    @ModifyVariable(method = "render*", name = "resourceLocation2", ordinal = 1, at = @At(value = "STORE"), remap = false)
    private ResourceLocation reimaginingpotatoes$render(ResourceLocation resourceLocation, PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && livingEntity instanceof Villager villager && isVanillaProfession(villager.getVillagerData().getProfession())) {
            // Keeps the path and moves it to the mod's namespace before adding the suffix. A path
            // such as textures/entity/villager/profession/farmer.png becomes
            // reimaginingpotatoes:textures/entity/villager/profession/farmer_potato.png.
            String nameString = resourceLocation.getPath();
            return potatoify(ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", nameString));
        }
        return resourceLocation;
    }

    /**
     * Catches the first ResourceLocation local. Every qualifying villager gets the same type
     * texture whatever its vanilla type.
     */
    @ModifyVariable(method = "render*", name = "resourceLocation", ordinal = 0, at = @At(value = "STORE"), remap = false)
    private ResourceLocation villagerType$render(ResourceLocation resourceLocation, PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (livingEntity.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && livingEntity instanceof Villager villager && isVanillaProfession(villager.getVillagerData().getProfession())) {
            return ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/villager/type/potato.png");
        }
        return resourceLocation;
    }

    @Unique
    private boolean isVanillaProfession(VillagerProfession villagerProfession) {
        return villagerProfession.equals(VillagerProfession.ARMORER)
                || villagerProfession.equals(VillagerProfession.FLETCHER)
                || villagerProfession.equals(VillagerProfession.NONE)
                || villagerProfession.equals(VillagerProfession.NITWIT)
                || villagerProfession.equals(VillagerProfession.BUTCHER)
                || villagerProfession.equals(VillagerProfession.CARTOGRAPHER)
                || villagerProfession.equals(VillagerProfession.CLERIC)
                || villagerProfession.equals(VillagerProfession.FARMER)
                || villagerProfession.equals(VillagerProfession.FISHERMAN)
                || villagerProfession.equals(VillagerProfession.LEATHERWORKER)
                || villagerProfession.equals(VillagerProfession.LIBRARIAN)
                || villagerProfession.equals(VillagerProfession.MASON)
                || villagerProfession.equals(VillagerProfession.SHEPHERD)
                || villagerProfession.equals(VillagerProfession.TOOLSMITH)
                || villagerProfession.equals(VillagerProfession.WEAPONSMITH);
    }

    @Unique
    private static ResourceLocation potatoify(ResourceLocation resourceLocation) {
        // Same suffixing as in LivingEntityRendererMixin: a trailing .png becomes _potato.png, and
        // paths without that ending are unchanged.
        return resourceLocation.withPath(string -> string.replaceFirst(".png$", "_potato.png"));
    }
}
