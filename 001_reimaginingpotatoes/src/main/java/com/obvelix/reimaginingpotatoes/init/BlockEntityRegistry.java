/*
 * Registers six block entity types in the built-in block entity registry as static fields, so the
 * registrations happen when the class first loads. Each type ties a block entity constructor to
 * the blocks allowed to host it. The fields read BlockRegistry, so those blocks are initialized
 * before any type is built.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.block.entity.BigBrainBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.FletchingBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.FryingTableBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoHangingSignBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoRefineryBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoSignBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRegistry {

    /**
     * Each id is the name written into saved block entity data, so changing one breaks loading of
     * entities already in a world.
     */
    public static final BlockEntityType<FryingTableBlockEntity> FRYER = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "fryer"), FabricBlockEntityTypeBuilder.create(FryingTableBlockEntity::new, BlockRegistry.FRYING_TABLE).build());

    public static final BlockEntityType<PotatoRefineryBlockEntity> POTATO_REFINERY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato_refinery"), FabricBlockEntityTypeBuilder.create(PotatoRefineryBlockEntity::new, BlockRegistry.POTATO_REFINERY).build());
    public static final BlockEntityType<FletchingBlockEntity> FLETCHING = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "fletching_table_new"), FabricBlockEntityTypeBuilder.create(FletchingBlockEntity::new, BlockRegistry.FLETCHING_TABLE).build());
    public static final BlockEntityType<BigBrainBlockEntity> BIG_BRAIN_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "big_brain"), FabricBlockEntityTypeBuilder.create(BigBrainBlockEntity::new, BlockRegistry.BIG_BRAIN).build());
    /**
     * Both the standing and the wall sign are listed, so one type serves either placement, and a
     * block left off the list is not a valid host.
     */
    public static final BlockEntityType<PotatoSignBlockEntity> POTATO_SIGN = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "potato_sign"), FabricBlockEntityTypeBuilder.create(PotatoSignBlockEntity::new, BlockRegistry.POTATO_SIGN, BlockRegistry.POTATO_WALL_SIGN).build());
    /**
     * The same pairing, here for the standing and wall hanging sign blocks.
     */
    public static final BlockEntityType<PotatoHangingSignBlockEntity> HANGING_POTATO_SIGN = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "hanging_potato_sign"), FabricBlockEntityTypeBuilder.create(PotatoHangingSignBlockEntity::new, BlockRegistry.POTATO_HANGING_SIGN, BlockRegistry.POTATO_WALL_HANGING_SIGN).build());
    /**
     * Has no body; invoking it triggers class initialization and so all six registrations. It must
     * run while the built-in registries still accept new entries.
     */
    public static void register() {}


}
