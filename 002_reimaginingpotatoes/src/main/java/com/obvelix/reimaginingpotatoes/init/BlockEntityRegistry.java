/*
 * Registers the block entity types for the mod's functional blocks through a Forge deferred
 * register. Each field holds a supplier that Forge runs during block entity type registration,
 * which comes after blocks, so the BlockRegistry lookups inside the lambdas resolve to registered
 * blocks. The entries take effect only once BLOCK_ENTITIES is attached to the mod event bus.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.obvelix.reimaginingpotatoes.common.block.entity.BigBrainBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.FletchingBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.FryingTableBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoHangingSignBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoRefineryBlockEntity;
import com.obvelix.reimaginingpotatoes.common.block.entity.PotatoSignBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityRegistry {
    @SuppressWarnings("all")
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "reimaginingpotatoes");

    /**
     * The string is the registry id stored with saved block entities, so renaming it leaves
     * existing ones unrecognized in old worlds. build(null) passes no data fixer type.
     */
    public static final RegistryObject<BlockEntityType<BigBrainBlockEntity>> BIG_BRAIN_ENTITY = BlockEntityRegistry.BLOCK_ENTITIES.register("big_brain", () ->
            BlockEntityType.Builder.of(BigBrainBlockEntity::new, new Block[]{BlockRegistry.BIG_BRAIN.get()}).build(null));
    /**
     * A type accepts only the blocks it is built with, so the standing and wall variants are both
     * listed. A sign block missing from this list could not hold this block entity.
     */
    public static final RegistryObject<BlockEntityType<PotatoSignBlockEntity>> POTATO_SIGN = BlockEntityRegistry.BLOCK_ENTITIES.register("potato_sign", () ->
            BlockEntityType.Builder.of(PotatoSignBlockEntity::new, BlockRegistry.POTATO_SIGN.get(), BlockRegistry.POTATO_WALL_SIGN.get()).build(null));
    public static final RegistryObject<BlockEntityType<PotatoHangingSignBlockEntity>> HANGING_POTATO_SIGN = BlockEntityRegistry.BLOCK_ENTITIES.register("hanging_potato_sign", () ->
            BlockEntityType.Builder.of(PotatoHangingSignBlockEntity::new, BlockRegistry.POTATO_HANGING_SIGN.get(), BlockRegistry.POTATO_WALL_HANGING_SIGN.get()).build(null));
    /**
     * Registered under the id special_fletcher. That id, not the field name, is the name used in
     * saved data.
     */
    public static final RegistryObject<BlockEntityType<FletchingBlockEntity>> FLETCHING = BlockEntityRegistry.BLOCK_ENTITIES.register("special_fletcher", () ->
            BlockEntityType.Builder.of(FletchingBlockEntity::new, new Block[]{BlockRegistry.FLETCHING_TABLE.get()}).build(null));
    public static final RegistryObject<BlockEntityType<FryingTableBlockEntity>> FRYER = BlockEntityRegistry.BLOCK_ENTITIES.register("fryer", () ->
            BlockEntityType.Builder.of(FryingTableBlockEntity::new, new Block[]{BlockRegistry.FRYING_TABLE.get()}).build(null));
    public static final RegistryObject<BlockEntityType<PotatoRefineryBlockEntity>> POTATO_REFINERY = BlockEntityRegistry.BLOCK_ENTITIES.register("potato_refinery", () ->
            BlockEntityType.Builder.of(PotatoRefineryBlockEntity::new, new Block[]{BlockRegistry.POTATO_REFINERY.get()}).build(null));

}
