/*
 * Resin item whose quality (q) and impurity (i) are each one character held in the RESIN data
 * component as strings. The writers read the current component, or ResinComponent.DEFAULT, and
 * store the result of setQ or setI back on the stack. The getters return the first character of
 * each string. The client tooltip turns those characters into translation keys for a quality line
 * and an impurities line.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.common.components.ResinComponent;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ResinItem extends Item {
    public ResinItem(Properties settings) {
        super(settings);
    }

    public void writeResinDataQ(ItemStack stack, char value) {
        // The returned component is not altered in place; the result of setQ is written back, so
        // the other field is carried over.
        ResinComponent c = stack.getOrDefault(DataComponentRegistry.RESIN, ResinComponent.DEFAULT);
        stack.set(DataComponentRegistry.RESIN, c.setQ(String.valueOf(value)));
    }

    public void writeResinDataI(ItemStack stack, char value) {
        ResinComponent c = stack.getOrDefault(DataComponentRegistry.RESIN, ResinComponent.DEFAULT);
        stack.set(DataComponentRegistry.RESIN, c.setI(String.valueOf(value)));
    }

    public char getI(ItemStack stack) {
        // Reads only the first character of the stored string.
        return stack.getOrDefault(DataComponentRegistry.RESIN, ResinComponent.DEFAULT).i().charAt(0);
    }

    public char getQ(ItemStack stack) {
        return stack.getOrDefault(DataComponentRegistry.RESIN, ResinComponent.DEFAULT).q().charAt(0);
    }

    /**
     * The argument is appended to the adjective key through its string form, so the char 'a' gives
     * the key suffix "adjective.a".
     */
    public static MutableComponent getQualityComponent(Object clarity) {
        return Component.translatable("item.reimaginingpotatoes.resin.quality",
                new Object[] { Component.translatable("item.reimaginingpotatoes.resin.clarity.adjective." + clarity) }
        );
    }

    public static MutableComponent getImpuritiesComponent(Object impurity) {
        return Component.translatable("item.reimaginingpotatoes.resin.impurities",
                new Object[] { Component.translatable("item.reimaginingpotatoes.resin.impurity.adjective." + impurity) }
        );
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void appendHoverText(ItemStack stack, TooltipContext tooltipContext, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // Both lines are rebuilt on every hover from the stack's current component, quality first,
        // then impurities.
        tooltipComponents.add(getQualityComponent(this.getQ(stack)).withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(getImpuritiesComponent(this.getI(stack)).withStyle(ChatFormatting.GRAY));
    }
}
