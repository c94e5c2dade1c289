// Stands in for Minecraft's ArmorItem: an item worn in an armour slot, made of an armour material.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
	protected final ArmorItem.Type type;
	protected final Holder<ArmorMaterial> material;

	public ArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
		super(properties);
		this.material = material;
		this.type = type;
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, 11),
		CHESTPLATE(EquipmentSlot.CHEST, 16),
		LEGGINGS(EquipmentSlot.LEGS, 15),
		BOOTS(EquipmentSlot.FEET, 13),
		BODY(EquipmentSlot.BODY, 16);

		private final EquipmentSlot slot;
		private final int durabilityMultiplier;

		Type(EquipmentSlot slot, int durabilityMultiplier) {
			this.slot = slot;
			this.durabilityMultiplier = durabilityMultiplier;
		}

		/** The durability of this piece for a material's multiplier, e.g. a chestplate at 5 gets 80. */
		public int getDurability(int multiplier) {
			return durabilityMultiplier * multiplier;
		}
	}
}
