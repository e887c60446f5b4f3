/*
 * Carries out a stock ticker shop purchase on the server. purchase checks the side, the ticker,
 * the list and the network, then asks canAfford about the player's 36 main slots before it moves
 * anything, so a refused purchase leaves the inventory as it was. Once that passes, each payment
 * entry is taken slot by slot into the ticker's received payments, the list's order is broadcast
 * to the list's saved address and one list is used up. withCoins lets a caller that charged the
 * coins elsewhere have only the non-coin entries taken, and deny reports each refusal with a sound
 * and a red status line.
 */
package com.bridarex.numismatics_plus.shopkeeper;

import com.bridarex.numismatics_plus.mixin.StockTickerBlockEntityAccessor;
import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour.RequestType;
import com.simibubi.create.content.logistics.stockTicker.PackageOrder;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.content.logistics.tableCloth.ShoppingListItem;
import com.simibubi.create.foundation.item.SmartInventory;
import com.simibubi.create.foundation.utility.CreateLang;

import dev.ithundxr.createnumismatics.content.coins.CoinItem;

import net.createmod.catnip.data.Couple;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The shop purchase that the stock ticker mixin takes over from Create: the payment goes from the
 * player's inventory into the ticker's received payments, the order is sent to the list's address
 * and the list is used up.
 */
public class NormalPaymentHandler {
    /**
     * Pays every entry, coins included, from the inventory.
     */
    public static void interactWithShop(Player player, Level level, BlockPos pos, ItemStack shoppingList) {
        purchase(player, level, pos, shoppingList, true);
    }

    // withCoins is false when a card paid the price's coins, so only its other entries are taken.
    public static void purchase(Player player, Level level, BlockPos pos, ItemStack shoppingList, boolean withCoins) {
        // Only the server changes inventories and sends orders, so a client-side call returns
        // having done nothing.
        if (level.isClientSide()) return;
        if (!(level.getBlockEntity(pos) instanceof StockTickerBlockEntity ticker)) return;
        ShoppingListItem.ShoppingList list = ShoppingListItem.getList(shoppingList);
        // A stack with no saved list ends the purchase with no deny message.
        if (list == null) return;
        // A list made for another shop network is refused before its entries are baked or the
        // player's holdings are counted.
        if (!ticker.behaviour.freqId.equals(list.shopNetwork())) {
            deny(player, level, "stock_keeper.wrong_network");
            return;
        }
        // The first summary holds the order to send and the second holds the payment to take.
        Couple<InventorySummary> entries = list.bakeEntries(level, null);
        // The whole payment is checked before any slot is touched, so the removal loop below
        // starts only when every entry can be met in full.
        if (!canAfford(player, entries.getSecond(), withCoins)) {
            deny(player, level, "stock_keeper.too_broke");
            return;
        }
        // The field is protected in Create, hence the accessor.
        SmartInventory receivedPayments = ((StockTickerBlockEntityAccessor) ticker).getReceivedPayments();
        Inventory inventory = player.getInventory();
        for (BigItemStack entry : entries.getSecond().getStacksByCount()) {
            if (!withCoins && entry.stack.getItem() instanceof CoinItem) continue;
            // left counts down as matching stacks are removed across slots. For example, a price
            // of 3 cog with 2 cog in slot 0 and 5 cog in slot 4 takes 2 and then 1, leaving 4 in
            // slot 4.
            int left = entry.count;
            for (int slot = 0; slot < Inventory.INVENTORY_SIZE && left > 0; slot++) {
                // Only stacks that match by both item and components count, as in canAfford.
                if (!ItemStack.isSameItemSameComponents(inventory.getItem(slot), entry.stack)) continue;
                ItemStack taken = inventory.removeItem(slot, left);
                left -= taken.getCount();
                // Each taken stack is merged into existing received-payment stacks before any
                // empty slot is used.
                ItemHandlerHelper.insertItemStacked(receivedPayments, taken, false);
            }
        }
        // The order is sent only after the payment has been taken, addressed to the address saved
        // on the list.
        ticker.broadcastPackageRequest(RequestType.PLAYER, new PackageOrder(entries.getFirst().getStacks()), null,
                ShoppingListItem.getAddress(shoppingList));
        // Uses up one list; a single held list leaves an empty stack, which state() shows as count
        // 0.
        shoppingList.shrink(1);
    }

    // Whether the 36 main slots hold every payment entry, coins only when withCoins is true.
    public static boolean canAfford(Player player, InventorySummary paymentEntries, boolean withCoins) {
        // Slots are summed into one summary, so a count split across stacks is met by their total:
        // 3 cog in slot 0 and 2 cog in slot 5 meet a price of 5 cog. Armour and offhand slots are
        // not counted.
        InventorySummary held = new InventorySummary();
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) held.add(inventory.getItem(slot));
        for (BigItemStack entry : paymentEntries.getStacksByCount()) {
            if (!withCoins && entry.stack.getItem() instanceof CoinItem) continue;
            // An empty payment summary passes without any check and returns true.
            if (held.getCountOf(entry.stack) < entry.count) return false;
        }
        return true;
    }

    /**
     * The translation key gets Create's prefix, so the player's status reads, for example,
     * create.stock_keeper.too_broke.
     */
    private static void deny(Player player, Level level, String key) {
        AllSoundEvents.DENY.playOnServer(level, player.blockPosition());
        CreateLang.translate(key)
            .style(ChatFormatting.RED)
            .sendStatus(player);
    }
}
