/*
 * Defines one mesh shared by ToxifinRenderer and BigToxifinRenderer: a flat 14 by 7 by 14 body
 * with a tail box hanging off its back edge. Each renderer bakes it from the layer location it is
 * given into the root passed to the constructor. setupAnim leaves every part unposed.
 */
package com.obvelix.reimaginingpotatoes.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Mob;

/**
 * A flat slab with a tail fin, shared by the toxifin and the plague whale.
 */
public class ToxifinModel<T extends Mob> extends HierarchicalModel<T> {
    private final ModelPart root;

    public ToxifinModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -7.0F, -7.0F, 14.0F, 7.0F, 14.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The tail pivots at z 7, the body's back face, so its 6-deep box runs from there to z 13
        // behind the body. It sits 1 unit above the body's base.
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 21).addBox(-3.0F, -5.0F, 0.0F, 6.0F, 5.0F, 6.0F), PartPose.offset(0.0F, -1.0F, 7.0F));
        // The body unwraps to 56 by 21 texels (2×(14+14) wide, 14+7 high), which is why the tail's
        // texture starts at row 21 and the sheet needs 64 rows.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
