package com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments;

import com.bridarex.numismatics_plus.gui.MyCheckoutMenu;
import com.bridarex.numismatics_plus.shopkeeper.mixed.MixedCardPaymentHandler;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import dev.ithundxr.createnumismatics.Numismatics;
import dev.ithundxr.createnumismatics.content.backend.BankAccount;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A price whose coins are charged to a bank card and paid into the depositor under the ticker.
 */
public class CardPaymentHandler {
    /**
     * Whether the account exists and its balance covers the price's coins, in spurs.
     */
    public static boolean canAfford(InventorySummary paymentEntries, UUID cardUUID) {
        BankAccount account = Numismatics.BANK.getAccount(cardUUID);
        return account != null && account.getBalance() >= MyCheckoutMenu.getTotalCost(paymentEntries);
    }

    // A coin-only price is a mixed price with no other entries.
    public static void interactWithShop(Player player, Level level, BlockPos pos, ItemStack shoppingList, UUID cardUUID) {
        MixedCardPaymentHandler.interactWithShop(player, level, pos, shoppingList, cardUUID);
    }
}
