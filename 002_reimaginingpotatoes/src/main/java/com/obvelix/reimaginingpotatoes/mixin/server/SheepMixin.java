/*
 * Replaces sheep shearing in POTATO_LEVEL_KEY with potato peel drops chosen by wool colour, and
 * lets a held POTATO_PEELER shear a sheep in place of the vanilla interaction. mobInteract calls
 * sheep.shear, which re-enters the shear injection, so peeler shearing gives peels in that level
 * and the original shear anywhere else. Outside that level the shear injection does nothing.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Sheep.class)
public class SheepMixin {
    @Inject(method = "shear", at = @At("HEAD"), cancellable = true)
    public void shear(SoundSource shearedSoundCategory, CallbackInfo ci) {

        Sheep sheep = (Sheep) (Object) this;
        Level level = sheep.level();
        if (level.dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            PotatoPeelerItem.playPeelSound(sheep.level(), sheep, shearedSoundCategory);
            sheep.setSheared(true);
            // nextInt(3) yields 0 to 2, so i is 1, 2 or 3 spawn passes.
            int i = 1 + level.random.nextInt(3);

            for (int j = 0; j < i; ++j) {
                // Each pass spawns one item entity. When spawnAtLocation returns null, that pass gets
                // no velocity nudge.
                ItemEntity itemEntity = sheep.spawnAtLocation(getShearDrop(sheep.getColor()), 1);
                if (itemEntity != null) {
                    itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().add(
                            (level.random.nextFloat() - level.random.nextFloat()) * 0.1F,
                            level.random.nextFloat() * 0.05F,
                            (level.random.nextFloat() - level.random.nextFloat()) * 0.1F));
                }
            }
            // Cancelling stops the original shear body from running after the peels are spawned.
            ci.cancel();
        }
    }

    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    public void mobInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack itemStack = player.getItemInHand(hand);
        Sheep sheep = (Sheep) (Object) this;
        // Only the POTATO_PEELER branch sets a result, so any other held item falls through to the
        // vanilla mobInteract.
        if (itemStack.is(ItemRegistry.POTATO_PEELER)) {
            // On the client isClientSide is true, so this branch is skipped there and CONSUME is
            // returned.
            if (!sheep.level().isClientSide && sheep.readyForShearing()) {
                sheep.shear(SoundSource.PLAYERS);
                sheep.gameEvent(GameEvent.SHEAR, player);
                // The criterion is granted only in POTATO_LEVEL_KEY and only to ServerPlayer
                // players. Shearing itself happens in any level.
                if (sheep.level().dimension().equals(DimensionRegistry.POTATO_LEVEL_KEY) && player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggersRegistry.PEEL_POTATO_SHEEP.trigger(serverPlayer);
                }
                // The peeler in the hand's slot is charged 1 only after shearing and the criterion
                // check.
                itemStack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
                cir.setReturnValue(InteractionResult.SUCCESS);
                return;
            }
            // When the conditions fail, InteractionResult.CONSUME is returned instead, and vanilla
            // still does not run.
            cir.setReturnValue(InteractionResult.CONSUME);
        }
    }


    @Unique
    private ItemLike getShearDrop(DyeColor dyeColor) {
        // Returns whatever POTATO_PEELS_MAP holds for the sheep's colour.
        return ItemRegistry.POTATO_PEELS_MAP.get(dyeColor);
    }
}
