/*
 * Opens a checkout screen for a shopping list whose payment mixes coins and other items, then
 * passes the player's choice to a mixed-payment handler. A null card UUID from the screen selects
 * cash, and any other value selects the card with that UUID.
 */
package com.bridarex.numismatics_plus.shopkeeper;

import com.bridarex.numismatics_plus.gui.MyCheckoutGui;
import com.bridarex.numismatics_plus.shopkeeper.mixed.MixedCardPaymentHandler;
import com.bridarex.numismatics_plus.shopkeeper.mixed.MixedCashPaymentHandler;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MixedPaymentHandler {
    public static boolean handlePayment(Player player, Level level, BlockPos targetPos, ItemStack shoppingListStack, InventorySummary paymentEntries) {
        // Returns false without opening anything on the client or for a player that is not a
        // ServerPlayer, because the screen can only be opened for a server player.
        if (level.isClientSide()) return false;

        if (!(player instanceof ServerPlayer serverPlayer)) return false;

        System.out.println("[NumismaticsUpdate] Opening mixed checkout");

        MyCheckoutGui.openCheckoutScreen(serverPlayer, paymentEntries, cardUuid -> {
            if (cardUuid == null) {
                // Cash chosen
                System.out.println("[NumismaticsUpdate] Mixed payment: cash");
                MixedCashPaymentHandler.interactWithShop(player, level, targetPos, shoppingListStack);
            } else {
                // Card chosen
                System.out.println("[NumismaticsUpdate] Mixed payment: card");
                System.out.println("[NumismaticsUpdate] Card UUID: " + cardUuid);
                MixedCardPaymentHandler.interactWithShop(player, level, targetPos, shoppingListStack, cardUuid);
            }
        });

        // True here means only that the screen was opened; the payment itself happens later in the
        // callback, whose outcome this method never sees.
        return true;
    }
}
