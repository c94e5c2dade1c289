package com.obvelix.reimaginingpotatoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.client.world.PotatoDimensionEffects;
import com.obvelix.reimaginingpotatoes.common.entity.PoisonousPotatoZombie;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.launch.Launcher;
import net.fabricmc.loader.impl.launch.ModMetadata;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReimaginingPotatoesClientTest {
    private static final ClientLevel LEVEL = new ClientLevel(Level.OVERWORLD);

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // The test classes share one JVM and a registry takes each id once, so only what has not
        // run yet is started.
        if (BuiltInRegistries.MENU.getKey(MenuRegistry.FLETCHING) == null) {
            Launcher.start(ModMetadata.read());
        } else if (EntityRendererRegistry.PROVIDERS.isEmpty()) {
            new ReimaginingPotatoesClient().onInitializeClient();
        }
    }

    @Test
    void startRegistersTheClientSide() {
        assertEquals(Set.of(BlockEntityRegistry.POTATO_SIGN, BlockEntityRegistry.HANGING_POTATO_SIGN, BlockEntityRegistry.FRYER), BlockEntityRenderers.PROVIDERS.keySet());
        assertEquals(Set.of(MenuRegistry.FLETCHING, MenuRegistry.POTATO_REFINERY, MenuRegistry.POISONOUS_POTATO_CUTTER), MenuScreens.SCREENS.keySet());
        Map<Block, RenderType> layers = BlockRenderLayerMap.INSTANCE.blocks;
        assertEquals(11, layers.size());
        assertEquals(List.of(BlockRegistry.POTATO_PORTAL, BlockRegistry.PEDESTAL), layers.keySet().stream().filter(block -> layers.get(block) != RenderType.cutout()).toList());
        assertEquals(Set.of(EntityRegistry.VINE_PROJECTILE, EntityRegistry.LASHING_POTATO_HOOK, EntityRegistry.FIRE_LESS_FIRE_BALL, EntityRegistry.BATATO, EntityRegistry.POISONOUS_POTATO_ZOMBIE,
                EntityRegistry.TOXIFIN, EntityRegistry.PLAGUEWHALE, EntityRegistry.MEGA_SPUD, EntityRegistry.EYE_OF_POTATO), EntityRendererRegistry.PROVIDERS.keySet());
        assertEquals(Set.of(PotatoLayers.BATATO_LAYER, PotatoLayers.GUARDIAN_SLAB, PotatoLayers.BIG_GUARDIAN_SLAB, PotatoLayers.MEGA_SPUD, PotatoLayers.MEGA_SPUD_OUTER), EntityModelLayerRegistry.PROVIDERS.keySet());
        // The particle types are registered by the client entrypoint itself, before their factories.
        assertEquals(List.of("footstep", "lightning", "reverse_lightning", "trial_spawner_detection"),
                ParticleFactoryRegistry.getInstance().factories.keySet().stream().map(type -> BuiltInRegistries.PARTICLE_TYPE.getKey(type).getPath()).toList());
        assertInstanceOf(PotatoDimensionEffects.class, DimensionSpecialEffects.EFFECTS.get(DimensionRegistry.POTATO_EFFECTS));
    }

    @Test
    void itemPredicatesReadTheStackAndItsHolder() {
        Player player = new Player(LEVEL) {};
        ItemStack plant = new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT);
        assertEquals(1.0F, predicate(plant, "hovered", null));
        assertEquals(0.0F, predicate(plant, "hovered", player));
        ((PoisonousPotatoPlantItem) plant.getItem()).setHovered(plant, true);
        assertEquals(1.0F, predicate(plant, "hovered", player));

        ItemStack venomous = new ItemStack(ItemRegistry.VENOMOUS_POTATO);
        assertEquals(1.0F, predicate(venomous, "hidden", player));
        venomous.set(DataComponentRegistry.REVEALED, true);
        assertEquals(1.0F, predicate(venomous, "hidden", null));
        assertEquals(0.0F, predicate(venomous, "hidden", player));

        ItemStack polytra = new ItemStack(ItemRegistry.POISONOUS_POLYTRA);
        assertEquals(0.0F, predicate(polytra, "broken", player));
        polytra.setDamageValue(polytra.getMaxDamage() - 1);
        assertEquals(1.0F, predicate(polytra, "broken", null));
    }

    @Test
    void lashingPotatoIsExtendedOnlyInTheHandOfAPlayerWithAHook() {
        Player player = new Player(LEVEL) {};
        ItemStack lashing = new ItemStack(ItemRegistry.LASHING_POTATO);
        player.setItemInHand(InteractionHand.MAIN_HAND, lashing);
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", player));
        ((PlayerWithPotatoData) player).setPotatoHook(new LashingPotatoHookEntity(EntityRegistry.LASHING_POTATO_HOOK, LEVEL));
        assertEquals(1.0F, predicate(lashing, "lashing_potato_extended", player));
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", null));
        assertEquals(0.0F, predicate(lashing.copy(), "lashing_potato_extended", player));

        ItemStack offhand = new ItemStack(ItemRegistry.LASHING_POTATO);
        player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        assertEquals(0.0F, predicate(offhand, "lashing_potato_extended", player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.POTATO_PEELER));
        assertEquals(1.0F, predicate(offhand, "lashing_potato_extended", player));

        PoisonousPotatoZombie zombie = new PoisonousPotatoZombie(EntityRegistry.POISONOUS_POTATO_ZOMBIE, LEVEL);
        zombie.setItemInHand(InteractionHand.MAIN_HAND, lashing);
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", zombie));
    }

    @Test
    void leavesTakeTheBiomeFoliageColourAndTheItemAFixedTint() {
        BlockState leaves = BlockRegistry.POTATO_LEAVES.defaultBlockState();
        BlockPos pos = new BlockPos(3, 70, -5);
        Biome biome = new Biome();
        biome.setFoliageColor(0x3A7F2B);
        LEVEL.setBiome(pos, Holder.direct(biome));
        BlockColor color = ColorProviderRegistry.BLOCK.get(BlockRegistry.POTATO_LEAVES);
        assertEquals(-1, color.getColor(leaves, null, pos, 0));
        assertEquals(-1, color.getColor(leaves, LEVEL, null, 0));
        assertEquals(0x3A7F2B, color.getColor(leaves, LEVEL, pos, 0));
        assertEquals(-12012264, ColorProviderRegistry.ITEM.get(BlockRegistry.POTATO_LEAVES.asItem()).getColor(new ItemStack(BlockRegistry.POTATO_LEAVES), 0));
    }

    private static float predicate(ItemStack stack, String name, LivingEntity holder) {
        return ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace(name)).call(stack, LEVEL, holder, 0);
    }
}
