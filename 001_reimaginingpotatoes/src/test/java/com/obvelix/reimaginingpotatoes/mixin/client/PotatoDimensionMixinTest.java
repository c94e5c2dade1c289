/*
 * Checks that client rendering switches to potato looks for mob textures, villager type and
 * profession layers, and cloud colour, but only when the client level's dimension is POTATO.
 * Launcher.boot runs once before any test. Each test then builds client levels for POTATO and for
 * the overworld and compares what the same entity or level yields in each. The Renderer subclass
 * returns a vanilla texture path for every entity type, so a potato texture can only appear
 * through the render type the renderer asks for.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PotatoDimensionMixinTest {
	/**
	 * The dimension key the potato looks depend on; overworld levels serve as the control case in
	 * every test.
	 */
	private static final ResourceKey<Level> POTATO = DimensionRegistry.POTATO_LEVEL_KEY;

	@BeforeAll
	static void boot() throws ReflectiveOperationException {
		// Runs once for the class, before any test builds a level, entity or renderer.
		Launcher.boot();
	}

	/** Draws each entity with the vanilla texture of its type, e.g. textures/entity/cow/cow.png. */
	private static class Renderer extends LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>> {
		Renderer() {
			// An empty model set and a HumanoidModel built from null are enough, because texture()
			// below only requests a render type and never draws the model.
			super(new EntityRendererProvider.Context(new EntityModelSet(Map.of())), new HumanoidModel<>(null), 0.5F);
		}

		@Override
		public ResourceLocation getTextureLocation(LivingEntity entity) {
			// For a cow the registry path is "cow", giving minecraft:textures/entity/cow/cow.png,
			// which is exactly what the overworld assertion expects.
			String type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath();
			return ResourceLocation.withDefaultNamespace("textures/entity/" + type + "/" + type + ".png");
		}

		String texture(LivingEntity entity, boolean translucent) {
			// The arguments are body visible true, the given translucency, and glowing false; the
			// render type's string is its name, e.g. entity_cutout_no_cull, joined to the texture
			// by a space so one string can be compared.
			RenderType renderType = getRenderType(entity, true, translucent, false);
			return renderType + " " + renderType.texture();
		}
	}

	private static Mob mob(EntityType<Mob> type, ResourceKey<Level> dimension) {
		// Mob is abstract, so an empty anonymous subclass gives a plain mob of the requested type
		// in a client level of the given dimension.
		return new Mob(type, new ClientLevel(dimension)) {
		};
	}

	@Test
	void mobsTakeTheirPotatoTexturesInThePotatoDimensionOnly() {
		Renderer renderer = new Renderer();
		// The opaque and translucent cases both resolve to the same texture in the mod's
		// namespace; only the render type name differs.
		assertEquals("entity_cutout_no_cull reimaginingpotatoes:textures/entity/potato/cow_potato.png", renderer.texture(mob(EntityType.COW, POTATO), false));
		assertEquals("item_entity_translucent_cull reimaginingpotatoes:textures/entity/potato/cow_potato.png", renderer.texture(mob(EntityType.COW, POTATO), true));
		assertEquals("entity_cutout_no_cull minecraft:textures/entity/cow/cow.png", renderer.texture(mob(EntityType.COW, Level.OVERWORLD), false));
		// A type without a potato texture keeps its own.
		assertEquals("entity_cutout_no_cull minecraft:textures/entity/stray/stray.png", renderer.texture(mob(EntityType.STRAY, POTATO), false));
	}

	@Test
	void villagersWearThePotatoTypeAndProfessionTexturesInThePotatoDimensionOnly() {
		assertEquals(List.of("reimaginingpotatoes:textures/entity/villager/type/potato.png", "reimaginingpotatoes:textures/entity/villager/profession/farmer_potato.png"), villagerTextures(POTATO));
		assertEquals(List.of("minecraft:textures/entity/villager/type/plains.png", "minecraft:textures/entity/villager/profession/farmer.png"), villagerTextures(Level.OVERWORLD));
	}

	private static List<String> villagerTextures(ResourceKey<Level> dimension) {
		// The villager is of plains type in both dimensions, so a potato type texture can come
		// only from the dimension and not from the villager data.
		Villager villager = new Villager(EntityType.VILLAGER, new ClientLevel(dimension), new VillagerType("plains"));
		villager.setVillagerData(new VillagerData(new VillagerType("plains"), VillagerProfession.FARMER));
		List<String> textures = new ArrayList<>();
		// Null buffers and zero angles are passed because only the requested render types matter:
		// the buffer lambda records each texture in request order (type layer, then profession)
		// and returns null in place of a vertex consumer.
		new VillagerProfessionLayer<Villager, EntityModel<Villager>>(null, "villager").render(null, renderType -> {
			textures.add(renderType.texture().toString());
			return null;
		}, 0, villager, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		return textures;
	}

	@Test
	void cloudsTakeThePotatoColourInThePotatoDimensionOnly() {
		// At noon the day's light leaves the colour as it is.
		assertEquals(List.of(0.8667, 1.0, 0.6667), rounded(new ClientLevel(POTATO).getCloudColor(0.0F)));
		assertEquals(List.of(1.0, 1.0, 1.0), rounded(new ClientLevel(Level.OVERWORLD).getCloudColor(0.0F)));
	}

	private static List<Double> rounded(Vec3 colour) {
		// Rounding to four decimals keeps float noise out of the comparison; e.g. 0.86666… becomes
		// 0.8667.
		return List.of(Math.round(colour.x * 1e4) / 1e4, Math.round(colour.y * 1e4) / 1e4, Math.round(colour.z * 1e4) / 1e4);
	}
}
