/*
 * Creates the mod's blocks and registers them under the reimaginingpotatoes namespace, together
 * with a matching item for most of them, as a side effect of initializing this class. Most fields
 * call one of the private helpers. Each helper puts the block into BuiltInRegistries.BLOCK under
 * the given name and returns it for the field to keep. registerBlock and registerEatableBlock also
 * add a BlockItem of the same name to BuiltInRegistries.ITEM, while registerBlockOnly does not.
 * Java runs static initializers top to bottom, so registration follows declaration order, and
 * fields that read another block (stairs, slabs, signs, the flower pot, the powerful potato) rely
 * on that block being declared earlier. The empty register() method loads the class so that all of
 * this runs.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.google.common.collect.ImmutableMap;
import com.obvelix.reimaginingpotatoes.common.block.BigBrainBlock;
import com.obvelix.reimaginingpotatoes.common.block.CorruptedPotatoPeelsBlock;
import com.obvelix.reimaginingpotatoes.common.block.EquipablePotatoZombieHeadBlock;
import com.obvelix.reimaginingpotatoes.common.block.FloataterBlock;
import com.obvelix.reimaginingpotatoes.common.block.FryingTableBlock;
import com.obvelix.reimaginingpotatoes.common.block.MashedPotatoBlock;
import com.obvelix.reimaginingpotatoes.common.block.PedestalBlock;
import com.obvelix.reimaginingpotatoes.common.block.PointedPotatoDripstoneBlock;
import com.obvelix.reimaginingpotatoes.common.block.PoisonPathBlock;
import com.obvelix.reimaginingpotatoes.common.block.PoisonousPotatoCutterBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoBatteryBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoFarmBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoGrassBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoHangingSignBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoHangingWallSignBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoPeelsBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoPortalBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoRefineryBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoSignBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoSproutsBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoWallSignBlock;
import com.obvelix.reimaginingpotatoes.common.block.PotatoZombieHeadBlock;
import com.obvelix.reimaginingpotatoes.common.block.PowerfulPotatoBlock;
import com.obvelix.reimaginingpotatoes.common.block.ResinOreBlock;
import com.obvelix.reimaginingpotatoes.common.block.SpecialFletchingBlock;
import com.obvelix.reimaginingpotatoes.common.block.StrongRootsBlock;
import com.obvelix.reimaginingpotatoes.common.block.ViciousPotatoBlock;
import com.obvelix.reimaginingpotatoes.common.util.FoodUtils;
import com.obvelix.reimaginingpotatoes.common.util.SoundUtils;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Each block lives in a public static final field so other code can reach it as a constant; every
 * field is assigned once, while the class is being initialized.
 */
public class BlockRegistry {

