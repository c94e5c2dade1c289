// Stands in for Minecraft's AbstractContainerMenu: a menu's type, id and slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null) {
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		}
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int slotId) {
		return slots.get(slotId);
	}

	/** A click on a slot (slotId -1 or below: outside any slot) by the player, as the game hands it to the menu. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		doClick(slotId, button, clickType, player);
	}

	/** A shift-click moves the slot's stack; the cursor's stack (other click types) is not stood in. */
	private void doClick(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE && slotId >= 0) {
			quickMoveStack(player, slotId);
		}
	}

	/** Moves the stack of a shift-clicked slot; returns what was moved, or an empty stack. */
	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public boolean clickMenuButton(Player player, int id) {
		return false;
	}

	public void slotsChanged(Container container) {
	}

	/** The menu is closed; the stack on the cursor, which it would give back, is not stood in. */
	public void removed(Player player) {
	}

	/** Gives each of the container's stacks back to the player on the server, dropping what finds no room. */
	protected void clearContainer(Player player, Container container) {
		if (player instanceof ServerPlayer) {
			for (int slot = 0; slot < container.getContainerSize(); slot++) {
				ItemStack stack = container.removeItem(slot, container.getItem(slot).getCount());
				if (!stack.isEmpty() && !player.getInventory().add(stack)) {
					player.drop(stack, false, false);
				}
			}
		}
	}
}
