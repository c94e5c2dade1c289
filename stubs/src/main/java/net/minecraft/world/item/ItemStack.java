// Stands in for Minecraft's ItemStack: an item, a count and the data components set on this stack over the item's own.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

/**
 * Reads the stack's own patch before the item's components; the patch can only add or replace
 * values, while Minecraft can also remove an item's component from a stack.
 */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null);
	/** The stand-in's wire form: the buffer carries a copy of the stack, components and all. */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buf, stack) -> buf.writeValue(stack.copy()), RegistryFriendlyByteBuf::readValue);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> patch = new IdentityHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		if (patch.containsKey(type)) {
			return (T) patch.get(type);
		}
		return isEmpty() ? null : item.components().get(type);
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		T old = (T) get(type);
		patch.put(type, value);
		return old;
	}

	/** Takes up to amount items off this stack into a new one. */
	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack split = copy();
		split.setCount(taken);
		setCount(getCount() - taken);
		return split;
	}

	public void shrink(int amount) {
		setCount(count - amount);
	}

	public boolean isDamageableItem() {
		return get(DataComponents.MAX_DAMAGE) != null && get(DataComponents.DAMAGE) != null;
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public int getDamageValue() {
		return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
	}

	/** Damages a damageable stack on the server side; it breaks (shrinks by one) at its max damage. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Unlike Minecraft, a creative-mode player still damages the stack and Unbreaking is not
		// applied, so the full amount is added.
		if (entity.level().isClientSide() || !isDamageableItem()) {
			return;
		}
		int damage = getDamageValue() + amount;
		setDamageValue(damage);
		if (damage >= getMaxDamage()) {
			shrink(1);
		}
	}

	/** Adds the enchantment, keeping the higher level if the stack has it already. */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		// Always writes ENCHANTMENTS, while Minecraft puts an enchanted book's enchantments in
		// STORED_ENCHANTMENTS.
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
		enchantments.upgrade(enchantment, level);
		set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
	}

	/** The tooltip: the item's own lines, then a line per attribute modifier. */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		// Minecraft starts with the stack's name and groups modifiers by slot; here there is no
		// name line and every modifier uses the plus key.
		getItem().appendHoverText(this, context, lines, flag);
		addAttributeTooltips(lines::add, player);
		return lines;
	}

	private void addAttributeTooltips(Consumer<Component> consumer, Player player) {
		ItemAttributeModifiers modifiers = get(DataComponents.ATTRIBUTE_MODIFIERS);
		if (modifiers != null) {
			for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
				consumer.accept(Component.translatable("attribute.modifier.plus.0", entry.modifier().amount(), Component.translatable(entry.attribute().value().getDescriptionId())));
			}
		}
	}

	public static boolean isSameItemSameComponents(ItemStack stack, ItemStack other) {
		if (stack.getItem() != other.getItem() || stack.patch.size() != other.patch.size()) {
			return false;
		}
		return stack.patch.entrySet().stream().allMatch(entry -> other.patch.containsKey(entry.getKey()) && Objects.equals(entry.getValue(), other.patch.get(entry.getKey())));
	}

	public ItemStack copy() {
		if (isEmpty()) {
			return EMPTY;
		}
		ItemStack copy = new ItemStack(item, count);
		copy.patch.putAll(patch);
		return copy;
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
