/*
 * Client-side setup for the mod: one entry method, run once when the client starts, wires the
 * mod's registered blocks, entities, menus, items and particles to their visual counterparts. The
 * entry method binds renderers and screens itself, then calls helper methods for block colours,
 * particles, the polytra feature layer, item model properties and entity model layers. It ends by
 * adding the dimension's effects object to a shared map. The helpers keep no state of their own;
 * each one only hands callbacks to Fabric or game registries, which use them later while
 * rendering.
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
import net.minecraft.class_1163;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_5294;
import net.minecraft.class_5616;
import net.minecraft.class_583;
import net.minecraft.class_6344;
import net.minecraft.class_7761;
import net.minecraft.class_837;
import net.minecraft.class_953;

/**
 * Fabric calls onInitializeClient through the ClientModInitializer interface, so this class needs
 * no other entry point.
 */
public class ReimaginingPotatoesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Each call pairs a block entity type with the constructor of its renderer; both sign
        // types reuse game renderer classes rather than mod ones.
        class_5616.method_32144(BlockEntityRegistry.POTATO_SIGN, class_837::new);
        class_5616.method_32144(BlockEntityRegistry.HANGING_POTATO_SIGN, class_7761::new);
        class_5616.method_32144(BlockEntityRegistry.FRYER, FryingTableBlockEntityRenderer::new);
        // Each menu type is paired with the constructor of its screen, so opening that menu on the
        // client builds the matching screen class.
        class_3929.method_17542(MenuRegistry.FLETCHING, FletchingScreen::new);
        class_3929.method_17542(MenuRegistry.POTATO_REFINERY, PotatoRefineryScreen::new);
        class_3929.method_17542(MenuRegistry.POISONOUS_POTATO_CUTTER, PoisonousPotatoCutterScreen::new);

        // These nine blocks all share the layer returned by method_23581, so changing one block's
        // layer means editing only its own line.
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_FLOWER, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTTED_POTATO_FLOWER, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_BUD, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_DOOR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_TRAPDOOR, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_LEAVES, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_PEDICULE, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_SPROUTS, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POISONOUS_POTATO_CUTTER, class_1921.method_23581());

        // The portal and the pedestal use a second layer, returned by method_23583, unlike the
        // group above.
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.POTATO_PORTAL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.PEDESTAL, class_1921.method_23583());

        registerBlockColors();
        registerParticles();
        registerPolytraEntityRenderer();
        EntityRendererRegistry.register(EntityRegistry.VINE_PROJECTILE, class_6344::new);
        EntityRendererRegistry.register(EntityRegistry.LASHING_POTATO_HOOK, LashingPotatoHookRenderer::new);
        // Both this projectile and EYE_OF_POTATO use class_953 with the same boolean and differ
        // only in the float, 3.0f here against 1.0f below.
        EntityRendererRegistry.register(EntityRegistry.FIRE_LESS_FIRE_BALL, context -> new class_953(context, 3.0f, true));
        EntityRendererRegistry.register(EntityRegistry.BATATO, BatatoRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.POISONOUS_POTATO_ZOMBIE, PoisonousPotatoZombieRenderer::new);
        // The two fish-like entities get different renderer classes and different layer keys, but
        // registerLayers builds both keys from the same ToxifinModel method.
        EntityRendererRegistry.register(EntityRegistry.TOXIFIN, context -> new ToxifinRenderer(context, PotatoLayers.GUARDIAN_SLAB));
        EntityRendererRegistry.register(EntityRegistry.PLAGUEWHALE, context -> new BigToxifinRenderer(context, PotatoLayers.BIG_GUARDIAN_SLAB));
        EntityRendererRegistry.register(EntityRegistry.MEGA_SPUD, MegaSpudRenderer::new);
        EntityRendererRegistry.register(EntityRegistry.EYE_OF_POTATO, (context) -> (new class_953(context, 1.0f, true)));
        // These four calls attach named item model properties, and each property's value is
        // computed from the stack every time the item is drawn.
        makeMorphItem();
        makePlantItem();
        makePolytraItem();
        makeLashingItem();
        registerLayers();
        // The effects object is stored under the dimension's effects key in a static map, and the
        // game looks it up there by that key.
        class_5294.field_24609.put(DimensionRegistry.POTATO_EFFECTS, new PotatoDimensionEffects());
    }

    /**
     * Each layer key is paired with the method that builds its model. GUARDIAN_SLAB and
     * BIG_GUARDIAN_SLAB share one builder, while MEGA_SPUD gets separate inner and outer layers.
     */
    public static void registerLayers() {
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.BATATO_LAYER, BatatoModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.GUARDIAN_SLAB, ToxifinModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.BIG_GUARDIAN_SLAB, ToxifinModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.MEGA_SPUD, MegaSpudModel::createInnerBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(PotatoLayers.MEGA_SPUD_OUTER, MegaSpudModel::createOuterBodyLayer);
    }
    /**
     * The callback runs for every living entity renderer, but it adds the polytra feature only
     * when the renderer's model from method_4038 is a class_583; that check is what makes the cast
     * to class_3883 line up with the feature's needs.
     */
    public static void registerPolytraEntityRenderer() {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            if(entityRenderer.method_4038() instanceof class_583) {
                registrationHelper.register(new PoisonousPolytraFeatureRenderer<>((class_3883) entityRenderer, context.method_32170()));
            }
        });
    }

    /**
     * "hovered" is 1.0 when there is no entity, as when the stack is drawn without a holder, or
     * when the item reports the stack as hovered; otherwise it is 0.0.
     */
    public void makePlantItem() {
        class_5272.method_27879(ItemRegistry.POISONOUS_POTATO_PLANT, class_2960.method_60656("hovered"), (itemStack, client, entity, i) -> {
            return entity == null || (((PoisonousPotatoPlantItem)itemStack.method_7909()).isHovered(itemStack)) ? 1.0F : 0.0F;
        });
    }

    /**
     * "hidden" is 1.0 when there is no entity or the stack is not yet revealed, so an unrevealed
     * stack or one with no holder shows the hidden model.
     */
    public void makeMorphItem() {
        class_5272.method_27879(ItemRegistry.VENOMOUS_POTATO, class_2960.method_60656("hidden"), (itemStack, client, entity, i) -> {
            return entity == null || !((VenomousPotatoItem)itemStack.method_7909()).revealed(itemStack) ? 1.0F : 0.0F;
        });
    }

    /**
     * Unlike the other properties, this one ignores the entity and reads only the stack, so
     * "broken" is 1.0 whenever flying is disabled on that stack.
     */
    public void makePolytraItem() {
        class_5272.method_27879(ItemRegistry.POISONOUS_POLYTRA, class_2960.method_60656("broken"), (itemStack, client, entity, i) -> !PoisonousPolytraItem.isFlyEnabled(itemStack) ? 1.0F : 0.0F);
    }
    /**
     * The property is 1.0 only for the one hand that counts and only while the holding player has
     * a hook out. For example, with lashing potatoes in both hands and a hook active, the
     * main-hand stack gives 1.0 and the off-hand stack gives 0.0.
     */
    public void makeLashingItem() {
        class_5272.method_27879(ItemRegistry.LASHING_POTATO, class_2960.method_60656("lashing_potato_extended"), (stack, world, entity, seed) -> {
            if (entity == null) return 0.0F;
            // Stacks are compared by reference, so only the exact stack object held in that hand
            // matches, not a copy with the same contents.
            boolean mainHand = entity.method_6047() == stack;
            boolean offHand = entity.method_6079() == stack;
            // The main hand takes precedence when both hands hold a lashing potato
            if (entity.method_6047().method_7909() instanceof LashingPotatoItem) offHand = false;
            // Entities that are not class_1657 always give 0.0; for players, the cast to
            // PlayerWithPotatoData requires that every class_1657 instance implements that
            // interface.
            return mainHand || offHand ? (entity instanceof class_1657 player && ((PlayerWithPotatoData) player).getPotatoHook() != null ? 1.0F : 0.0F) : 0.0F;
        });
    }

    /**
     * Leaves placed in the world take their colour from class_1163 at their position. With no
     * world or position, as in some drawing paths, the block returns -1 instead.
     */
    public static void registerBlockColors() {
        ColorProviderRegistry.BLOCK.register((state, world, pos, tintIndex) -> {
            return (world != null && pos != null) ? class_1163.method_4966(world, pos) : -1;
        }, BlockRegistry.POTATO_LEAVES);
        // The item form of the leaves always gets this fixed packed colour int, whatever the tint
        // index.
        ColorProviderRegistry.ITEM.register((state, tintIndex) -> {
            return -12012264;
        }, BlockRegistry.POTATO_LEAVES);
    }

    /**
     * The four ParticleRegistry register calls run before the factory bindings below, and those
     * bindings read the ParticleRegistry particle fields. Each field is paired with its particle
     * class's provider constructor.
     */
    public static void registerParticles() {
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
