/*
 * Builds the two meshes of the mega spud: an inner layer with a 6-unit core plus eyes and a mouth
 * on its front, and an outer layer holding one 8-unit cube. MegaSpudRenderer bakes each from its
 * own layer location and draws the outer one over the inner with the same texture. Both
 * definitions therefore share one 64 by 32 texture sheet, and no part is animated.
 */
package com.obvelix.reimaginingpotatoes.client.model;

import com.obvelix.reimaginingpotatoes.common.entity.MegaSpud;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * A potato core with eyes and a mouth, and a larger shell drawn around it from the outer layer.
 */
public class MegaSpudModel<T extends MegaSpud> extends HierarchicalModel<T> {
    private final ModelPart root;

    public MegaSpudModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createInnerBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Every part sits at the root with a zero pose, so the boxes are in absolute model units.
        // The core spans y 17 to 23 and x -3 to 3, one unit inside the outer cube's 16 to 24 and
        // -4 to 4 on every side.
        root.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 16).addBox(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.ZERO);
        // The eyes and mouth start at z -3.5, half a unit in front of the core's -3 face, so they
        // stand out of it.
        root.addOrReplaceChild("right_eye", CubeListBuilder.create().texOffs(32, 0).addBox(-3.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        root.addOrReplaceChild("left_eye", CubeListBuilder.create().texOffs(32, 4).addBox(1.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F), PartPose.ZERO);
        root.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(32, 8).addBox(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    public static LayerDefinition createOuterBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The shell unwraps to 32 by 16 texels from (0,0), that is 2×(8+8) wide and 8+8 high,
        // which is why the inner core's texture starts at row 16.
        root.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 16.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
