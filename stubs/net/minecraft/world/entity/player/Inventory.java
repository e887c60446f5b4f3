// Stand-in for Minecraft's player inventory: the 36 main slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Inventory extends SimpleContainer {
    public static final int INVENTORY_SIZE = 36;
    public final Player player;
    public int selected;

    public Inventory(Player player) { super(INVENTORY_SIZE); this.player = player; }
    /**
     * Minecraft drops what does not fit; here it stays in the stack.
     */
    public void placeItemBackInInventory(ItemStack stack) { add(stack); }

    public boolean add(ItemStack stack) {
        stack.setCount(ItemHandlerHelper.insertItemStacked(this, stack, false).getCount());
        return stack.isEmpty();
    }
}
