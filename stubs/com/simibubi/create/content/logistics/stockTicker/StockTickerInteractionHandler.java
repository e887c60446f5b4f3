// Stand-in for Create's stock ticker interaction. interactWithShop stands for Create's own purchase.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.content.logistics.tableCloth.ShoppingListItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StockTickerInteractionHandler {
    public static boolean interactWithLogisticsManagerAt(Player player, Level level, BlockPos pos) {
        if (!(player.getMainHandItem().getItem() instanceof ShoppingListItem)) return false;
        interactWithShop(player, level, pos, player.getMainHandItem());
        return true;
    }

    public static int ownPurchases; // counts the runs of interactWithShop's own body

    private static void interactWithShop(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem) { ownPurchases++; }
}
