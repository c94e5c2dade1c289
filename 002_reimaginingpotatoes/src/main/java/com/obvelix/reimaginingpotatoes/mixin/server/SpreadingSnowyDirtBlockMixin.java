/*
 * In POTATO_LEVEL_KEY, replaces the random tick of class_2500 blocks. A block failing method_10614
 * turns into TERREDEPOMME; otherwise, when method_22339 above is 9 or more, four random nearby
 * positions may take this block's default state. The tick is always cancelled in that level, so
 * the original body runs only elsewhere.
 */
package com.obvelix.reimaginingpotatoes.mixin.server;

import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.DimensionRegistry;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2493;
import net.minecraft.class_2500;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2500.class)
public abstract class SpreadingSnowyDirtBlockMixin {

    @Shadow private static boolean method_10614(class_2680 blockState, class_4538 levelReader, class_2338 blockPos) { return false; }
    @Shadow private static boolean method_10613(class_2680 blockState, class_4538 levelReader, class_2338 blockPos) { return false; }


    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    protected void randomTick(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, class_5819 random, CallbackInfo ci) {
        class_2500 spreadingSnowyDirtBlock = ((class_2500) (Object) this);

        if (serverLevel.method_27983().equals(DimensionRegistry.POTATO_LEVEL_KEY)) {
            if (!method_10614(blockState, serverLevel, blockPos)) {
                serverLevel.method_8501(blockPos, BlockRegistry.TERREDEPOMME.method_9564());
                ci.cancel();
                return;
            }

            // Only the spreading step depends on this value, and the change to TERREDEPOMME above
            // ignores it.
            if (serverLevel.method_22339(blockPos.method_10084()) >= 9) {
                class_2680 blockState2 = spreadingSnowyDirtBlock.method_9564();

                for(int i = 0; i < 4; ++i) {
                    // If method_43048(5) returns 0 the y offset is -3, and if it returns 4 the
                    // offset is +1. x and z each shift by method_43048(3) - 1.
                    class_2338 blockPos2 = blockPos.method_10069(random.method_43048(3) - 1, random.method_43048(5) - 3, random.method_43048(3) - 1);
                    class_2680 blockState3 = serverLevel.method_8320(blockPos2);
                    // Only a CORRUPTED_PEELGRASS_BLOCK spreads onto PEELGRASS_BLOCK, and only on
                    // passes where method_43048(20) returns 0.
                    if (blockState2.method_27852(BlockRegistry.CORRUPTED_PEELGRASS_BLOCK) && random.method_43048(20) == 0 && blockState3.method_27852(BlockRegistry.PEELGRASS_BLOCK) && method_10613(blockState2, serverLevel, blockPos2)) {
                        serverLevel.method_8501(blockPos2, blockState2);
                    }

                    // blockState3 was read before the first replacement, so a position just
                    // corrupted is still judged by its earlier state here. field_10566 and
                    // TERREDEPOMME targets receive this block's state, with field_11522 set by
                    // whether the block above is field_10477.
                    if ((blockState3.method_27852(class_2246.field_10566) || blockState3.method_27852(BlockRegistry.TERREDEPOMME)) && method_10613(blockState2, serverLevel, blockPos2)) {
                        serverLevel.method_8501(blockPos2, blockState2.method_11657(class_2493.field_11522, serverLevel.method_8320(blockPos2.method_10084()).method_27852(class_2246.field_10477)));
                    }
                }
            }
            ci.cancel();
        }

    }
}