    /**
     * strength(5.0F, 6.0F) sets hardness 5 and blast resistance 6; with
     * requiresCorrectToolForDrops, breaking it without a suitable tool yields no drop.
     */
    public static final Block AMBER_BLOCK = registerBlock("amber_block", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_ORANGE)
            .instrument(NoteBlockInstrument.BIT)
            .requiresCorrectToolForDrops()
            .strength(5.0F, 6.0F)
            .sound(SoundType.METAL)));

    /**
     * Replaceable, so placing another block into its space overwrites it, and PushReaction.DESTROY
     * makes a piston break it rather than move it. The view-blocking lambda reads each state's
     * LAYERS value: a state with 8 or more layers blocks vision, while one with 3 layers does not.
     */
    public static final Block POISONOUS_MASHED_POTATO = registerBlock("poisonous_mashed_potato", new MashedPotatoBlock(
            BlockBehaviour.Properties.of()
            .replaceable()
            .forceSolidOff()
            .mapColor(MapColor.GOLD)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundType.SLIME_BLOCK)
            .strength(0.1F)
            .isViewBlocking((blockState, blockGetter, blockPos) -> blockState.getValue(MashedPotatoBlock.LAYERS) >= 8)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Unlike the two grass blocks below, this PotatoGrassBlock has no randomTicks(), so the game
     * never schedules random ticks for it and any random-tick logic in that class does not run for
     * it.
     */
    public static final Block TERREDEPOMME = registerBlock("terredepomme", new PotatoGrassBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .strength(0.5F)
            .sound(SoundUtils.TERREDEPOMME)));

    /**
     * randomTicks() opts this block into the game's random tick schedule; the single-argument
     * strength sets both hardness and blast resistance to 0.6.
     */
    public static final Block PEELGRASS_BLOCK = registerBlock("peelgrass_block", new PotatoGrassBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_LIGHT_GREEN)
            .randomTicks()
            .strength(0.6F)
            .sound(SoundUtils.PEELGRASS)));

    /**
     * Shares its class, strength and random ticking with PEELGRASS_BLOCK; only the map color and
     * sound set it apart here.
     */
    public static final Block CORRUPTED_PEELGRASS_BLOCK = registerBlock("corrupted_peelgrass_block", new PotatoGrassBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_GREEN)
            .randomTicks()
            .strength(0.6F)
            .sound(SoundUtils.CORRUPTED_PEELGRASS)));

    /**
     * Blocks::always for both view-blocking and suffocation makes the game treat every state of
     * this farmland as blocking vision and as suffocating entities whose heads are inside it.
     */
    public static final Block POISON_FARMLAND = registerBlock("poison_farmland", new PotatoFarmBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .randomTicks()
            .strength(0.6F)
            .sound(SoundUtils.GRAVTATER)
            .isViewBlocking(Blocks::always)
            .isSuffocating(Blocks::always)));

    /**
     * Uses the same always-true view-blocking and suffocation predicates as POISON_FARMLAND, but
     * unlike that block it has no random ticks.
     */
    public static final Block POISON_PATH = registerBlock("poison_path", new PoisonPathBlock(
            BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .strength(0.65F)
            .sound(SoundType.MOSS)
            .isViewBlocking(Blocks::always)
            .isSuffocating(Blocks::always)));

    /**
     * Base of the compression chain: strength 0.2 sets both hardness and blast resistance to 0.2.
     */
    public static final Block POISONOUS_POTATO_BLOCK = registerBlock("poisonous_potato_block", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.GRASS)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .strength(0.2F)));

    /**
     * Each compression step multiplies the previous strength by 9, starting here with 0.2 × 9 =
     * 1.8.
     */
    public static final Block COMPRESSED_POISONOUS_POTATO_BLOCK = registerBlock("compressed_poisonous_potato_block", new Block(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundUtils.POTONE)
                    .strength(1.8F)));

    /**
     * 16.2 = 1.8 × 9; continuing the pattern, one more tier after the quadruple block would be
     * 1312.2 × 9 = 11809.8.
     */
    public static final Block DOUBLE_COMPRESSED_POISONOUS_POTATO_BLOCK = registerBlock("double_compressed_poisonous_potato_block", new Block(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.TERRACOTTA_ORANGE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundUtils.POTONE)
                    .strength(16.2F)));

    /**
     * 145.8 = 16.2 × 9; the single-argument strength call applies it to hardness and blast
     * resistance alike.
     */
    public static final Block TRIPLE_COMPRESSED_POISONOUS_POTATO_BLOCK = registerBlock("triple_compressed_poisonous_potato_block", new Block(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.TERRACOTTA_BLACK)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundUtils.POTONE)
                    .strength(145.8F)));

    /**
     * 1312.2 = 145.8 × 9, the highest hardness in the chain; mining time grows with hardness, so
     * this tier takes far longer to break than the 0.2 base block.
     */
    public static final Block QUADRUPLE_COMPRESSED_POISONOUS_POTATO_BLOCK = registerBlock("quadruple_compressed_poisonous_potato_block", new Block(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_BLACK)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundUtils.POTONE)
                    .strength(1312.2F)));

    /**
     * Goes through registerBlockOnly, so this class creates no BlockItem named floatato; the block
     * can be placed in the world, but this class gives players no item for it.
     */
    public static final Block FLOATATO = registerBlockOnly("floatato", new Block(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.QUARTZ)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundType.WOOL)
                    .strength(0.3F)));

    /**
     * Hardness and resistance of 0.5 with requiresCorrectToolForDrops: it breaks quickly, but it
     * only drops when mined with a tool its loot rules accept.
     */
    public static final Block FLOATATER = registerBlock("floatater", new FloataterBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.QUARTZ)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .sound(SoundType.STONE)
                    .strength(0.5F)
                    .requiresCorrectToolForDrops()));

    /**
     * ignitedByLava() lets nearby lava set it on fire; strength(2.0F, 3.0F) gives hardness 2 and
     * blast resistance 3.
     */
    public static final Block BIG_BRAIN = registerBlock("big_brain", new BigBrainBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.PLANT)
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(2.0F, 3.0F)
                    .sound(SoundType.SLIME_BLOCK)
                    .ignitedByLava()));



    /**
     * Must stay above POWERFUL_POTATO, which receives this block in its constructor. noOcclusion
     * stops it hiding neighboring faces, and PushReaction.DESTROY breaks it when a piston pushes
     * it.
     */
    public static final Block STRONG_ROOTS = registerBlock("strong_roots", new StrongRootsBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_GREEN)
                    .forceSolidOff()
                    .strength(0.4F)
                    .sound(SoundType.WOOD)
                    .randomTicks()
                    .noOcclusion()
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * The qualified read of BlockRegistry.STRONG_ROOTS compiles even as a forward reference, so
     * moving this field above STRONG_ROOTS would pass null to the constructor. The isValidSpawn
     * and isRedstoneConductor predicates both answer never for every state.
     */
    public static final Block POWERFUL_POTATO = registerBlock("powerful_potato", new PowerfulPotatoBlock(
            BlockRegistry.STRONG_ROOTS,
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_GREEN)
                    .forceSolidOff()
                    .randomTicks()
                    .strength(0.4F)
                    .sound(SoundType.STEM)
                    .noOcclusion()
                    .isValidSpawn(Blocks::never)
                    .pushReaction(PushReaction.DESTROY)
                    .isRedstoneConductor(Blocks::never)));


    /**
     * Same class and properties as STRONG_ROOTS except that randomTicks() is absent, so this
     * variant gets no random ticks; it is not the block handed to POWERFUL_POTATO.
     */
    public static final Block WEAK_ROOTS = registerBlock("weak_roots", new StrongRootsBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_GREEN)
                    .forceSolidOff()
                    .strength(0.4F)
                    .sound(SoundType.WOOD)
                    .noOcclusion()
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * offsetType XZ shifts each placed instance horizontally by an amount that depends on its
     * position. dynamicShape() keeps the game from caching one shape for all states. forceSolidOn
     * keeps it counted as solid despite noOcclusion.
     */
    public static final Block POTATO_BUD = registerBlock("potato_bud", new PointedPotatoDripstoneBlock(
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.CRIMSON_STEM)
                    .forceSolidOn()
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)
                    .randomTicks()
                    .strength(1.5F, 3.0F)
                    .dynamicShape()
                    .offsetType(BlockBehaviour.OffsetType.XZ)
                    .pushReaction(PushReaction.DESTROY)
                    .isRedstoneConductor(Blocks::never)));

    /**
     * mapColor takes a function of the block state here; it returns EMERALD for every state,
     * including each axis of the pillar, so the result equals a plain mapColor(MapColor.EMERALD).
     */
    public static final Block POTATO_STEM = registerBlock("potato_stem", new RotatedPillarBlock(BlockBehaviour.Properties.of()
            .mapColor(blockState -> MapColor.EMERALD)
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F)
            .sound(SoundType.STEM)));


    /**
     * Must precede the slab, fence, gate, door, trapdoor, plate and signs below, which call its
     * defaultMapColor(); a read before this line would find the field still null.
     */
    public static final Block POTATO_PLANKS = registerBlock("potato_planks", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.EMERALD)
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F, 3.0F)
            .sound(SoundType.NETHER_WOOD)));

    /**
     * Copies only the planks' map color; hardness, resistance and sound are restated here because
     * Properties.of() starts from defaults.
     */
    public static final Block POTATO_SLAB = registerBlock("potato_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F, 3.0F)
            .sound(SoundType.NETHER_WOOD)));

    /**
     * Built by legacyStair, so every property, including strength and sound, comes from
     * POTATO_PLANKS rather than being listed here.
     */
    public static final Block POTATO_STAIRS = registerBlock("potato_stairs", BlockRegistry.legacyStair(BlockRegistry.POTATO_PLANKS));

    /**
     * Restates the planks' 2/3 strength and NETHER_WOOD sound explicitly, since only the map color
     * is taken from POTATO_PLANKS.
     */
    public static final Block POTATO_FENCE = registerBlock("potato_fence", new FenceBlock(BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F, 3.0F)
            .sound(SoundType.NETHER_WOOD)));

    /**
     * Takes WoodTypeRegistry.POTATO_WOOD_TYPE, the value the signs also use, whereas the door,
     * trapdoor, button and pressure plate take WoodTypeRegistry.POTATO; this first access
     * initializes WoodTypeRegistry if it has not been already.
     */
    public static final Block POTATO_FENCE_GATE = registerBlock("potato_fence_gate", new FenceGateBlock(WoodTypeRegistry.POTATO_WOOD_TYPE, BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .forceSolidOn()
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F, 3.0F)));

    /**
     * noOcclusion keeps the thin door from hiding neighboring faces, and DESTROY makes a piston
     * break the door rather than move it.
     */
    public static final Block POTATO_DOOR = registerBlock("potato_door", new DoorBlock(
            WoodTypeRegistry.POTATO,
            BlockBehaviour.Properties.of()
                    .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(3.0F)
                    .noOcclusion()
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * isValidSpawn(Blocks::never) keeps mobs from spawning on top of the trapdoor in any state.
     */
    public static final Block POTATO_TRAPDOOR = registerBlock("potato_trapdoor", new TrapDoorBlock(
            WoodTypeRegistry.POTATO,
            BlockBehaviour.Properties.of()
                    .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
                    .instrument(NoteBlockInstrument.BASS)
                    .strength(3.0F)
                    .noOcclusion()
                    .isValidSpawn(Blocks::never)));

    /**
     * The vanilla Blocks.woodenButton helper builds the button with its standard wooden-button
     * properties for the given set type, so no properties are listed here.
     */
    public static final Block POTATO_BUTTON = registerBlock("potato_button", Blocks.woodenButton(WoodTypeRegistry.POTATO));

    /**
     * noCollission lets entities move into the plate's space, and PushReaction.DESTROY breaks it
     * under a piston; hardness and resistance are both 0.5.
     */
    public static final Block POTATO_PRESSURE_PLATE = registerBlock("potato_pressure_plate", new PressurePlateBlock(WoodTypeRegistry.POTATO, BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .forceSolidOn()
            .instrument(NoteBlockInstrument.BASS)
            .noCollission()
            .strength(0.5F)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * No item is registered for it here. The properties argument comes before the wood type,
     * matching the PotatoSignBlock constructor's order.
     */
    public static final Block POTATO_SIGN = registerBlockOnly("potato_sign", new PotatoSignBlock(BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .instrument(NoteBlockInstrument.BASS)
            .forceSolidOn()
            .noCollission()
            .strength(1.0F), WoodTypeRegistry.POTATO_WOOD_TYPE));

    /**
     * Uses EMERALD directly instead of the planks' default map color, and like the other signs it
     * gets no item from this class.
     */
    public static final Block POTATO_HANGING_SIGN = registerBlockOnly("potato_hanging_sign", new PotatoHangingSignBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.EMERALD)
            .forceSolidOn()
            .instrument(NoteBlockInstrument.BASS)
            .noCollission()
            .strength(1.0F), WoodTypeRegistry.POTATO_WOOD_TYPE));

    /**
     * dropsLike(POTATO_HANGING_SIGN) makes breaking it use the hanging sign's loot, so that field
     * must already be set; its map color is MapColor.WOOD, unlike the standing hanging sign.
     */
    public static final Block POTATO_WALL_HANGING_SIGN = registerBlockOnly("potato_wall_hanging_sign", new PotatoHangingWallSignBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD)
            .forceSolidOn()
            .instrument(NoteBlockInstrument.BASS)
            .noCollission()
            .strength(1.0F)
            .dropsLike(BlockRegistry.POTATO_HANGING_SIGN), WoodTypeRegistry.POTATO_WOOD_TYPE));

    /**
     * dropsLike(POTATO_SIGN) gives it the standing sign's drops, so both placements break into the
     * same result; POTATO_SIGN must be declared earlier for the reference to be non-null.
     */
    public static final Block POTATO_WALL_SIGN = registerBlockOnly("potato_wall_sign", new PotatoWallSignBlock(BlockBehaviour.Properties.of()
            .mapColor(BlockRegistry.POTATO_PLANKS.defaultMapColor())
            .instrument(NoteBlockInstrument.BASS)
            .forceSolidOn()
            .noCollission()
            .strength(1.0F)
            .dropsLike(BlockRegistry.POTATO_SIGN), WoodTypeRegistry.POTATO_WOOD_TYPE));


    /**
     * Blocks::ocelotOrParrot allows only ocelots and parrots to spawn on these leaves; the never
     * predicates stop them suffocating entities, blocking view or conducting redstone.
     */
    public static final Block POTATO_LEAVES = registerBlock("potato_leaves", new LeavesBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.PLANT)
            .strength(0.2F)
            .randomTicks()
            .sound(SoundType.GRASS)
            .noOcclusion()
            .isValidSpawn(Blocks::ocelotOrParrot)
            .isSuffocating(Blocks::never)
            .isViewBlocking(Blocks::never)
            .ignitedByLava()
            .pushReaction(PushReaction.DESTROY)
            .isRedstoneConductor(Blocks::never)));

    /**
     * Registered through registerEatableBlock, so its item carries the FoodUtils.POTATO_FRUIT food
     * properties; the constant lambda makes every state emit light level 15.
     */
    public static final Block POTATO_FRUIT = registerEatableBlock("potato_fruit", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.PLANT)
            .strength(1.0F)
            .sound(SoundType.NETHER_WOOD)
            .pushReaction(PushReaction.DESTROY)
            .lightLevel((blockState) -> 15)));


    /**
     * A ChainBlock, so it has an axis like vanilla chains; PushReaction.DESTROY breaks it when
     * pushed.
     */
    public static final Block POTATO_PEDICULE = registerBlock("potato_pedicule", new ChainBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.PLANT)
            .strength(0.2F)
            .sound(SoundType.NETHER_WOOD)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Has no strength call, so hardness and resistance keep the Properties defaults. offsetType XZ
     * shifts each instance horizontally by a position-based amount.
     */
    public static final Block POTATO_SPROUTS = registerBlock("potato_sprouts", new PotatoSproutsBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_WHITE)
            .sound(SoundType.NETHER_SPROUTS)
            .noOcclusion()
            .dynamicShape()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * FlowerBlock receives MobEffects.POISON and a duration value of 12.0F for the effect it
     * carries; instabreak breaks it in one hit and noCollission lets entities walk through it.
     */
    public static final Block POTATO_FLOWER = registerBlock("potato_flower", new FlowerBlock(
                    MobEffects.POISON,
                    12.0F,
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.PLANT)
                            .noCollission()
                            .instabreak()
                            .sound(SoundType.GRASS)
                            .offsetType(BlockBehaviour.OffsetType.XZ)
                            .pushReaction(PushReaction.DESTROY))
            );


    /**
     * ColoredFallingBlock falls when left unsupported; the integer wrapped in ColorRGBA is the
     * color it gives its falling dust particles.
     */
    public static final Block GRAVTATER = registerBlock("gravtater", new ColoredFallingBlock(
            new ColorRGBA(14188339),
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .instrument(NoteBlockInstrument.SNARE)
                    .strength(0.6F)
                    .sound(SoundUtils.GRAVTATER)));

    /**
     * randomTicks() enables random-tick updates for ViciousPotatoBlock; strength 3.5 applies to
     * both hardness and resistance, and it shares the GRAVTATER sound type.
     */
    public static final Block VICIOUS_POTATO = registerBlock("vicious_potato", new ViciousPotatoBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .sound(SoundUtils.GRAVTATER)
            .instrument(NoteBlockInstrument.BANJO)
            .randomTicks()
            .strength(3.5F)
            ));


    /**
     * ConstantInt.of(0) fixes the experience dropped on mining at 0 every time.
     */
    public static final Block POISONOUS_POTATO_ORE = registerBlock("poisonous_potato_ore", new DropExperienceBlock(
            ConstantInt.of(0),
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.STONE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(3.0F, 3.0F)));
    /**
     * ofLegacyCopy(Blocks.IRON_ORE) starts from a copy of vanilla iron ore's properties, then
     * overrides map color, strength (4.5/3) and sound; experience is fixed at 0 like the stone
     * variant.
     */
    public static final Block DEEPSLATE_POISONOUS_POTATO_ORE = registerBlock("deepslate_poisonous_potato_ore", new DropExperienceBlock(
            ConstantInt.of(0),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.IRON_ORE)
                    .mapColor(MapColor.DEEPSLATE)
                    .strength(4.5F, 3.0F)
                    .sound(SoundType.DEEPSLATE)));


    /**
     * UniformInt.of(0, 1) draws the experience from 0 to 1 inclusive, so mining gives either 0 or
     * 1; the lambda makes every state emit light level 3.
     */
    public static final Block RESIN_ORE = registerBlock("resin_ore", new ResinOreBlock(
            UniformInt.of(0, 1),
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .sound(SoundUtils.POTONE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(3.0F, 1.0F)
                    .lightLevel((blockState) -> 3)));




    /**
     * Properties start as a copy of Blocks.REDSTONE_ORE, and only color, sound and strength are
     * replaced; RedStoneOreBlock supplies its own state handling.
     */
    public static final Block POTONE_REDSTONE_ORE = registerBlock("potone_redstone_ore", new RedStoneOreBlock(
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.REDSTONE_ORE)
                    .mapColor(MapColor.TERRACOTTA_YELLOW)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));
    /**
     * Experience per mined block is drawn from 2 to 5 inclusive; the rest follows the same
     * copy-then-override pattern as the other potone ores.
     */
    public static final Block POTONE_LAPIS_ORE = registerBlock("potone_lapis_ore", new DropExperienceBlock(
            UniformInt.of(2, 5),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.LAPIS_ORE)
                    .mapColor(MapColor.COLOR_BLUE)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));
    /**
     * Draws 3 to 7 experience inclusive, the widest range among the UniformInt ores in this class.
     */
    public static final Block POTONE_DIAMOND_ORE = registerBlock("potone_diamond_ore", new DropExperienceBlock(
            UniformInt.of(3, 7),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.DIAMOND_ORE)
                    .mapColor(MapColor.COLOR_LIGHT_BLUE)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));
    /**
     * Draws 2 to 5 experience, the same range as the lapis variant.
     */
    public static final Block POTONE_GOLD_ORE = registerBlock("potone_gold_ore", new DropExperienceBlock(
            UniformInt.of(2, 5),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.GOLD_ORE)
                    .mapColor(MapColor.COLOR_YELLOW)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));
    /**
     * Gives either 1 or 2 experience per mined block.
     */
    public static final Block POTONE_IRON_ORE = registerBlock("potone_iron_ore", new DropExperienceBlock(
            UniformInt.of(1, 2),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.IRON_ORE)
                    .mapColor(MapColor.TERRACOTTA_WHITE)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));
    /**
     * Gives 1, 2 or 3 experience per mined block.
     */
    public static final Block POTONE_COPPER_ORE = registerBlock("potone_copper_ore", new DropExperienceBlock(
            UniformInt.of(1, 3),
            BlockBehaviour.Properties.ofLegacyCopy(Blocks.COPPER_ORE)
                    .mapColor(MapColor.COLOR_ORANGE)
                    .sound(SoundUtils.POTONE)
                    .strength(4.5F, 3.0F)));

    //This is stone but potatoes
    public static final Block POTONE = registerBlock("potone", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(1.5F, 6.0F)));
    //This is stone but potatoes
    public static final Block TATERSTONE = registerBlock("taterstone", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)));

    /**
     * Hardness 4 and resistance 6; its slab, stairs and wall below restate the same 4/6 values.
     */
    public static final Block BAKED_POTATO_BRICKS = registerBlock("baked_potato_bricks", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(4.0F, 6.0F)));

    /**
     * Hardness 2 and resistance 1, the lowest blast resistance among the brick blocks here.
     */
    public static final Block EXPIRED_BAKED_POTATO_BRICKS = registerBlock("expired_baked_potato_bricks", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 1.0F)));

    /**
     * strength(1000.0F, 100.0F) sets hardness 1000, which makes it extremely slow to mine, and
     * sets resistance to 100 separately.
     */
    public static final Block CHARRED_BAKED_POTATO_BRICKS = registerBlock("charred_baked_potato_bricks", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(1000.0F, 100.0F)));


    /**
     * Sets no sound, so it keeps the default sound type rather than the POTONE sound of
     * TATERSTONE.
     */
    public static final Block TATERSTONE_SLAB = registerBlock("taterstone_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)));
    /**
     * SlabBlock's type property lets two halves combine into a double slab in one block space;
     * like the taterstone slab, it sets no sound.
     */
    public static final Block POTONE_SLAB = registerBlock("potone_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)));

    /**
     * Restates strength 4/6 to match BAKED_POTATO_BRICKS, since nothing is copied from that block.
     */
    public static final Block BAKED_POTATO_BRICK_SLAB = registerBlock("baked_potato_brick_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(4.0F, 6.0F)));

    /**
     * Unlike the three slabs above, this slab and the charred slab set the POTONE sound.
     */
    public static final Block EXPIRED_BAKED_POTATO_BRICK_SLAB = registerBlock("expired_baked_potato_brick_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 1.0F)));

    /**
     * Restates the charred bricks' 1000/100 strength.
     */
    public static final Block CHARRED_BAKED_POTATO_BRICK_SLAB = registerBlock("charred_baked_potato_brick_slab", new SlabBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(1000.0F, 100.0F)));


    /**
     * TATERSTONE's default state is passed as the stair's base. The stair's own hardness and
     * resistance are still listed here, because Properties.of() copies nothing from that base.
     */
    public static final Block TATERSTONE_STAIRS = registerBlock("taterstone_stairs", new StairBlock(BlockRegistry.TATERSTONE.defaultBlockState(), BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)));
    /**
     * Each remaining stair takes its own base block's default state (and with it that block's
     * blast resistance), so those blocks must stay above them.
     */
    public static final Block POTONE_STAIRS = registerBlock("potone_stairs", new StairBlock(BlockRegistry.POTONE.defaultBlockState(), BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)));

    /**
     * Restates the 4/6 strength of BAKED_POTATO_BRICKS alongside its default state.
     */
    public static final Block BAKED_POTATO_BRICK_STAIRS = registerBlock("baked_potato_brick_stairs", new StairBlock(BlockRegistry.BAKED_POTATO_BRICKS.defaultBlockState(), BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(4.0F, 6.0F)));

    /**
     * Matches the expired bricks' 2/1 strength and, unlike the first three stairs, sets the POTONE
     * sound.
     */
    public static final Block EXPIRED_BAKED_POTATO_BRICK_STAIRS = registerBlock("expired_baked_potato_brick_stairs", new StairBlock(BlockRegistry.EXPIRED_BAKED_POTATO_BRICKS.defaultBlockState(), BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 1.0F)));

    /**
     * Uses the charred bricks' default state and restates their 1000/100 strength.
     */
    public static final Block CHARRED_BAKED_POTATO_BRICK_STAIRS = registerBlock("charred_baked_potato_brick_stairs", new StairBlock(BlockRegistry.CHARRED_BAKED_POTATO_BRICKS.defaultBlockState(), BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(1000.0F, 100.0F)));


    /**
     * forceSolidOn marks the wall as solid regardless of its shape, as every wall in this class
     * does.
     */
    public static final Block TATERSTONE_WALL = registerBlock("taterstone_wall", new WallBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)
            .forceSolidOn()));
    public static final Block POTONE_WALL = registerBlock("potone_wall", new WallBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 6.0F)
            .forceSolidOn()));

    /**
     * Restates the 4/6 strength of BAKED_POTATO_BRICKS.
     */
    public static final Block BAKED_POTATO_BRICK_WALL = registerBlock("baked_potato_brick_wall", new WallBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(4.0F, 6.0F)
            .forceSolidOn()));

    public static final Block EXPIRED_BAKED_POTATO_BRICK_WALL = registerBlock("expired_baked_potato_brick_wall", new WallBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_LIGHT_GREEN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 1.0F)
            .forceSolidOn()));

    /**
     * Restates the charred bricks' 1000/100 strength and sets the POTONE sound like the expired
     * wall.
     */
    public static final Block CHARRED_BAKED_POTATO_BRICK_WALL = registerBlock("charred_baked_potato_brick_wall", new WallBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BROWN)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .sound(SoundUtils.POTONE)
            .requiresCorrectToolForDrops()
            .strength(1000.0F, 100.0F)
            .forceSolidOn()));

    /**
     * Registered under the id poisonous_potato_zombie_head_hat, which is not the field name; data
     * files and commands refer to the id. isValidSpawn(Blocks::always) allows mob spawns on it.
     */
    public static final Block POTATO_ZOMBIE_HEAD_HAT = registerBlock("poisonous_potato_zombie_head_hat", new EquipablePotatoZombieHeadBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .strength(1.0F)
            .sound(SoundType.CROP)
            .isValidSpawn(Blocks::always)
            .pushReaction(PushReaction.DESTROY)));

    /**
     * Same properties as the hat variant but built from PotatoZombieHeadBlock, under its own id.
     */
    public static final Block POTATO_ZOMBIE_HEAD_BLOCK = registerBlock("poisonous_potato_zombie_head_block", new PotatoZombieHeadBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.TERRACOTTA_YELLOW)
            .strength(1.0F)
            .sound(SoundType.CROP)
            .isValidSpawn(Blocks::always)
            .pushReaction(PushReaction.DESTROY)));


    /**
     * Hardness 20 and blast resistance 500 make it slow to mine and highly resistant to
     * explosions; randomTicks() enables random-tick updates.
     */
    public static final Block CORRUPTED_POTATO_PEELS_BLOCK = registerBlock("corrupted_potato_peels_block",
            new CorruptedPotatoPeelsBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WARPED_NYLIUM)
                    .sound(SoundUtils.CORRUPTED_PEELGRASS)
                    .randomTicks()
                    .strength(20.0F, 500.0F)));

    /**
     * Light depends on INVERTED: a state with INVERTED true emits 8 and one with false emits 0, so
     * the block glows only while inverted. isRedstoneConductor(Blocks::never) holds for every
     * state.
     */
    public static final Block POTATO_BATTERY = registerBlock("potato_battery", new PotatoBatteryBlock(BlockBehaviour.Properties.of()
            .strength(3.0F)
            .mapColor(MapColor.TERRACOTTA_ORANGE)
            .sound(SoundUtils.TERREDEPOMME)
            .isRedstoneConductor(Blocks::never)
            .lightLevel(blockState -> blockState.getValue(PotatoBatteryBlock.INVERTED) ? 8 : 0)));


    /**
     * Its id is fletching_table_new in this mod's namespace, so it is a separate registry entry
     * from vanilla's fletching table and does not replace it.
     */
    public static final Block FLETCHING_TABLE = registerBlock("fletching_table_new", new SpecialFletchingBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD)
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.5F)
            .sound(SoundType.WOOD)
            .ignitedByLava()));

    /**
     * Blocks.litBlockEmission(13) gives light 13 when the state's LIT property is true and 0
     * otherwise, so PotatoRefineryBlock's states must carry that property.
     */
    public static final Block POTATO_REFINERY = registerBlock("potato_refinery", new PotatoRefineryBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_ORANGE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.5F)
            .lightLevel(Blocks.litBlockEmission(13))));

    /**
     * litBlockEmission(0) yields 0 whether the state is lit or not, so the table emits no light;
     * the true and 0 arguments go to the FryingTableBlock constructor.
     */
    public static final Block FRYING_TABLE = registerBlock("frying_table", new FryingTableBlock(true, 0, BlockBehaviour.Properties.of()
            .mapColor(MapColor.PODZOL)
            .instrument(NoteBlockInstrument.BASS)
            .strength(2.0F)
            .sound(SoundType.WOOD)
            .lightLevel(Blocks.litBlockEmission(0))
            .noOcclusion()
            .ignitedByLava()));


    /**
     * Needs the correct tool for drops; strength 3.5 applies to both hardness and resistance.
     */
    public static final Block POISONOUS_POTATO_CUTTER = registerBlock("poisonous_potato_cutter", new PoisonousPotatoCutterBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.5F)));


    /**
     * strength(-1.0F) gives a negative hardness, which the game treats as unbreakable.
     * PushReaction.BLOCK stops pistons from moving it, and noCollission lets entities enter its
     * space. It sets no map color.
     */
    public static final Block POTATO_PORTAL = registerBlock("potato_portal", new PotatoPortalBlock(BlockBehaviour.Properties.of()
            .noCollission()
            .randomTicks()
            .strength(-1.0F)
            .sound(SoundType.GLASS)
            .lightLevel(blockState -> 15)
            .pushReaction(PushReaction.BLOCK)));


    /**
     * Hardness 55 and resistance 1200; PushReaction.BLOCK means pistons can neither push nor pull
     * it.
     */
    public static final Block PEDESTAL = registerBlock("pedestal", new PedestalBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_ORANGE)
            .strength(55.0F, 1200.0F)
            .sound(SoundType.STONE)
            .pushReaction(PushReaction.BLOCK)));

    /**
     * Blocks.flowerPot wraps POTATO_FLOWER as the pot's content, so the flower must be declared
     * above; registerBlock also creates an item named potted_potato_flower.
     */
    public static final Block POTTED_POTATO_FLOWER = registerBlock("potted_potato_flower", Blocks.flowerPot(BlockRegistry.POTATO_FLOWER));


    /**
     * Assigned only in the static block below, which runs after every field initializer above it,
     * and immutable once assigned.
     */
    public static final Map<DyeColor, Block> POTATO_PEELS_BLOCK_MAP;
    static {
        // ImmutableMap keeps insertion order, so iterating the map follows DyeColor.values()
        // order.
        ImmutableMap.Builder<DyeColor, Block> builder = ImmutableMap.builder();
        for(DyeColor color : DyeColor.values()) {
            // White keeps the plain id, and every other color gets its name as a prefix: WHITE
            // gives potato_peels_block and RED gives red_potato_peels_block. Ids must stay
            // distinct, since each names both a block and an item.
            String id = color == DyeColor.WHITE ? "potato_peels_block" : color.getName() + "_potato_peels_block";
            // Each color gets its own PotatoPeelsBlock with that color as both its map color and
            // its constructor argument, registered with an item like the other blocks.
            builder.put(color, registerBlock(id, new PotatoPeelsBlock(BlockBehaviour.Properties.of()
                    .mapColor(color)
                    .instrument(NoteBlockInstrument.BANJO)
                    .strength(2.0F)
                    .sound(SoundUtils.POTONE), color)));
        }
        // build() throws on duplicate keys, which cannot occur here because the loop visits each
        // DyeColor value once.
        POTATO_PEELS_BLOCK_MAP = builder.build();
    }

    /**
     * Registers only the block as reimaginingpotatoes:name and returns the same instance, creating
     * no item.
     */
    private static Block registerBlockOnly(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), block);
    }

    /**
     * Builds a stair on the base block's default state with a legacy copy of that block's
     * properties, so strength, sound and map color all follow the base.
     */
    private static Block legacyStair(Block block) {
        return new StairBlock(block.defaultBlockState(), BlockBehaviour.Properties.ofLegacyCopy(block));
    }

    /**
     * Registers the BlockItem first and then the block, both under reimaginingpotatoes:name, and
     * returns the block so the field initializer can store it. The BlockItem holds the block
     * instance directly.
     */
    private static Block registerBlock(String name, Block block) {
        registerBlockItem(name, block);
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), block);
    }

    /**
     * Uses the same two-step registration as registerBlock, but the item gets food properties;
     * POTATO_FRUIT is the only caller in this class.
     */
    private static Block registerEatableBlock(String name, Block block) {
        registerEatableBlockItem(name, block);
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name), block);
    }

    /**
     * The food properties always come from FoodUtils.POTATO_FRUIT, whatever block is passed, so
     * any other block registered this way would share the fruit's food values.
     */
    private static Item registerEatableBlockItem(String name, Block block) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name),
                new BlockItem(block, new Item.Properties().food(FoodUtils.POTATO_FRUIT)));
    }
    
    /**
     * Creates a plain BlockItem with default item properties, keyed by the same id as its block.
     */
    private static Item registerBlockItem(String name, Block block) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name),
                new BlockItem(block, new Item.Properties()));
    }
    
    /**
     * Has no body: the first call forces class initialization, which runs every static initializer
     * above in order and so performs all the registrations; later calls do nothing.
     */
    public static void register() {}

}
