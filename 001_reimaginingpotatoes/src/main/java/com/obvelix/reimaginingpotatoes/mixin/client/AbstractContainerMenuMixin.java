/*
 * Counts clicks on poisonous potato plant stacks in any container menu on the client and reports
 * each new count to the server. After the menu has handled a click, the hook reads the clicked
 * slot, raises the click count stored on that stack through the item's accessors, and sends the
 * changed stack in a PotatoPlantPacket.
 */
package com.obvelix.reimaginingpotatoes.mixin.client;

import com.obvelix.reimaginingpotatoes.common.item.PoisonousPotatoPlantItem;
import com.obvelix.reimaginingpotatoes.common.network.PotatoPlantPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public class AbstractContainerMenuMixin {
    /**
     * Runs at TAIL, so the stack it reads is whatever the click left in the slot.
     */
    @Inject(method = "doClick", at = @At("TAIL"), cancellable = true)
    private void reimaginingpotatoes$doClick(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        // Shift-clicks (QUICK_MOVE) never add to the count.
        if (clickType != ClickType.QUICK_MOVE) {
            // Clicks outside any slot arrive with a negative id; without this return, slots.get
            // would throw.
            if (slotId < 0) {
                return;
            }
            Slot slot = menu.slots.get(slotId);
            ItemStack itemStack = slot.getItem();
            if (itemStack.isEmpty()) {
                return;
            }
            if (itemStack.getItem() instanceof PoisonousPotatoPlantItem item && !itemStack.isEmpty()) {
                item.setClicks(itemStack, item.getClicks(itemStack) + 1);
                //Sends a packet to the server updating the item
                ClientPlayNetworking.send(new PotatoPlantPacket(itemStack));
            }
        }
    }
}
