/*
 * Starts the mod's client side once per JVM, then checks what the client entrypoint registered and
 * how several pieces behave. It covers the exact sets of renderers, screens, model layers and
 * particle factories; the item model predicates, read through ItemProperties; render layers and
 * entity renderers, drawn into a MultiBufferSource that collects one buffer per texture; footprint
 * particle geometry; and block and item colour providers. All tests share one client level. The
 * helpers build a renderer context, collect draws by texture, build mod texture locations and
 * evaluate a predicate by name.
 */
package com.obvelix.reimaginingpotatoes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.obvelix.reimaginingpotatoes.client.model.MegaSpudModel;
import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.client.world.PotatoDimensionEffects;
import com.obvelix.reimaginingpotatoes.common.entity.MegaSpud;
import com.obvelix.reimaginingpotatoes.common.entity.PoisonousPotatoZombie;
import com.obvelix.reimaginingpotatoes.common.entity.projectile.LashingPotatoHookEntity;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;
import com.obvelix.reimaginingpotatoes.init.ParticleRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.loader.impl.launch.Launcher;
import net.fabricmc.loader.impl.launch.ModMetadata;
import net.minecraft.client.Camera;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReimaginingPotatoesClientTest {
    /**
     * Shared by every test, so the biome set at (3,70,-5) and the player added in the lashing test
     * stay in this level for the tests that run afterwards.
     */
    private static final ClientLevel LEVEL = new ClientLevel(Level.OVERWORLD);

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // The test classes share one JVM and a registry takes each id once, so only what has not
        // run yet is started.
        if (BuiltInRegistries.MENU.getKey(MenuRegistry.FLETCHING) == null) {
            // The fletching menu has no registry key, so no test class has started the mod yet,
            // and the whole mod is launched.
            Launcher.start(ModMetadata.read());
        } else if (EntityRendererRegistry.PROVIDERS.isEmpty()) {
            // The common side is already registered, but no renderer providers exist yet, so only
            // the client entrypoint runs. When both sides are present, nothing is started.
            new ReimaginingPotatoesClient().onInitializeClient();
        }
    }

    @Test
    void startRegistersTheClientSide() {
        // The sets are compared exactly, so adding or removing a renderer or screen makes this
        // fail.
        assertEquals(Set.of(BlockEntityRegistry.POTATO_SIGN, BlockEntityRegistry.HANGING_POTATO_SIGN, BlockEntityRegistry.FRYER), BlockEntityRenderers.PROVIDERS.keySet());
        assertEquals(Set.of(MenuRegistry.FLETCHING, MenuRegistry.POTATO_REFINERY, MenuRegistry.POISONOUS_POTATO_CUTTER), MenuScreens.SCREENS.keySet());
        Map<Block, RenderType> layers = BlockRenderLayerMap.INSTANCE.blocks;
        assertEquals(11, layers.size());
        // The result is compared as a list, so the two blocks must appear in this order in the
        // map's key set. The other nine blocks use the cutout layer.
        assertEquals(List.of(BlockRegistry.POTATO_PORTAL, BlockRegistry.PEDESTAL), layers.keySet().stream().filter(block -> layers.get(block) != RenderType.cutout()).toList());
        // Nine entity renderer providers are expected, with none extra.
        assertEquals(Set.of(EntityRegistry.VINE_PROJECTILE, EntityRegistry.LASHING_POTATO_HOOK, EntityRegistry.FIRE_LESS_FIRE_BALL, EntityRegistry.BATATO, EntityRegistry.POISONOUS_POTATO_ZOMBIE,
                EntityRegistry.TOXIFIN, EntityRegistry.PLAGUEWHALE, EntityRegistry.MEGA_SPUD, EntityRegistry.EYE_OF_POTATO), EntityRendererRegistry.PROVIDERS.keySet());
        // Five mod model layers. context() builds its model set from these.
        assertEquals(Set.of(PotatoLayers.BATATO_LAYER, PotatoLayers.GUARDIAN_SLAB, PotatoLayers.BIG_GUARDIAN_SLAB, PotatoLayers.MEGA_SPUD, PotatoLayers.MEGA_SPUD_OUTER), EntityModelLayerRegistry.PROVIDERS.keySet());
        // The particle types are registered by the client entrypoint itself, before their factories.
        assertEquals(List.of("footstep", "lightning", "reverse_lightning", "trial_spawner_detection"),
                ParticleFactoryRegistry.getInstance().factories.keySet().stream().map(type -> BuiltInRegistries.PARTICLE_TYPE.getKey(type).getPath()).toList());
        // The dimension effects id must map to the mod's own effects class.
        assertInstanceOf(PotatoDimensionEffects.class, DimensionSpecialEffects.EFFECTS.get(DimensionRegistry.POTATO_EFFECTS));
    }

    @Test
    void itemPredicatesReadTheStackAndItsHolder() {
        // Player is abstract, so an empty anonymous subclass stands in for it.
        Player player = new Player(LEVEL) {};
        ItemStack plant = new ItemStack(ItemRegistry.POISONOUS_POTATO_PLANT);
        // With no holder, hovered reads 1. With a player, it reads 0 until setHovered marks the
        // stack.
        assertEquals(1.0F, predicate(plant, "hovered", null));
        assertEquals(0.0F, predicate(plant, "hovered", player));
        ((PoisonousPotatoPlantItem) plant.getItem()).setHovered(plant, true);
        assertEquals(1.0F, predicate(plant, "hovered", player));

        ItemStack venomous = new ItemStack(ItemRegistry.VENOMOUS_POTATO);
        // With a player, hidden reads 1 until the stack carries REVEALED.
        assertEquals(1.0F, predicate(venomous, "hidden", player));
        venomous.set(DataComponentRegistry.REVEALED, true);
        // Once revealed, hidden reads 1 with no holder and 0 with a player.
        assertEquals(1.0F, predicate(venomous, "hidden", null));
        assertEquals(0.0F, predicate(venomous, "hidden", player));

        ItemStack polytra = new ItemStack(ItemRegistry.POISONOUS_POLYTRA);
        assertEquals(0.0F, predicate(polytra, "broken", player));
        // At one point below maximum damage, the stack counts as broken, and this holds even with
        // no holder.
        polytra.setDamageValue(polytra.getMaxDamage() - 1);
        assertEquals(1.0F, predicate(polytra, "broken", null));
    }

    @Test
    void lashingPotatoIsExtendedOnlyInTheHandOfAPlayerWithAHook() {
        Player player = new Player(LEVEL) {};
        // Added to the level so that it can be found by the id the hook's spawn packet carries.
        LEVEL.addFreshEntity(player);
        ItemStack lashing = new ItemStack(ItemRegistry.LASHING_POTATO);
        player.setItemInHand(InteractionHand.MAIN_HAND, lashing);
        // The player holds the item, but no hook exists yet, so it reads 0.
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", player));
        // The client makes its copy of the thrown hook from the spawn packet, which carries the thrower's id.
        LashingPotatoHookEntity hook = EntityRegistry.LASHING_POTATO_HOOK.create(LEVEL);
        hook.recreateFromPacket(new ClientboundAddEntityPacket(hook, player.getId(), player.blockPosition()));
        // Once the hook names this player as its thrower, the stack in the main hand reads as
        // extended.
        assertEquals(1.0F, predicate(lashing, "lashing_potato_extended", player));
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", null));
        // A copy is not the stack in the player's hand, so it reads 0. The predicate checks the
        // held stack itself, not an equal stack.
        assertEquals(0.0F, predicate(lashing.copy(), "lashing_potato_extended", player));

        ItemStack offhand = new ItemStack(ItemRegistry.LASHING_POTATO);
        player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        // The off-hand stack reads 0 while the main hand also holds a lashing potato.
        assertEquals(0.0F, predicate(offhand, "lashing_potato_extended", player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.POTATO_PEELER));
        // With another item in the main hand, the off-hand lashing potato takes over and reads 1.
        assertEquals(1.0F, predicate(offhand, "lashing_potato_extended", player));

        PoisonousPotatoZombie zombie = new PoisonousPotatoZombie(EntityRegistry.POISONOUS_POTATO_ZOMBIE, LEVEL);
        zombie.setItemInHand(InteractionHand.MAIN_HAND, lashing);
        // A non-player holding the same stack reads 0.
        assertEquals(0.0F, predicate(lashing, "lashing_potato_extended", zombie));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void polytraIsDrawnOnTheBackOfWhoeverWearsItAndNoOtherChestplate() {
        // The renderer needs model layers from both the mod and vanilla, and context() supplies
        // both.
        EntityRendererProvider.Context context = context();
        LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) EntityRendererRegistry.PROVIDERS.get(EntityRegistry.POISONOUS_POTATO_ZOMBIE).create(context);
        List<RenderLayer<?, ?>> features = new ArrayList<>();
        // Fires the feature-renderer event for the zombie and collects the layers it adds. The
        // polytra layer is expected to be the first one collected.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(EntityRegistry.POISONOUS_POTATO_ZOMBIE, renderer, features::add, context);
        RenderLayer<PoisonousPotatoZombie, ?> polytra = (RenderLayer) features.get(0);
        PoisonousPotatoZombie zombie = new PoisonousPotatoZombie(EntityRegistry.POISONOUS_POTATO_ZOMBIE, LEVEL);
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ItemRegistry.POISONOUS_POTATO_CHESTPLATE));
        // An ordinary chestplate draws nothing, so the map is empty.
        assertEquals(Map.of(), draw(buffers -> polytra.render(new PoseStack(), buffers, 0, zombie, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F)));
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ItemRegistry.POISONOUS_POLYTRA));
        Map<ResourceLocation, BufferBuilder> drawn = draw(buffers -> polytra.render(new PoseStack(), buffers, 0, zombie, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        assertEquals(Set.of(texture("poisonous_polytra")), drawn.keySet());
        // The first model drawn into the polytra texture's buffer is an elytra model.
        assertInstanceOf(ElytraModel.class, drawn.get(texture("poisonous_polytra")).models.get(0)[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    void megaSpudDrawsItsShellOverItsBodyWithTheSameTexture() {
        LivingEntityRenderer<MegaSpud, ?> renderer = (LivingEntityRenderer<MegaSpud, ?>) EntityRendererRegistry.PROVIDERS.get(EntityRegistry.MEGA_SPUD).create(context());
        MegaSpud megaSpud = new MegaSpud(EntityRegistry.MEGA_SPUD, LEVEL);
        // A single render of one mega spud, with zero light, yaw and partial tick.
        Map<ResourceLocation, BufferBuilder> drawn = draw(buffers -> renderer.render(megaSpud, 0.0F, 0.0F, new PoseStack(), buffers, 0));
        assertEquals(Set.of(texture("mega_spud")), drawn.keySet());
        List<Object[]> models = drawn.get(texture("mega_spud")).models;
        // Two draws go into one buffer, because both use the mega_spud texture: first the
        // renderer's own model, then a separate MegaSpudModel.
        assertEquals(2, models.size());
        assertSame(renderer.getModel(), models.get(0)[0]);
        assertInstanceOf(MegaSpudModel.class, models.get(1)[0]);
        assertNotSame(models.get(0)[0], models.get(1)[0]);
        // The two draw records have equal second entries.
        assertEquals(models.get(0)[1], models.get(1)[1]);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void footprintLiesFlatTurnedToTheWalkersYaw() {
        // The factory is given a sprite set that returns null, so only the particle's geometry is
        // tested here.
        ParticleProvider<SimpleParticleType> provider = (ParticleProvider) ParticleFactoryRegistry.getInstance().factories.get(ParticleRegistry.FOOTSTEP).create(random -> null);
        // EntityMixin sends the walker's yaw in the first speed slot: 90 looks west, along -x.
        Particle footprint = provider.createParticle(ParticleRegistry.FOOTSTEP, LEVEL, 0.5, 64.001, 0.5, 90.0, 0.0, 0.0);
        BufferBuilder buffer = new BufferBuilder();
        footprint.render(buffer, new Camera(), 0.0F);
        // One quad, and every vertex lies at the spawn height within 1.0E-4, so the footprint is
        // flat on the ground.
        assertEquals(4, buffer.vertices.size());
        buffer.vertices.forEach(vertex -> assertEquals(64.001F, vertex.y, 1.0E-4F));
        // From the sprite's bottom edge to its top: half a block the way the walker looks.
        Vector3f up = new Vector3f(buffer.vertices.get(1)).sub(buffer.vertices.get(0));
        // A yaw of 90 gives an edge of -0.5 on x and 0 on z, which is half a block towards west.
        assertEquals(-0.5F, up.x, 1.0E-4F);
        assertEquals(0.0F, up.z, 1.0E-4F);
    }

    @Test
    void leavesTakeTheBiomeFoliageColourAndTheItemAFixedTint() {
        BlockState leaves = BlockRegistry.POTATO_LEAVES.defaultBlockState();
        BlockPos pos = new BlockPos(3, 70, -5);
        Biome biome = new Biome();
        biome.setFoliageColor(0x3A7F2B);
        LEVEL.setBiome(pos, Holder.direct(biome));
        BlockColor color = ColorProviderRegistry.BLOCK.get(BlockRegistry.POTATO_LEAVES);
        // With no position or no level, the provider returns -1 and leaves the texture untinted.
        assertEquals(-1, color.getColor(leaves, null, pos, 0));
        assertEquals(-1, color.getColor(leaves, LEVEL, null, 0));
        // Given both, it returns the foliage colour of the biome at that position, which the lines
        // above set to 0x3A7F2B.
        assertEquals(0x3A7F2B, color.getColor(leaves, LEVEL, pos, 0));
        // The item colour is a fixed value that does not depend on any level or position.
        assertEquals(-12012264, ColorProviderRegistry.ITEM.get(BlockRegistry.POTATO_LEAVES.asItem()).getColor(new ItemStack(BlockRegistry.POTATO_LEAVES), 0));
    }

    /** The model set holds the mod's layers and the vanilla layers its renderers bake. */
    private static EntityRendererProvider.Context context() {
        // Each registered mod layer contributes its own layer definition.
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        EntityModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> roots.put(layer, provider.createModelData()));
        // The vanilla zombie and elytra layers get empty meshes with 64 by 64 and 64 by 32
        // textures, so baking finds every layer it asks for.
        roots.put(ModelLayers.ZOMBIE, LayerDefinition.create(new MeshDefinition(), 64, 64));
        roots.put(ModelLayers.ELYTRA, LayerDefinition.create(new MeshDefinition(), 64, 32));
        return new EntityRendererProvider.Context(new EntityModelSet(roots));
    }

    /** The buffer of each texture the render draws with. */
    private static Map<ResourceLocation, BufferBuilder> draw(Consumer<MultiBufferSource> render) {
        Map<ResourceLocation, BufferBuilder> buffers = new LinkedHashMap<>();
        // Each render type is keyed by its texture, so draws with the same texture share one
        // buffer. LinkedHashMap keeps the buffers in first-use order.
        render.accept(renderType -> buffers.computeIfAbsent(renderType.texture(), texture -> new BufferBuilder()));
        return buffers;
    }

    private static ResourceLocation texture(String name) {
        // Mod textures live under textures/entity in the reimaginingpotatoes namespace.
        return ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", "textures/entity/" + name + ".png");
    }

    private static float predicate(ItemStack stack, String name, LivingEntity holder) {
        // Predicates are looked up under the default namespace by bare name and evaluated against
        // the shared level with seed 0. A null holder tests the case where no entity holds the
        // stack.
        return ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace(name)).call(stack, LEVEL, holder, 0);
    }
}
