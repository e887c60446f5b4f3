/*
 * Handles a player's shopping-list use on a stock ticker when the price is paid by card: the coin
 * part of the price comes from a bank account found by the card's UUID, not from the player's
 * items. Checks run in a fixed order (ticker, list, network, depositor, card, account,
 * affordability, balance, deduction), and each failure plays a deny sound, shows a red status
 * message and stops. Once the deduction succeeds, the coins go into the depositor directly below
 * the ticker. The same list is then passed on to MixedNormalPaymentHandler.interactWithShop.
 */
package com.bridarex.numismatics_plus.shopkeeper.mixed;

import com.bridarex.numismatics_plus.base.NumismaticsPlusLang;
import com.bridarex.numismatics_plus.gui.MyCheckoutMenu;
import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.content.logistics.tableCloth.ShoppingListItem;
import com.simibubi.create.foundation.utility.CreateLang;

import dev.ithundxr.createnumismatics.Numismatics;
import dev.ithundxr.createnumismatics.content.backend.BankAccount;
import dev.ithundxr.createnumismatics.content.coins.CoinItem;
import dev.ithundxr.createnumismatics.content.depositor.AbstractDepositorBlockEntity;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MixedCardPaymentHandler {
    public static void interactWithShop(Player player, Level world, BlockPos pos, ItemStack shoppingList, UUID uuid) {
        // Runs only on the logical server, so the account and depositor change once, not also on
        // the client.
        if (world.isClientSide()) return;
        // Returns without any message if the clicked block is not a stock ticker.
        if (!(world.getBlockEntity(pos) instanceof StockTickerBlockEntity be)) return;
        ShoppingListItem.ShoppingList list = ShoppingListItem.getList(shoppingList);
        // A list item with no readable list data is ignored without feedback.
        if (list == null) return;
        // The list must belong to the same network frequency as the clicked ticker.
        if (!be.behaviour.freqId.equals(list.shopNetwork())) {
            AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
            CreateLang.translate("stock_keeper.wrong_network")
                .style(ChatFormatting.RED)
                .sendStatus(player);
            return;
        }
        // The second part of the baked pair is the summary that the cost, the checks and the
        // deposit below all use.
        InventorySummary paymentEntries = list.bakeEntries(world, null).getSecond();
        // The card's coins can only be paid into a depositor placed directly under the ticker.
        if (world.getBlockEntity(pos.below()) instanceof AbstractDepositorBlockEntity depositor) {
            // A null UUID means there is no card to charge.
            if (uuid == null) {
                AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
                NumismaticsPlusLang.translate("shop_integration.error.invalid_card")
                    .style(ChatFormatting.RED)
                    .sendStatus(player);
                return;
            }
            BankAccount account = Numismatics.BANK.getAccount(uuid);
            if (account == null) {
                AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
                NumismaticsPlusLang.translate("shop_integration.error.invalid_account")
                    .style(ChatFormatting.RED)
                    .sendStatus(player);
                return;
            }
            // Sums the coin entries of the price in spurs, the unit the account balance is
            // compared and deducted in. For example, an entry of 3 coins adds coin.toSpurs(3).
            // Non-coin payment items add nothing here. The checkout shows and checks the same sum.
            int totalCost = MyCheckoutMenu.getTotalCost(paymentEntries);
            // This check runs before anything is deducted, so a failure here leaves the account
            // untouched.
            if (!MixedNormalPaymentHandler.canAfford(player, paymentEntries)) {
                AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
                CreateLang.translate("stock_keeper.too_broke")
                    .style(ChatFormatting.RED)
                    .sendStatus(player);
                return;
            }
            // With a balance of 50 spurs and a totalCost of 64, the method stops here and nothing
            // is deducted.
            if (account.getBalance() < totalCost) {
                AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
                CreateLang.translate("stock_keeper.too_broke")
                    .style(ChatFormatting.RED)
                    .sendStatus(player);
                return;
            }
            // A failed deduction also stops the method before any coins reach the depositor.
            if (!account.deduct(totalCost)) {
                AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
                CreateLang.translate("stock_keeper.too_broke")
                    .style(ChatFormatting.RED)
                    .sendStatus(player);
                return;
            }
            // The coin part of the price, taken from the card, goes into the depositor below the shop
            for (BigItemStack entry : paymentEntries.getStacksByCount()) {
                if (entry.stack.getItem() instanceof CoinItem coinItem) {
                    depositor.addCoin(coinItem.coin, entry.count);
                }
            }

            // Reached only after the card has been charged and the depositor credited.
            MixedNormalPaymentHandler.interactWithShop(player, world, pos, shoppingList);
        } else {
            AllSoundEvents.DENY.playOnServer(world, player.blockPosition());
            NumismaticsPlusLang.translate("shop_integration.error.no_depositor")
                .style(ChatFormatting.RED)
                .sendStatus(player);
        }
    }
}
