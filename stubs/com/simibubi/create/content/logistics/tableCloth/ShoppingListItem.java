// Stand-in for Create's shopping list, kept on its stack; its order and payment come pre-baked.
package com.simibubi.create.content.logistics.tableCloth;

import com.simibubi.create.content.logistics.packager.InventorySummary;

import java.util.UUID;

import net.createmod.catnip.data.Couple;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShoppingListItem extends Item {
    public ShoppingListItem() { super("shopping_list"); }
    public static ShoppingList getList(ItemStack stack) { return stack.data instanceof Saved saved ? saved.list : null; }
    public static String getAddress(ItemStack stack) { return stack.data instanceof Saved saved ? saved.address : ""; }
    public static ItemStack saveList(ItemStack stack, ShoppingList list, String address) { stack.data = new Saved(list, address); return stack; }

    private record Saved(ShoppingList list, String address) { }

    public record ShoppingList(InventorySummary order, InventorySummary payment, UUID shopNetwork) {
        /**
         * Returns the saved summaries themselves and ignores both arguments; Create builds fresh
         * ones from the table cloths it finds in the level.
         */
        public Couple<InventorySummary> bakeEntries(Level level, BlockPos clothPosToIgnore) { return Couple.create(order, payment); }
    }
}
