// Stands in for Fabric API's ExtendedScreenHandlerType: a menu type whose opening sends data, built with the data the client reads.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ExtendedScreenHandlerType<T extends AbstractContainerMenu, D> extends MenuType<T> {
	private final ExtendedFactory<T, D> factory;
	private final StreamCodec<? super RegistryFriendlyByteBuf, D> packetCodec;

	public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> packetCodec) {
		this.factory = factory;
		this.packetCodec = packetCodec;
	}

	/** Builds the menu on the client from the id, the player's inventory and the opening data. */
	public T create(int syncId, Inventory inventory, D data) {
		return factory.create(syncId, inventory, data);
	}

	@FunctionalInterface
	public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
		T create(int syncId, Inventory inventory, D data);
	}
}
