package com.bridarex.numismatics_plus.shopkeeper.mixed;

import com.bridarex.numismatics_plus.shopkeeper.NormalPaymentHandler;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The rest of a mixed price once MixedCardPaymentHandler has charged its coins to the card: only
 * the entries that are not coins are paid from the inventory.
 */
public class MixedNormalPaymentHandler {
    public static boolean canAfford(Player player, InventorySummary paymentEntries) {
        return NormalPaymentHandler.canAfford(player, paymentEntries, false);
    }

    public static void interactWithShop(Player player, Level level, BlockPos pos, ItemStack shoppingList) {
        NormalPaymentHandler.purchase(player, level, pos, shoppingList, false);
    }
}
