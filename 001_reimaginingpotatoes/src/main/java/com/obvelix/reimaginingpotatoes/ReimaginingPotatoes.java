/*
 * Common entry point for the mod. On initialization it loads the JSON config into a static field,
 * then runs each content registry in a fixed order and adds the biome feature injections. It also
 * wires a client-to-server packet to its handler and appends a one-roll pool to the vanilla spawn
 * bonus chest loot table. Other code reaches the mod namespace through MODID and location, and the
 * loaded options through CONFIG.
 */
package com.obvelix.reimaginingpotatoes;

import com.obvelix.reimaginingpotatoes.common.network.PotatoPlantPacket;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoDimTags;
import com.obvelix.reimaginingpotatoes.common.worldgen.PotatoProcessorLists;
import com.obvelix.reimaginingpotatoes.common.worldgen.biome.FeaturesInjection;
import com.obvelix.reimaginingpotatoes.init.BiomeRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.CreativeTabRegistry;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.EffectRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.FeatureRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;
import com.obvelix.reimaginingpotatoes.init.PaintingsRegistry;
import com.obvelix.reimaginingpotatoes.init.PoiTypesRegistry;
import com.obvelix.reimaginingpotatoes.init.PotionRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeTypeRegistry;
import com.obvelix.reimaginingpotatoes.init.SoundRegistry;
import com.obvelix.reimaginingpotatoes.init.StatsRegistry;
import com.obvelix.reimaginingpotatoes.init.StructureRegistry;
import com.obvelix.reimaginingpotatoes.init.VanillaFeaturesRegistry;
import com.obvelix.reimaginingpotatoes.init.VillagerRegistry;

import java.io.File;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReimaginingPotatoes implements ModInitializer
{
	public static final String MODID = "reimaginingpotatoes";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
	private final Integer totalDirtBlocksBroken = 0;
	/**
	 * Null until onInitialize assigns it, so reading it before initialization yields null.
	 */
	public static RPConfig CONFIG;


	/**
	 * Builds an id in this mod's namespace, for example location("potato_leaves") gives
	 * reimaginingpotatoes:potato_leaves.
	 */
	public static ResourceLocation location(String path)
	{
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}

	@Override
	public void onInitialize()
	{
		// Loaded before any registry runs, so code that consults CONFIG during registration sees
		// the file's values; a read or write failure throws and stops initialization here.
		CONFIG = RPConfig.loadConfig(new File(FabricLoader.getInstance().getConfigDir() + "/reimaginingpotatoes_config.json"));
		BlockRegistry.register();
		ItemRegistry.register();
		CreativeTabRegistry.register();
		BlockEntityRegistry.register();
		SoundRegistry.register();
		EffectRegistry.register();
		EntityRegistry.register();
		PotionRegistry.register();
		PaintingsRegistry.register();
		MenuRegistry.register();
		RecipeTypeRegistry.register();
		FeatureRegistry.registerFeature();
		BiomeRegistry.register();
		StructureRegistry.register();
		PotatoDimTags.register();
		CriteriaTriggersRegistry.register();
		PotatoProcessorLists.register();
		VillagerRegistry.register();
		VanillaFeaturesRegistry.register();
		PoiTypesRegistry.register();
		StatsRegistry.register();
		DataComponentRegistry.register();


		// Runs after all the registries, so anything it refers to from them is already registered.
		FeaturesInjection.init();


		// The payload type and its codec must be registered for the client-to-server play phase
		// before a receiver can be attached to the same ID.
		PayloadTypeRegistry.playC2S().register(PotatoPlantPacket.ID, PotatoPlantPacket.PACKET_CODEC);
		// Every incoming payload is passed on, together with its context, to
		// PotatoPlantPacket.onMessage.
		ServerPlayNetworking.registerGlobalReceiver(PotatoPlantPacket.ID, (payload, ctx) -> PotatoPlantPacket.onMessage(payload, ctx));


		// Add loot table to minecraft/chests/spawn_bonus_chest
		LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
			// Only modify the builtin loot table.
			if(!source.isBuiltin() || !ResourceLocation.fromNamespaceAndPath("minecraft", "chests/spawn_bonus_chest").equals(key.location())){
				// Any other table, or a builtin one replaced by a data pack, is left unchanged.
				return;
			}

			// Create a pool for our custom loot entry.
			LootPool pool = LootPool.lootPool()
					.setRolls(ConstantValue.exactly(1f))
					.add(LootItem.lootTableItem(ItemRegistry.POISONOUS_POTATO_PLANT))
					.build();

			// Add the loot pool.
			tableBuilder.pool(pool);
		});

	}
}
