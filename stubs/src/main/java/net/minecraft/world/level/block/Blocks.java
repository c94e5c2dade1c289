// Stands in for Minecraft's Blocks: the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
	/**
	 * Air is a plain Block here, where Minecraft uses its own air block class with no loot table;
	 * most blocks below likewise keep only strength and a few flags, not Minecraft's map colours
	 * and sounds.
	 */
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().air()));
	public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
	public static final Block CAVE_AIR = register("cave_air", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().air()));
	public static final Block GRASS_BLOCK = register("grass_block", new GrassBlock(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
	public static final Block MYCELIUM = register("mycelium", new MyceliumBlock(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
	public static final Block PODZOL = register("podzol", new SnowyDirtBlock(BlockBehaviour.Properties.of().strength(0.5F)));
	public static final Block COARSE_DIRT = register("coarse_dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
	/**
	 * Gravel is a plain Block here, so unlike Minecraft's gravel it does not fall.
	 */
	public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
	public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
	public static final Block GRANITE = register("granite", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
	public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(30.0F, 1200.0F)));
	/**
	 * Snow is a plain Block here with no layers property, where Minecraft's snow is a layer block
	 * of one to eight layers.
	 */
	public static final Block SNOW = register("snow", new Block(BlockBehaviour.Properties.of().replaceable().strength(0.1F)));
	public static final Block SNOW_BLOCK = register("snow_block", new Block(BlockBehaviour.Properties.of().strength(0.2F)));
	/**
	 * Ice and packed ice set no friction here, so entities do not slide as they do on Minecraft's
	 * ice, whose friction is 0.98.
	 */
	public static final Block ICE = register("ice", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.5F)));
	public static final Block PACKED_ICE = register("packed_ice", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
	/**
	 * The slime block here has no friction of 0.8 and no bounce, both of which Minecraft's own
	 * slime block class gives.
	 */
	public static final Block SLIME_BLOCK = register("slime_block", new Block(BlockBehaviour.Properties.of().sound(SoundType.SLIME_BLOCK)));
	public static final Block SHORT_GRASS = register("short_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block TALL_GRASS = register("tall_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block DEAD_BUSH = register("dead_bush", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	/**
	 * Water is a plain Block with no fluid here, where Minecraft's water is a liquid block backed
	 * by the water fluid.
	 */
	public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().strength(100.0F)));
	public static final Block LIGHT = register("light", new LightBlock(BlockBehaviour.Properties.of().replaceable().strength(-1.0F, 3600000.8F).noOcclusion()));
	public static final Block ANVIL = register("anvil", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F, 1200.0F)));
	public static final Block END_PORTAL_FRAME = register("end_portal_frame", new Block(BlockBehaviour.Properties.of().strength(-1.0F, 3600000.0F)));
	public static final Block FARMLAND = register("farmland", new FarmBlock(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
	public static final Block COMPOSTER = register("composter", new ComposterBlock(BlockBehaviour.Properties.of().strength(0.6F)));
	public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().pushReaction(PushReaction.DESTROY)));
	public static final Block POTATOES = register("potatoes", new CropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().pushReaction(PushReaction.DESTROY)));
	public static final Block GOLD_ORE = register("gold_ore", new DropExperienceBlock(ConstantInt.of(0), oreProperties()));
	public static final Block IRON_ORE = register("iron_ore", new DropExperienceBlock(ConstantInt.of(0), oreProperties()));
	public static final Block COPPER_ORE = register("copper_ore", new DropExperienceBlock(ConstantInt.of(0), oreProperties()));
	public static final Block LAPIS_ORE = register("lapis_ore", new DropExperienceBlock(UniformInt.of(2, 5), oreProperties()));
	public static final Block DIAMOND_ORE = register("diamond_ore", new DropExperienceBlock(UniformInt.of(3, 7), oreProperties()));
	public static final Block REDSTONE_ORE = register("redstone_ore", new RedStoneOreBlock(oreProperties().randomTicks().lightLevel(litBlockEmission(9))));
	public static final Block FLETCHING_TABLE = register("fletching_table", new Block(BlockBehaviour.Properties.of().strength(2.5F)));
	public static final Block GOLD_BLOCK = register("gold_block", new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.0F, 6.0F)));

	private static BlockBehaviour.Properties oreProperties() {
		return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(3.0F, 3.0F);
	}

	/** The given light level while the state is lit, none otherwise. */
	public static ToIntFunction<BlockState> litBlockEmission(int lightLevel) {
		return state -> state.getValue(BlockStateProperties.LIT) ? lightLevel : 0;
	}

	public static Block woodenButton(BlockSetType type) {
		return new ButtonBlock(type, 30, BlockBehaviour.Properties.of().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY));
	}

	public static Block flowerPot(Block potted) {
		return new FlowerPotBlock(potted, BlockBehaviour.Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY));
	}

	public static boolean always(BlockState state, BlockGetter level, BlockPos pos) {
		return true;
	}

	public static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
		return false;
	}

	public static Boolean always(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
		return true;
	}

	public static Boolean never(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
		return false;
	}

	public static Boolean ocelotOrParrot(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
		return type == EntityType.OCELOT || type == EntityType.PARROT;
	}

	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, name, block);
	}
}
