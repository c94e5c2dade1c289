// Stands in for Minecraft's Advancement: its display and the criteria that earn it.
package net.minecraft.advancements;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record Advancement(Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria) {
	public static class Builder {
		private DisplayInfo display;
		private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

		public static Advancement.Builder advancement() {
			return new Advancement.Builder();
		}

		public Advancement.Builder display(ItemStack icon, Component title, Component description, ResourceLocation background, AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
			this.display = new DisplayInfo(icon, title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden);
			return this;
		}

		public Advancement.Builder addCriterion(String key, Criterion<?> criterion) {
			if (criteria.containsKey(key)) {
				throw new IllegalArgumentException("Duplicate criterion " + key);
			}
			criteria.put(key, criterion);
			return this;
		}

		/**
		 * Unlike Minecraft's builder, this one sets no parent, rewards or requirements; Minecraft
		 * derives requirements from the criteria, needing all of them, when none were given.
		 */
		public AdvancementHolder build(ResourceLocation id) {
			if (criteria.isEmpty()) {
				throw new IllegalStateException(id + ": advancement criteria cannot be empty");
			}
			return new AdvancementHolder(id, new Advancement(Optional.ofNullable(display), Collections.unmodifiableMap(new LinkedHashMap<>(criteria))));
		}

		public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
			AdvancementHolder holder = build(ResourceLocation.parse(id));
			output.accept(holder);
			return holder;
		}
	}
}
