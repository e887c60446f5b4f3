// Stand-in for Create's blocks: only the stock ticker, as an item to draw.
package com.simibubi.create;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AllBlocks {
    public static final BlockEntry STOCK_TICKER = new BlockEntry(new Item("stock_ticker"));

    public record BlockEntry(Item item) {
        public ItemStack asStack() { return new ItemStack(item); }
    }
}
