/*
 * Client-only setup that binds renderers, screens, render layers, colors, particles, model layers
 * and item model predicates to content registered on the common side. It then installs a custom
 * effects object for the potato dimension. onInitializeClient is the single entry point and calls
 * the static helpers and instance methods in sequence. Each of them only registers callbacks with
 * Fabric or vanilla registries, so the actual work happens later, when the game renders or
 * evaluates item models. Several item predicates cast the item or the entity to mod types, relying
 * on being registered only for those items.
 */
package com.obvelix.reimaginingpotatoes;

import com.obvelix.reimaginingpotatoes.client.model.BatatoModel;
import com.obvelix.reimaginingpotatoes.client.model.MegaSpudModel;
import com.obvelix.reimaginingpotatoes.client.model.PotatoLayers;
import com.obvelix.reimaginingpotatoes.client.model.ToxifinModel;
import com.obvelix.reimaginingpotatoes.client.particle.FootStepParticle;
import com.obvelix.reimaginingpotatoes.client.particle.PotatoPortalPartcle;
import com.obvelix.reimaginingpotatoes.client.particle.ReversePotatoPortalParticle;
import com.obvelix.reimaginingpotatoes.client.particle.TrialSpawnerDetectionParticle;
import com.obvelix.reimaginingpotatoes.client.render.block.FryingTableBlockEntityRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.BatatoRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.BigToxifinRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.LashingPotatoHookRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.MegaSpudRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.PoisonousPolytraFeatureRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.PoisonousPotatoZombieRenderer;
import com.obvelix.reimaginingpotatoes.client.render.entity.ToxifinRenderer;
import com.obvelix.reimaginingpotatoes.client.screen.FletchingScreen;
import com.obvelix.reimaginingpotatoes.client.screen.PoisonousPotatoCutterScreen;
import com.obvelix.reimaginingpotatoes.client.screen.PotatoRefineryScreen;
import com.obvelix.reimaginingpotatoes.client.world.PotatoDimensionEffects;
import com.obvelix.reimaginingpotatoes.common.item.LashingPotatoItem;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPolytraItem;
import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.item.VenomousPotatoItem;
import com.obvelix.reimaginingpotatoes.common.util.PlayerWithPotatoData;
import com.obvelix.reimaginingpotatoes.init.BlockEntityRegistry;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.EntityRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;
import com.obvelix.reimaginingpotatoes.init.MenuRegistry;
import com.obvelix.reimaginingpotatoes.init.ParticleRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ReimaginingPotatoesClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        // Sign and hanging sign block entities reuse the vanilla renderers unchanged.
        BlockEntityRenderers.register(BlockEntityRegistry.POTATO_SIGN, SignRenderer::new);
        BlockEntityRenderers.register(BlockEntityRegistry.HANGING_POTATO_SIGN, HangingSignRenderer::new);
        BlockEntityRenderers.register(BlockEntityRegistry.FRYER, FryingTableBlockEntityRenderer::new);
        // Each menu type is paired with the screen class that draws it on the client.
        MenuScreens.register(MenuRegistry.FLETCHING, FletchingScreen::new);
        MenuScreens.register(MenuRegistry.POTATO_REFINERY, PotatoRefineryScreen::new);
        MenuScreens.register(MenuRegistry.POISONOUS_POTATO_CUTTER, PoisonousPotatoCutterScreen::new);
        // Cutout discards fully transparent texels, which suits plants, doors, leaves and other
        // blocks with holes in their textures.
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_FLOWER, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTTED_POTATO_FLOWER, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_BUD, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_DOOR, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_TRAPDOOR, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_LEAVES, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_PEDICULE, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_SPROUTS, RenderType.cutout());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POISONOUS_POTATO_CUTTER, RenderType.cutout());
        // The portal and pedestal use translucent so partially transparent pixels blend rather
        // than being cut away.
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_PORTAL, RenderType.translucent());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.PEDESTAL, RenderType.translucent());
        registerBlockColors();
        registerParticles();
        registerPolytraEntityRenderer();
        // The vine projectile gets a renderer that draws nothing, so it exists as an entity but is
        // never visible.
        EntityRendererRegistry.register(EntityRegistry.VINE_PROJECTILE, NoopRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.LASHING_POTATO_HOOK, LashingPotatoHookRenderer::new);
        // Drawn as its item sprite at three times normal scale and always full-bright.
        EntityRendererRegistry.register(EntityRegistry.FIRE_LESS_FIRE_BALL, (context) -> new ThrownItemRenderer<>(context, 3.0F, true));
        EntityRendererRegistry.register(EntityRegistry.BATATO, BatatoRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.POISONOUS_POTATO_ZOMBIE, PoisonousPotatoZombieRenderer::new);
        // Toxifin and plague whale use the same model class but bake from the two different layer
        // locations registered in registerLayers.
        EntityRendererRegistry.register(EntityRegistry.TOXIFIN, (context) -> new ToxifinRenderer(context, PotatoLayers.GUARDIAN_SLAB));
        EntityRendererRegistry.register(EntityRegistry.PLAGUEWHALE, (context) -> new BigToxifinRenderer(context, PotatoLayers.BIG_GUARDIAN_SLAB));
        EntityRendererRegistry.register(EntityRegistry.MEGA_SPUD, MegaSpudRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.EYE_OF_POTATO, (context) -> new ThrownItemRenderer<>(context, 1.0F, true));
        // These register item model predicates that item models can switch on; each predicate
        // returns either 0.0 or 1.0.
        this.makeMorphItem();
        this.makePlantItem();
        makePolytraItem();
        this.makeLashingItem();
        registerLayers();
        // Puts the custom effects object straight into the vanilla effects table under the potato
        // dimension's effects key.
        DimensionSpecialEffects.EFFECTS.put(DimensionRegistry.POTATO_EFFECTS, new PotatoDimensionEffects());
    }

    /**
     * Both guardian slab layers bake from ToxifinModel.createBodyLayer, so they differ only in
     * which renderer is given each layer; the mega spud has separate inner and outer layers.
     */
    public static void registerLayers() {
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.BATATO_LAYER, BatatoModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.GUARDIAN_SLAB, ToxifinModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.BIG_GUARDIAN_SLAB, ToxifinModel::createBodyLayer );
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.MEGA_SPUD, MegaSpudModel::createInnerBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.MEGA_SPUD_OUTER, MegaSpudModel::createOuterBodyLayer);
    }

    /**
     * Runs for each living entity renderer and attaches the polytra feature layer to every one
     * whose model is an EntityModel, using the baked model set from the context; the raw
     * RenderLayerParent cast drops the generic types.
     */
    public static void registerPolytraEntityRenderer() {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            if (entityRenderer.getModel() instanceof EntityModel<?>) {
                registrationHelper.register(new PoisonousPolytraFeatureRenderer<>((RenderLayerParent) entityRenderer, context.getModelSet()));
            }
        });
    }

    /**
     * The hovered predicate is 0.0 only when an entity holds the stack and the plant item reports
     * it as not hovered; with no entity it is 1.0.
     */
    public void makePlantItem()
    {
        ItemProperties.register(ItemRegistry.POISONOUS_POTATO_PLANT, ResourceLocation.withDefaultNamespace("hovered"), (itemStack, clientLevel, livingEntity, id) ->
        livingEntity != null && !((PoisonousPotatoPlantItem) itemStack.getItem()).isHovered(itemStack) ? 0.0F : 1.0F);
    }

    /**
     * The reverse shape of the plant predicate: hidden is 0.0 only when an entity is present and
     * the stack is revealed, so a stack with no entity always gives 1.0.
     */
    public void makeMorphItem()
    {
        ItemProperties.register(ItemRegistry.VENOMOUS_POTATO, ResourceLocation.withDefaultNamespace("hidden"), (itemStack, clientLevel, livingEntity, id) ->
        livingEntity != null && ((VenomousPotatoItem) itemStack.getItem()).revealed(itemStack) ? 0.0F : 1.0F);
    }

    /**
     * Independent of the holder: broken is 0.0 while flight is enabled on the stack and 1.0
     * otherwise.
     */
    public void makePolytraItem() {
        ItemProperties.register(ItemRegistry.POISONOUS_POLYTRA, ResourceLocation.withDefaultNamespace("broken"), (itemStack, clientLevel, livingEntity, id) ->
                PoisonousPolytraItem.isFlyEnabled(itemStack) ? 0.0F : 1.0F);
    }

    public void makeLashingItem()
    {
        ItemProperties.register(ItemRegistry.LASHING_POTATO, ResourceLocation.withDefaultNamespace("lashing_potato_extended"), (itemStack, clientLevel, livingEntity, id) ->
        {
            // With no holder the extended model is never shown.
            if(livingEntity == null)
                return 0.0F;
            else {
                // Reference equality matches this exact stack instance rather than any equal item,
                // so only a stack actually in a hand counts.
                boolean mainHand = livingEntity.getMainHandItem() == itemStack;
                boolean offHandMatters = livingEntity.getOffhandItem() == itemStack;
                // When the main hand already holds a lashing potato, an off-hand stack is ignored,
                // so at most the main-hand stack reads 1.0.
                if(livingEntity.getMainHandItem().getItem() instanceof LashingPotatoItem)
                    offHandMatters = false;
                // Example: a player with an active hook who holds this stack in the off hand and
                // bread in the main hand gets 1.0, while the same player without a hook, or any
                // non-player mob, gets 0.0. The PlayerWithPotatoData cast is reached only for
                // Player instances.
                return (!mainHand && !offHandMatters || !(livingEntity instanceof Player) || ((PlayerWithPotatoData) livingEntity).getPotatoHook() == null) ? 0.0F : 1.0F;
            }
        });
    }

    public static void registerBlockColors()
    {
        // Leaves take the averaged biome foliage color at their position; -1, with all bits set,
        // is returned when there is no world or position, and it leaves the texture untinted.
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            if(world == null || pos == null) return -1;
            return BiomeColors.getAverageFoliageColor(world, pos);
        }, BlockRegistry.POTATO_LEAVES);
        // Items cannot sample a biome, so the leaves item always uses one fixed packed color.
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> -12012264, BlockRegistry.POTATO_LEAVES);
    }

    public static void registerParticles()
    {
        // The particle types are registered first, so the factories below have types to attach to.
        ParticleRegistry.registerTrialSpawnerDetection();
        ParticleRegistry.registerFootstep();
        ParticleRegistry.registerPotatoLightning();
        ParticleRegistry.registerReversePotatoLightning();
        ParticleFactoryRegistry.getInstance().register(ParticleRegistry.FOOTSTEP, FootStepParticle.Provider::new);
        ParticleFactoryRegistry.getInstance().register(ParticleRegistry.POTATO_LIGHTNING, PotatoPortalPartcle.Provider::new);
        ParticleFactoryRegistry.getInstance().register(ParticleRegistry.REVERSE_POTATO_LIGHTNING, ReversePotatoPortalParticle.ReversePortalProvider::new);
        ParticleFactoryRegistry.getInstance().register(ParticleRegistry.TRIAL_SPAWNER_DETECTION, TrialSpawnerDetectionParticle.Provider::new);
    }
}
