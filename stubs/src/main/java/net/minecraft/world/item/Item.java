// Stands in for Minecraft's Item: its default components and the hooks the game calls on it (use, tick, tooltip ...).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Builds the components from only what the properties set, so an item given no stacksTo has no max
 * stack size component; Minecraft adds common defaults to every item, such as a stack size of 64
 * and common rarity.
 */
public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
	public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");

	private final DataComponentMap components;

	public Item(Item.Properties properties) {
		this.components = properties.components.build();
	}

	public DataComponentMap components() {
		return components;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	/** Called every tick for each stack in an entity's inventory. */
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
	}

	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
	}

	public SoundEvent getEatingSound() {
		return SoundEvents.GENERIC_EAT;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public static class Properties {
		final DataComponentMap.Builder components = DataComponentMap.builder();

		public Item.Properties food(FoodProperties food) {
			return component(DataComponents.FOOD, food);
		}

		public Item.Properties stacksTo(int maxStackSize) {
			return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
		}

		/** A damageable item does not stack. */
		public Item.Properties durability(int maxDamage) {
			component(DataComponents.MAX_DAMAGE, maxDamage);
			component(DataComponents.MAX_STACK_SIZE, 1);
			return component(DataComponents.DAMAGE, 0);
		}

		public Item.Properties rarity(Rarity rarity) {
			return component(DataComponents.RARITY, rarity);
		}

		public Item.Properties fireResistant() {
			return component(DataComponents.FIRE_RESISTANT, Unit.INSTANCE);
		}

		public Item.Properties attributes(ItemAttributeModifiers attributes) {
			return component(DataComponents.ATTRIBUTE_MODIFIERS, attributes);
		}

		public <T> Item.Properties component(DataComponentType<T> type, T value) {
			components.set(type, value);
			return this;
		}
	}

	/** What a tooltip is drawn for (registries, map data); the stand-in's carries nothing. */
	public interface TooltipContext {
		Item.TooltipContext EMPTY = new Item.TooltipContext() {
		};
	}
}
