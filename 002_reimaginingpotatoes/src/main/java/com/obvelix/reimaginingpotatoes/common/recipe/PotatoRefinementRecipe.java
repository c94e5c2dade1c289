/*
 * Defines a refinery recipe made of an operation name, a refinery time, two input stacks and an
 * output stack. The static lookups scan every recipe of the POTATO_REFINERY_RECIPE type and return
 * the first match in list order, or null. getRecipe matches the refinery's slot contents, and the
 * vanilla Recipe overrides return fixed values instead of doing any matching. The Serializer reads
 * recipes from JSON through a custom stack codec and from the network in the same field order that
 * it writes them.
 */
package com.obvelix.reimaginingpotatoes.common.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.obvelix.reimaginingpotatoes.init.BlockRegistry;
import com.obvelix.reimaginingpotatoes.init.RecipeRegistry;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class PotatoRefinementRecipe implements Recipe<Container> {
    private final ResourceLocation location;
    /**
     * The value "lubrication" makes getRecipe ignore input_2; any other value requires both inputs
     * to match.
     */
    private final String operation;
    private final int refinery_time;
    private final ItemStack input_1;
    private final ItemStack input_2;
    private final ItemStack output;


    public PotatoRefinementRecipe(ResourceLocation location, String operation, int refinery_time, ItemStack input_1, ItemStack input_2, ItemStack output) {
        this.location = location;
        this.operation = operation;
        this.refinery_time = refinery_time;
        this.input_1 = input_1;
        this.input_2 = input_2;
        this.output = output;
    }

    //checks if the input_1 of the recipe matches the itemstack given
    public static PotatoRefinementRecipe isInput1(ItemStack item, Level level) {
        // Each call fetches the full recipe list again and returns the first recipe whose input_1
        // passes the stack test, so when inputs overlap, list order decides which recipe wins.
        List<PotatoRefinementRecipe> recipes = level.m_7465_().m_44013_(RecipeRegistry.POTATO_REFINERY_RECIPE.get());
        for (PotatoRefinementRecipe recipe : recipes) {
            if (ItemStack.m_41656_(recipe.input_1, item)) {
                return recipe;
            }
        }
        return null;
    }

    //checks if the input_2 of the recipe matches the itemstack given
    public static PotatoRefinementRecipe isInput2(ItemStack item, Level level) {
        List<PotatoRefinementRecipe> recipes = level.m_7465_().m_44013_(RecipeRegistry.POTATO_REFINERY_RECIPE.get());
        for (PotatoRefinementRecipe recipe : recipes) {
            if (ItemStack.m_41656_(recipe.input_2, item)) {
                return recipe;
            }
        }
        return null;
    }

    //checks if the inputs match the given inputs (lubrication only checks input_1)
    public static PotatoRefinementRecipe getRecipe(NonNullList<ItemStack> inputs, Level level) {
        // Slot 0 holds the first input and slot 2 the second, while slot 1 is never read, so the
        // list must have at least three entries.
        ItemStack input_1 = inputs.get(0);
        ItemStack input_2 = inputs.get(2);
        ItemStack input_1_copy = input_1.m_41777_();
        ItemStack input_2_copy = input_2.m_41777_();
        // The working copies are set to one item so the stack test compares the items themselves,
        // and the amounts are compared separately against the original slot stacks.
        input_1_copy.m_41764_(1);
        input_2_copy.m_41764_(1);
        List<PotatoRefinementRecipe> recipes = level.m_7465_().m_44013_(RecipeRegistry.POTATO_REFINERY_RECIPE.get());
        for (PotatoRefinementRecipe recipe : recipes) {
            if (Objects.equals(recipe.operation, "lubrication")) {
                // Counts must be at least the recipe's amount: if input_1 asks for 4, a slot
                // holding 3 fails and a slot holding 5 matches.
                if (ItemStack.m_41656_(recipe.input_1, input_1_copy) && recipe.input_1.m_41613_() <= inputs.get(0).m_41613_()) {
                    return recipe;
                }
            } else {
                if (ItemStack.m_41656_(recipe.input_1, input_1_copy) && recipe.input_1.m_41613_() <= inputs.get(0).m_41613_() && ItemStack.m_41656_(recipe.input_2, input_2_copy) && recipe.input_2.m_41613_() <= inputs.get(2).m_41613_()) {
                    return recipe;
                }
            }
        }
        return null;
    }

    public ItemStack getFirstInput() {
        return this.input_1;
    }

    public ItemStack getSecondInput() {
        return this.input_2;
    }

    public ItemStack getOutput() {
        return this.output;
    }

    public String getOperation() {
        return this.operation;
    }

    public int getRefineryTime() {
        return this.refinery_time;
    }

    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        // Accepts any container; the real matching is done by getRecipe and the isInput methods.
        return true;
    }

    @Override
    public @NotNull ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return null;
    }

    @Override
    public ItemStack m_8042_() {
        // Gives a fresh stack of the poisonous potato cutter block on every call.
        return new ItemStack(BlockRegistry.POISONOUS_POTATO_CUTTER.get());
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeRegistry.POTATO_REFINERY_RECIPE_SERIALIZER.get();
    }

    @Override
    public @NotNull ResourceLocation m_6423_() {
        return this.location;
    }

    @Override
    public RecipeType<?> m_6671_() {
        // This is the same registry entry that the static lookups query, so recipes loaded through
        // this type are the ones they find.
        return RecipeRegistry.POTATO_REFINERY_RECIPE.get();
    }

    public static class Serializer implements RecipeSerializer<PotatoRefinementRecipe> {
        /**
         * id is required, count defaults to 1 and potion defaults to an empty string; for example
         * {"id": "minecraft:potato"} decodes to a single stack with no potion applied.
         */
        public static final Codec<ItemStack> CUSTOM_ITEMSTACK_CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.STRING.fieldOf("id").forGetter(stack -> Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(stack.m_41720_())).toString()),
                        Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::m_41613_),
                        Codec.STRING.optionalFieldOf("potion", "").forGetter(stack -> {
                            Potion potion = PotionUtils.m_43579_(stack);
                            // When encoding, the one potion constant compared here is written as
                            // an empty string, which decoding then treats as no potion.
                            return (potion == Potions.f_43598_) ? "" : Objects.requireNonNull(ForgeRegistries.POTIONS.getKey(potion)).toString();
                        })
                ).apply(instance, (id, count, potionId) -> {
                    ItemStack stack = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))), count);
                    if (!potionId.isEmpty()) {
                        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(potionId));
                        // A potion id that the registry does not resolve is skipped, and the stack
                        // is kept without a potion.
                        if (potion != null) {
                            PotionUtils.m_43549_(stack, potion);
                        }
                    }
                    return stack;
                })
        );

        @Override
        public @NotNull PotatoRefinementRecipe m_6729_(@NotNull ResourceLocation pRecipeId, @NotNull JsonObject pSerializedRecipe) {
            // operation and refinery_time are read with GsonHelper, while each stack key is
            // optional and falls back to the same default item when it is absent.
            String operation = GsonHelper.m_13906_(pSerializedRecipe, "operation");
            int refinery_time = GsonHelper.m_13927_(pSerializedRecipe, "refinery_time");
            ItemStack input_1 = Items.f_42620_.m_7968_();
            ItemStack input_2 = Items.f_42620_.m_7968_();
            ItemStack output = Items.f_42620_.m_7968_();
            if (pSerializedRecipe.has("input_1")) {
                input_1 = CUSTOM_ITEMSTACK_CODEC.parse(JsonOps.INSTANCE, pSerializedRecipe.getAsJsonObject("input_1"))
                        .resultOrPartial(error -> {
                            throw new JsonParseException("Failed to parse input_1: " + error);
                        }).orElseThrow();
            }
            if (pSerializedRecipe.has("input_2")) {
                input_2 = CUSTOM_ITEMSTACK_CODEC.parse(JsonOps.INSTANCE, pSerializedRecipe.getAsJsonObject("input_2"))
                        .resultOrPartial(error -> {
                            throw new JsonParseException("Failed to parse input_2: " + error);
                        }).orElseThrow();
            }
            if (pSerializedRecipe.has("output")) {
                output = CUSTOM_ITEMSTACK_CODEC.parse(JsonOps.INSTANCE, pSerializedRecipe.getAsJsonObject("output"))
                        .resultOrPartial(error -> {
                            throw new JsonParseException("Failed to parse output: " + error);
                        }).orElseThrow();
            }
            return new PotatoRefinementRecipe(pRecipeId, operation, refinery_time, input_1, input_2, output);
        }

        @Override
        public @NotNull PotatoRefinementRecipe m_8005_(@NotNull ResourceLocation pRecipeId, @NotNull FriendlyByteBuf pBuffer) {
            // Reads operation, time, input_1, input_2, output, which is the order m_6178_ writes
            // them; the stacks use the buffer's own item format rather than the JSON codec.
            String operation = pBuffer.m_130277_();
            int refinery_time = pBuffer.readInt();
            ItemStack input_1 = pBuffer.m_130267_();
            ItemStack input_2 = pBuffer.m_130267_();
            ItemStack output = pBuffer.m_130267_();

            return new PotatoRefinementRecipe(pRecipeId, operation, refinery_time, input_1, input_2, output);
        }

        @Override
        public void m_6178_(@NotNull FriendlyByteBuf pBuffer, @NotNull PotatoRefinementRecipe pRecipe) {
            pBuffer.m_130070_(pRecipe.operation);
            pBuffer.writeInt(pRecipe.refinery_time);
            pBuffer.m_130055_(pRecipe.input_1);
            pBuffer.m_130055_(pRecipe.input_2);
            pBuffer.m_130055_(pRecipe.output);
        }
    }
}
