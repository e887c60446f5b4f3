// Stand-in for Minecraft's item stack; one value (a card's account, a list) stands for its components.
package net.minecraft.world.item;

import java.util.Objects;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final Item AIR = new Item("air");
    private final Item item;
    private int count;
    public Object data;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public ItemStack(Item item) { this(item, 1); }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return isEmpty() ? AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    /**
     * Always 64 in this stub, unlike Minecraft, where the item's max stack size component sets it,
     * such as 1 for tools or 16 for eggs.
     */
    public int getMaxStackSize() { return 64; }
    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = isEmpty() ? EMPTY : new ItemStack(item, count);
        if (copy != EMPTY) copy.data = data;
        return copy;
    }

    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && Objects.equals(a.data, b.data);
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
