package com.obvelix.reimaginingpotatoes.client.world;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/**
 * The potato dimension's sky and fog: a normal sky with clouds at 192, and fog that darkens
 * with the light, never thick.
 */
public class PotatoDimensionEffects extends DimensionSpecialEffects {
    public PotatoDimensionEffects() {
        super(192.0F, true, SkyType.NORMAL, false, false);
    }

    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
        double factor = brightness * 0.94F + 0.06F;
        return new Vec3(fogColor.x * factor, fogColor.y * factor, fogColor.z * factor);
    }

    @Override
    public boolean isFoggyAt(int x, int y) {
        return false;
    }
}
