/*
 * Opens the checkout screen for a coins-only shopping list and routes the player's choice: a null
 * card UUID pays in cash, and a non-null one pays with that card. It mirrors the mixed handler but
 * uses the plain cash and card payment handlers.
 */
package com.bridarex.numismatics_plus.shopkeeper;

import com.bridarex.numismatics_plus.gui.MyCheckoutGui;
import com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments.CardPaymentHandler;
import com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments.CashPaymentHandler;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NumismaticsPaymentRouter {
    public static boolean handlePayment(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem, InventorySummary paymentEntries) {
        System.out.println("[NumismaticsUpdate] Opening checkout");

        // The cast assumes a server player; the stock ticker mixin calls this only after its
        // client-side check has returned.
        MyCheckoutGui.openCheckoutScreen((ServerPlayer) player, paymentEntries, cardUuid -> {
            if (cardUuid == null) {
                System.out.println("[NumismaticsUpdate] Using cash to pay");
                CashPaymentHandler.interactWithShop(player, level, targetPos, mainHandItem);
            } else {
                System.out.println("[NumismaticsUpdate] Using card to pay");
                System.out.println("[NumismaticsUpdate] Card UUID: " + cardUuid);
                CardPaymentHandler.interactWithShop(player, level, targetPos, mainHandItem, cardUuid);
            }
        });

        // Always true: success means the screen opened, not that the payment went through.
        return true;
    }
}
