// Stand-in for Minecraft's simple container, also NeoForge's item handler as Create's are.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class SimpleContainer implements Container, IItemHandler {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    /**
     * Minecraft gives an empty stack for an out-of-range slot; this throws.
     */
    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Minecraft trims an oversized stack; this keeps its count.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack removeItem(int slot, int amount) { return items[slot].split(amount); }
    public ItemStack removeItemNoUpdate(int slot) { ItemStack stack = items[slot]; items[slot] = ItemStack.EMPTY; return stack; }
    public int getSlots() { return items.length; }
    public ItemStack getStackInSlot(int slot) { return items[slot]; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack here = items[slot];
        if (!here.isEmpty() && !ItemStack.isSameItemSameComponents(here, stack)) return stack;
        int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - here.getCount());
        if (!simulate && here.isEmpty()) items[slot] = stack.copyWithCount(moved);
        else if (!simulate) here.grow(moved);
        return stack.copyWithCount(stack.getCount() - moved);
    }
}
