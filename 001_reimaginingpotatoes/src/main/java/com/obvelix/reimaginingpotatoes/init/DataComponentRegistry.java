/*
 * Defines the mod's custom item data component types and registers each one under the
 * reimaginingpotatoes namespace as the class loads. Each type gets a codec for saving with the
 * stack and a stream codec for sending to clients, so its values persist and stay in sync. The
 * empty register() only causes the class to load, and with it these registrations.
 */
package com.obvelix.reimaginingpotatoes.init;

import com.mojang.serialization.Codec;
import com.obvelix.reimaginingpotatoes.common.components.InventoryHeatComponent;
import com.obvelix.reimaginingpotatoes.common.components.ResinComponent;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;

public class DataComponentRegistry {
    public static final DataComponentType<Boolean> REVEALED = registerComponent("revealed",
            builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));
    public static final DataComponentType<Boolean> HOVERED = registerComponent("hovered",
            builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));
    public static final DataComponentType<Integer> CLICKS = registerComponent("clicks",
            builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));
    /**
     * Registered as potato_exp rather than under the field name, and saved stacks refer to that
     * id. The creative tab's xpPoTaTo writes this value.
     */
    public static final DataComponentType<Integer> POTATO_XP_VALUE = registerComponent("potato_exp",
            builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));

    public static final DataComponentType<Integer> LUBRICATION = registerComponent("lubrication",
            builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));
    public static final DataComponentType<Integer> FOOD_CHEST_PLATE = registerComponent("food_chest_plate",
            builder -> builder.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.INT));

    public static final DataComponentType<InventoryHeatComponent> HEAT = registerComponent("hot_potato_heat",
            builder -> builder.persistent(InventoryHeatComponent.CODEC).networkSynchronized(InventoryHeatComponent.STREAM_CODEC));

    public static final DataComponentType<ResinComponent> RESIN = registerComponent("resin_data",
            builder -> builder.persistent(ResinComponent.CODEC).networkSynchronized(ResinComponent.STREAM_CODEC));

    /**
     * The operator receives a fresh builder and returns it configured. The built type is then
     * registered and returned, so each field holds the registered instance.
     */
    private static <T> DataComponentType<T> registerComponent(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, location(name), builderOperator.apply(DataComponentType.builder()).build());
    }

    private static ResourceLocation location(String name) {
        return ResourceLocation.fromNamespaceAndPath("reimaginingpotatoes", name);
    }

    /**
     * Has no body; calling it runs the static initializers above.
     */
    public static void register() {
    }
}
