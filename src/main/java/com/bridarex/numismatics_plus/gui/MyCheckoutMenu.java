/*
 * Checkout container that holds one card slot plus the player's inventory. On the server it works
 * out whether the shopping list can be paid with the player's coins or with the account bound to
 * the card in the slot, and syncs those two flags and the total cost to the client through data
 * slots. The screen only reads the flags and sends button ids; clickMenuButton checks again on the
 * server, passes the chosen payment source to the CheckoutResult callback and closes the menu. Any
 * card left in the slot goes back to the player when the menu is removed.
 */
package com.bridarex.numismatics_plus.gui;

import com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments.CardPaymentHandler;
import com.bridarex.numismatics_plus.shopkeeper.numismaticsPayments.CashPaymentHandler;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import dev.ithundxr.createnumismatics.content.bank.CardItem;
import dev.ithundxr.createnumismatics.content.coins.CoinItem;
import dev.ithundxr.createnumismatics.registry.NumismaticsTags;

import java.util.UUID;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyCheckoutMenu extends AbstractContainerMenu {

    /**
     * Button ids sent by the screen through handleInventoryButtonClick and matched in
     * clickMenuButton; both sides must use the same values.
     */
    public static final int BUTTON_PAY_COINS = 0;
    public static final int BUTTON_PAY_CARD = 1;
    public static final int BUTTON_EXIT = 2;

    /**
     * Single-slot container for the payment card, tied to no block, so removed() hands its
     * contents back to the player.
     */
    private final SimpleContainer cardContainer = new SimpleContainer(1);

    /**
     * Null on the client copy built by the menu type factory; each server check treats null as
     * nothing that can be paid.
     */
    @Nullable
    private final InventorySummary shoppingList;

    @Nullable
    private final CheckoutResult result;

    private final Player player;

    /**
     * Account id of the card in the slot as last read by updateCardUUID; null when the slot is
     * empty, holds a non-card, or the card is unbound.
     */
    @Nullable
    private UUID cardUUID;

    // Server-authoritative affordability flags synced to client so UI can disable buttons reliably.
    private final DataSlot coinAffordability = DataSlot.standalone();
    private final DataSlot cardAffordability = DataSlot.standalone();

    // Server-authoritative total cost (spurs) synced so the UI can show the charge even though
    // shoppingList is server-only in this GUI.
    private final DataSlot totalCost = DataSlot.standalone();

    // Server-side constructor carrying the shopping list and the payment callback.
    public MyCheckoutMenu(
            MenuType<?> type,
            int containerId,
            Inventory playerInventory,
            InventorySummary shoppingList,
            CheckoutResult result
    ) {
        super(type, containerId);

        this.player = playerInventory.player;
        this.shoppingList = shoppingList;
        this.result = result;

        setupSlots(playerInventory);

        // Register sync slots BEFORE initial update.
        addDataSlot(coinAffordability);
        addDataSlot(cardAffordability);
        addDataSlot(totalCost);

        // Cache total cost on the server.
        if (shoppingList != null) {
            this.totalCost.set(getTotalCost(shoppingList));
        } else {
            this.totalCost.set(0);
        }

        // Sets the first flags so the initial sync already reflects the player's money; on the
        // client this returns at once.
        updatePaymentAffordability();
    }

    // Used by the menu type factory; constructs us without server-side payload info.
    public MyCheckoutMenu(int containerId, Inventory inv) {
        // With nulls, the client copy cannot work out anything itself and relies on the synced
        // data slots.
        this(CheckoutMenuTypes.CHECKOUT.get(), containerId, inv, null, null);
    }

    private void setupSlots(Inventory playerInventory) {
        // The card slot is added first, so it is slot index 0 and the 36 inventory slots take
        // indices 1 to 36; quickMoveStack depends on this order.
        this.addSlot(new Slot(cardContainer, 0, 148, 73) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Only items in the Numismatics cards tag may be placed; an unbound card still
                // passes and simply leaves the card id null.
                return NumismaticsTags.AllItemTags.CARDS.matches(stack);
            }

            @Override
            public void setByPlayer(@NotNull ItemStack oldStack, @NotNull ItemStack newStack) {
                super.setByPlayer(oldStack, newStack);
                // Placing and taking both refresh the card id and flags, so the card button
                // follows the slot without waiting for the per-tick update.
                updateCardUUID(newStack);
                updatePaymentAffordability();
            }

            @Override
            public void onTake(@NotNull Player p, @NotNull ItemStack stack) {
                super.onTake(p, stack);
                // Reads what is left in the container rather than the taken stack, so the id
                // matches the slot's current contents.
                updateCardUUID(cardContainer.getItem(0));
                updatePaymentAffordability();
            }
        });

        addPlayerInventory(playerInventory);
    }

    private void updateCardUUID(ItemStack stack) {
        // Reset first so each early return leaves no stale account id.
        cardUUID = null;

        if (stack.isEmpty()) return;
        if (!NumismaticsTags.AllItemTags.CARDS.matches(stack)) return;
        if (!CardItem.isBound(stack)) return;

        cardUUID = CardItem.get(stack);
    }

    @Nullable
    public UUID getCardUUID() {
        // Ensure fresh read every time (cheap)
        updateCardUUID(cardContainer.getItem(0));
        return cardUUID;
    }

    public ItemStack getCardStack() {
        return cardContainer.getItem(0);
    }

    @Nullable
    public InventorySummary getShoppingList() {
        return shoppingList;
    }

    /**
     * Returns the synced value, so on the client it is whatever the server last sent, and 0 before
     * the first sync arrives.
     */
    public int getTotalCost() {
        return totalCost.get();
    }

    private void updatePaymentAffordability() {
        // Client should never compute; it only reads synced values.
        if (player.level().isClientSide()) return;

        // A null shopping list makes both flags false.
        boolean canPayCoins =
                shoppingList != null && CashPaymentHandler.canAfford(player, shoppingList);

        coinAffordability.set(canPayCoins ? 1 : 0);

        // getCardUUID rereads the slot, so the card flag is never based on an id read before the
        // card changed.
        UUID uuid = getCardUUID();
        boolean canPayCard =
                shoppingList != null
                        && uuid != null
                        && CardPaymentHandler.canAfford(shoppingList, uuid);

        cardAffordability.set(canPayCard ? 1 : 0);
    }

    public boolean canAffordCoins() {
        // Flags are stored as 1 or 0 because data slots carry ints; any nonzero value counts as
        // affordable.
        return coinAffordability.get() != 0;
    }

    public boolean canAffordCard() {
        return cardAffordability.get() != 0;
    }

    @Override
    public void broadcastChanges() {
        // Keep server authoritative and synced every tick so UI stays correct.
        updatePaymentAffordability();
        // Flags are updated before the superclass broadcasts, so changed values go out in the same
        // tick.
        super.broadcastChanges();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (player.level().isClientSide()) {
            return true; // IMPORTANT: allow client -> server
        }

        // Affordability is checked again here because the client's flags may be stale when the
        // click arrives.
        switch (id) {
            case BUTTON_PAY_COINS -> {
                if (shoppingList == null) return false;

                if (!CashPaymentHandler.canAfford(player, shoppingList)) {
                    // Refreshing the flags on rejection lets the client's button grey out on the
                    // next sync.
                    updatePaymentAffordability();
                    return false;
                }

                if (result != null) {
                    result.accept(null); // null = coins
                }

                // Closing after the callback leads to removed(), which returns any card still in
                // the slot.
                player.closeContainer();
                return true;
            }

            case BUTTON_PAY_CARD -> {
                // Repeats the checks of updateCardUUID step by step so each failed case refreshes
                // the flags and rejects the click.
                ItemStack cardStack = cardContainer.getItem(0);
                if (cardStack.isEmpty()) {
                    updatePaymentAffordability();
                    return false;
                }

                if (!NumismaticsTags.AllItemTags.CARDS.matches(cardStack)) {
                    updatePaymentAffordability();
                    return false;
                }

                if (!CardItem.isBound(cardStack)) {
                    updatePaymentAffordability();
                    return false;
                }

                UUID bankAccount = CardItem.get(cardStack);
                if (bankAccount == null) {
                    updatePaymentAffordability();
                    return false;
                }

                if (shoppingList == null) return false;

                if (!CardPaymentHandler.canAfford(shoppingList, bankAccount)) {
                    updatePaymentAffordability();
                    return false;
                }

                if (result != null) {
                    result.accept(bankAccount);
                }

                player.closeContainer();
                return true;
            }

            case BUTTON_EXIT -> {
                // Just close the menu. No pending requests are kept in the menu.
                player.closeContainer();
                return true;
            }
        }

        // Unknown button ids are rejected.
        return false;
    }

    @Override
    public void removed(@NotNull Player player) {
        super.removed(player);
        if (!player.level().isClientSide()) {
            // Only the server hands the card back; removeItemNoUpdate empties the slot without
            // firing the slot's change callbacks.
            ItemStack card = cardContainer.removeItemNoUpdate(0);
            if(!card.isEmpty()) {
                player.getInventory().placeItemBackInInventory(card);
            }
        }
    }

    private void addPlayerInventory(Inventory playerInventory) {
        // 3x9 grid
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 form the main grid in 18-pixel cells; for example row
                // 1, col 2 maps to index 20 at x 76, y 170.
                this.addSlot(new Slot(
                        playerInventory,
                        col + row * 9 + 9,
                        40 + col * 18,
                        132 + 20 + row * 18   // below the checkout panel
                ));
            }
        }

        // hotbar
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit at y 210, below the grid's last row at y 188.
            this.addSlot(new Slot(
                    playerInventory,
                    col,
                    40 + col * 18,
                    132 + 78              // below the checkout panel
            ));
        }
    }


    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        if (slotIndex < 0 || slotIndex >= this.slots.size()) return ItemStack.EMPTY;

        Slot slot = this.slots.get(slotIndex);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        // Card slot
        if (slotIndex == 0) {
            // From the card slot the stack goes to slots 1 onward, searched from the end, so the
            // hotbar is tried before the main grid.
            if (!this.moveItemStackTo(stack, 1, this.slots.size(), true)) return ItemStack.EMPTY;
            slot.setChanged();
            updateCardUUID(cardContainer.getItem(0));
            updatePaymentAffordability();
            return original;
        }

        // Try to move into card slot if it's a card
        if (NumismaticsTags.AllItemTags.CARDS.matches(stack)) {
            // Cards from the inventory go only to slot 0; other items are not moved, and returning
            // EMPTY ends the quick-move loop.
            if (!this.moveItemStackTo(stack, 0, 1, false)) return ItemStack.EMPTY;
            slot.setChanged();
            updateCardUUID(cardContainer.getItem(0));
            updatePaymentAffordability();
            return original;
        }

        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // Always valid: no block or distance is checked, so the menu ends only when closed.
        return true;
    }

    // Simple total cost in spurs, counting only coin items.
    public static int getTotalCost(@Nullable InventorySummary shoppingList) {
        if (shoppingList == null) return 0;

        int total = 0;
        for (BigItemStack entry : shoppingList.getStacksByCount()) {
            // Only coin items count; other items add nothing. For example, if a coin type is worth
            // 8 spurs, 3 of it add 24.
            if (entry.stack.getItem() instanceof CoinItem coinItem) {
                total += coinItem.coin.toSpurs(entry.count);
            }
        }
        return total;
    }
}
