package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.common.item.PotatoPeelerItem;
import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1472.class)
public class SheepMixin {
    /**
     * In POTATO_LEVEL_KEY this replaces shearing entirely. ci.cancel() at the end skips the
     * vanilla body, and peels of the sheep's colour drop instead.
     */
    @Inject(method = "shear", at = @At("HEAD"), cancellable = true)
    public void shear(class_3419 shearedSoundCategory, CallbackInfo ci) {

        class_1472 sheep = (class_1472) (Object) this;
        class_1937 level = sheep.method_37908();
        if (level.method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            PotatoPeelerItem.playPeelSound(sheep.method_37908(), sheep, shearedSoundCategory);
            sheep.method_6635(true);
            int i = 1 + level.field_9229.method_43048(3);

            for (int j = 0; j < i; ++j) {
                // Each pass spawns one item entity. When method_5870 returns null, that pass gets
                // no velocity nudge.
                class_1542 itemEntity = sheep.method_5870(getShearDrop(sheep.method_6633()), 1);
                if (itemEntity != null) {
                    // The difference of two draws is symmetric around zero, so the horizontal push
                    // has no preferred direction. It is scaled by 0.1, and the vertical part by
                    // 0.05.
                    itemEntity.method_18799(itemEntity.method_18798().method_1031(
                            (level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.1F,
                            level.field_9229.method_43057() * 0.05F,
                            (level.field_9229.method_43057() - level.field_9229.method_43057()) * 0.1F));
                }
            }
            ci.cancel();
        }
    }

    /**
     * A peeler in hand is always handled here. Setting cir's return value keeps the vanilla
     * mobInteract from running for it.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    public void mobInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 itemStack = player.method_5998(hand);
        class_1472 sheep = (class_1472) (Object) this;
        if (itemStack.method_31574(ItemRegistry.POTATO_PEELER)) {
            if (!sheep.method_37908().field_9236 && sheep.method_27072()) {
                sheep.method_6636(class_3419.field_15248);
                sheep.method_32875(class_5712.field_28730, player);
                // The criterion is granted only in POTATO_LEVEL_KEY and only to class_3222
                // players. Shearing itself happens in any level.
                if (sheep.method_37908().method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY) && player instanceof class_3222 serverPlayer) {
                    CriteriaTriggersRegistry.PEEL_POTATO_SHEEP.method_9141(serverPlayer);
                }
                itemStack.method_7970(1, player, class_1309.method_56079(hand));
                cir.setReturnValue(class_1269.field_5812);
                return;
            }
            // When the conditions fail, class_1269.field_21466 is returned instead, and vanilla
            // still does not run.
            cir.setReturnValue(class_1269.field_21466);
        }
    }


    @Unique
    private class_1935 getShearDrop(class_1767 dyeColor) {
        // A colour with no entry in POTATO_PEELS_MAP yields null here.
        return ItemRegistry.POTATO_PEELS_MAP.get(dyeColor);
    }
}
