/*
 * Defines the flying potato's mesh and hands the baked parts to the game's hierarchical model.
 * createBodyLayer builds a body box with two wing boxes parented to it. A renderer bakes that
 * definition into the root passed to the constructor. setupAnim leaves every part at its rest
 * pose.
 */
package com.obvelix.reimaginingpotatoes.client.model;

import com.obvelix.reimaginingpotatoes.common.entity.Batato;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * A potato body with a wing on each side.
 */
public class BatatoModel<T extends Batato> extends HierarchicalModel<T> {
    private final ModelPart root;

    public BatatoModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The body is offset to y 24, so its 10-high box, spanning -10 to 0 above that point, has
        // its bottom there. The wings are its children, so moving the body moves them too.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // Each wing pivots at a side of the body, 4 units from the centre and 8 up, and reaches 8
        // units outward: the right wing over x -8 to 0, the left over 0 to 8.
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(0, 18).addBox(-8.0F, -2.0F, 0.0F, 8.0F, 6.0F, 1.0F), PartPose.offset(-4.0F, -8.0F, 0.0F));
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(18, 18).addBox(0.0F, -2.0F, 0.0F, 8.0F, 6.0F, 1.0F), PartPose.offset(4.0F, -8.0F, 0.0F));
        // The body's 8x10x8 box unwraps to 18 texel rows (depth 8 plus height 10), so the wings
        // start at row 18. Each 8x6x1 wing unwraps to 18 texels across (2×(1+8)), which puts the
        // left wing at column 18, beside the right one.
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
