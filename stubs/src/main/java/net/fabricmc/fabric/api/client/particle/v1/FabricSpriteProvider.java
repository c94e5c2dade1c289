// Stands in for Fabric API's FabricSpriteProvider: the sprite set a particle type's factory is given.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.client.particle.SpriteSet;

public interface FabricSpriteProvider extends SpriteSet {
}
