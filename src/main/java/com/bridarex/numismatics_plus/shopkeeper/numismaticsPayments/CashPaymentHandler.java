package com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments;

import com.bridarex.numismatics_plus.shopkeeper.NormalPaymentHandler;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A price paid with coins from the inventory.
 */
public class CashPaymentHandler {
    /**
     * Whether the player holds every payment entry. The checkout asks this for mixed prices too.
     */
    public static boolean canAfford(Player player, InventorySummary paymentEntries) {
        return NormalPaymentHandler.canAfford(player, paymentEntries, true);
    }

    public static void interactWithShop(Player player, Level level, BlockPos pos, ItemStack shoppingList) {
        NormalPaymentHandler.interactWithShop(player, level, pos, shoppingList);
    }
}
