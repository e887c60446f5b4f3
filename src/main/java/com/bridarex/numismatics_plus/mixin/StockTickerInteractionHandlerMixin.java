/*
 * Intercepts the stock ticker's shop interaction on the server, sorts the held shopping list's
 * payment into none, coins only, items only or mixed, and routes it to the matching shopkeeper
 * handler. interactWithShop bakes the list, classifies the payment with
 * numismaticsUpdate$getPaymentType, then calls one of three wrapper methods, each of which
 * delegates to one handler. Payment types are plain ints from 0 to 3, and
 * numismaticsUpdate$getPaymentTypeName turns them into log labels. Once a payment has been routed,
 * the original interaction is cancelled, so the stock ticker's own checkout does not run.
 */
package com.bridarex.numismatics_plus.mixin;

import com.bridarex.numismatics_plus.shopkeeper.MixedPaymentHandler;
import com.bridarex.numismatics_plus.shopkeeper.NormalPaymentHandler;
import com.bridarex.numismatics_plus.shopkeeper.NumismaticsPaymentRouter;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.StockTickerInteractionHandler;
import com.simibubi.create.content.logistics.tableCloth.ShoppingListItem;

import dev.ithundxr.createnumismatics.content.coins.CoinItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StockTickerInteractionHandler.class)
public class StockTickerInteractionHandlerMixin {

    /**
     * Injected at the head and cancellable, so this runs before the original method and can stop
     * it from running at all.
     */
    @Inject(
        method = "interactWithShop",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void interactWithShop(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem, CallbackInfo ci) {
        // Client-side calls fall through to the original method untouched; payment routing happens
        // only on the server.
        if (level.isClientSide()) return;

        ShoppingListItem.ShoppingList list = ShoppingListItem.getList(mainHandItem);
        // A held item that is not a shopping list also leaves the interaction to the original
        // method.
        if (list == null) return;

        // Only the second element of the baked pair, the summary of payment entries, is used for
        // routing.
        InventorySummary paymentEntries = list.bakeEntries(level, null).getSecond();

        int paymentType = numismaticsUpdate$getPaymentType(paymentEntries);
        System.out.println("[NumismaticsUpdate] Payment type: " + numismaticsUpdate$getPaymentTypeName(paymentType));

        boolean handled = false;

        switch (paymentType) {

            // With no payment entries the method returns before cancelling, so the original
            // interaction still runs.
            case 0:
                System.out.println("[NumismaticsUpdate] No payment entries");
                return;

            case 1:
                System.out.println("[NumismaticsUpdate] Running COINS_ONLY");
                handled = numismaticsUpdate$coinsOnly(player, level, targetPos, mainHandItem, paymentEntries);
                break;

            case 2:
                System.out.println("[NumismaticsUpdate] Running ITEMS_ONLY");
                handled = numismaticsUpdate$itemsOnly(player, level, targetPos, mainHandItem, paymentEntries);
                break;

            case 3:
                System.out.println("[NumismaticsUpdate] Running MIXED");
                handled = numismaticsUpdate$mixed(player, level, targetPos, mainHandItem, paymentEntries);
                break;
        }

        if (handled) {
            System.out.println("[NumismaticsUpdate] Custom payment handled successfully");
        } else {
            System.out.println("[NumismaticsUpdate] Custom payment failed");
        }

        // Reached for every routed type, including a failed one, so a failed custom payment never
        // falls back to the original checkout.
        ci.cancel();
    }

    /**
     * Scans the entries in count order and returns as soon as both a coin and a non-coin item have
     * been seen. For example, a coin followed by a diamond returns 3 at the diamond without
     * reading further entries. An empty summary returns 0.
     */
    @Unique
    private static int numismaticsUpdate$getPaymentType(InventorySummary paymentEntries) {
        boolean hasCoins = false;
        boolean hasItems = false;

        System.out.println("[NumismaticsUpdate] Scanning payment entries...");

        for (BigItemStack entry : paymentEntries.getStacksByCount()) {
            ItemStack stack = entry.stack;
            boolean isCoin = stack.getItem() instanceof CoinItem;

            System.out.println("[NumismaticsUpdate] Found: " 
                + stack.getItem() 
                + " x" + entry.count 
                + " | Coin: " + isCoin);

            if (isCoin) hasCoins = true;
            else hasItems = true;

            if (hasCoins && hasItems) {
                System.out.println("[NumismaticsUpdate] Detected MIXED payment");
                return 3;
            }
        }

        if (hasCoins) {
            System.out.println("[NumismaticsUpdate] Detected COINS_ONLY payment");
            return 1;
        }

        if (hasItems) {
            System.out.println("[NumismaticsUpdate] Detected ITEMS_ONLY payment");
            return 2;
        }

        System.out.println("[NumismaticsUpdate] Detected NONE payment");
        return 0;
    }

    @Unique
    private static String numismaticsUpdate$getPaymentTypeName(int paymentType) {
        return switch (paymentType) {
            case 1 -> "COINS_ONLY";
            case 2 -> "ITEMS_ONLY";
            case 3 -> "MIXED";
            default -> "NONE";
        };
    }

    /**
     * The only wrapper that passes a result through: it returns whatever the router returns.
     */
    @Unique
    private static boolean numismaticsUpdate$coinsOnly(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem, InventorySummary paymentEntries) {
        System.out.println("[NumismaticsUpdate] COINS_ONLY script called");
        return NumismaticsPaymentRouter.handlePayment(player, level, targetPos, mainHandItem, paymentEntries);
    }

    /**
     * The normal handler's outcome is not checked, so this wrapper always reports success.
     */
    @Unique
    private static boolean numismaticsUpdate$itemsOnly(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem, InventorySummary paymentEntries) {
        System.out.println("[NumismaticsUpdate] ITEMS_ONLY script called");
        NormalPaymentHandler.interactWithShop(player, level, targetPos, mainHandItem);
        return true;
    }

    /**
     * Returns true once the mixed handler has been called; that handler's boolean result is
     * discarded.
     */
    @Unique
    private static boolean numismaticsUpdate$mixed(Player player, Level level, BlockPos targetPos, ItemStack mainHandItem, InventorySummary paymentEntries) {
        System.out.println("[NumismaticsUpdate] MIXED script called");
        MixedPaymentHandler.handlePayment(player, level, targetPos, mainHandItem, paymentEntries);
        return true;
    }
}
