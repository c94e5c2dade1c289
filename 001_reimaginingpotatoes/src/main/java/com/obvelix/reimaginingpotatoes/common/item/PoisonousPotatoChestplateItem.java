/*
 * Chestplate that tops the wearer's hunger back up at its own durability cost. Each inventory
 * tick, a player wearing it is checked once every 20 ticks. The highest food level seen is stored
 * on the ticking stack through the FOOD_CHEST_PLATE data component. When hunger falls 2 or more
 * below that record, the worn chestplate takes 40 damage, food returns to the record, an eating
 * sound plays and the EAT_ARMOR criterion fires. getFoodData and setFoodData are the only access
 * to the stored record.
 */
package com.obvelix.reimaginingpotatoes.common.item;

import com.obvelix.reimaginingpotatoes.init.CriteriaTriggersRegistry;
import com.obvelix.reimaginingpotatoes.init.DataComponentRegistry;
import com.obvelix.reimaginingpotatoes.init.ItemRegistry;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PoisonousPotatoChestplateItem extends ArmorItem {
    public PoisonousPotatoChestplateItem(Holder<ArmorMaterial> material, Type type, Properties settings) {
        super(material, type, settings);
    }

    /**
     * Looks up the white entry of ItemRegistry.POTATO_PEELS_MAP.
     */
    public static Item getPeelItem() {
        return ItemRegistry.POTATO_PEELS_MAP.get(DyeColor.WHITE);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            ItemStack wornChestplate = player.getItemBySlot(EquipmentSlot.CHEST);
            if (wornChestplate.is(ItemRegistry.POISONOUS_POTATO_CHESTPLATE)) {
                // At the normal 20 ticks per second this is about once a second; other ticks skip
                // all work.
                if (player.tickCount % 20 == 0) {
                    int currentFood = player.getFoodData().getFoodLevel();
                    // A stack with no record yet reads 0, so the first check stores the current
                    // level and nothing is restored.
                    int recordedFood = getFoodData(stack);
                    // Raising the record does not change the local recordedFood, so on that same
                    // check the difference is negative and the restore branch is skipped.
                    if (recordedFood < currentFood) {
                        setFoodData(stack, currentFood);
                    }
                    // Hunger dropped by 2 or more since the last record: the chestplate is eaten to restore it
                    if (recordedFood - currentFood >= 2) {
                        // The damage goes to the stack in the chest slot, which can differ from
                        // the stack passed in as the ticking stack.
                        wornChestplate.hurtAndBreak(40, player, EquipmentSlot.CHEST);
                        // This sum equals recordedFood, so hunger returns to the recorded level. For
                        // example, a record of 18 and a current level of 15 gives 15 + 3 = 18.
                        player.getFoodData().setFoodLevel(currentFood + (recordedFood - currentFood));
                        // A null player sends the sound to everyone nearby, the wearer included;
                        // the pitch varies from 0.9 to 1.1.
                        player.level().playSound(null, player.blockPosition(), SoundEvents.GENERIC_EAT,
                                SoundSource.PLAYERS, 1.0f,
                                0.9f + player.level().random.nextFloat() * 0.2f);
                        // Re-recording after the restore makes the next drop count from the
                        // restored level.
                        setFoodData(stack, player.getFoodData().getFoodLevel());
                        // Advancement triggers run only on the server, so the client-side tick
                        // skips this.
                        if (player instanceof ServerPlayer serverPlayer) {
                            CriteriaTriggersRegistry.EAT_ARMOR.trigger(serverPlayer);
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the highest food level seen on this stack.
     */
    public void setFoodData(ItemStack stack, int foodLevel) {
        stack.set(DataComponentRegistry.FOOD_CHEST_PLATE, foodLevel);
    }

    public int getFoodData(ItemStack stack) {
        return stack.getOrDefault(DataComponentRegistry.FOOD_CHEST_PLATE, 0);
    }

}
