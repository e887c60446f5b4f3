/*
 * Drives the loaded mod through whole purchases at the example's stock ticker and checks each
 * outcome as one state() string. Each test method gets a new instance, and because the class
 * extends ShopExample, that means a new level, ticker, depositor, player and 1000 balance each
 * time, while the mod itself is loaded once for the class. Tests set a price and holdings with
 * shop, open the checkout with rightClick, act through press, payWithCard or a raw click, and then
 * compare received payments, inventory, list count, sent orders, balance, depositor coins and
 * whether the menu is still open.
 */
package com.bridarex.numismatics_plus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bridarex.numismatics_plus.gui.CheckoutMenuTypes;
import com.bridarex.numismatics_plus.gui.MyCheckoutMenu;
import com.simibubi.create.content.logistics.stockTicker.StockTickerInteractionHandler;

import dev.ithundxr.createnumismatics.content.bank.blaze_banker.BlazeBankerBlockEntity;
import dev.ithundxr.createnumismatics.content.depositor.AbstractDepositorBlockEntity;
import dev.ithundxr.createnumismatics.content.vendor.VendorBlockEntity;

import example.ShopExample;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

// Each test plays in a new world of the example's.
class NumismaticsPlusTest extends ShopExample {
    /**
     * The tail of state() after a completed purchase: the list is used up to 0, and one player
     * request for the 4 bread goes to the address Home that shop saves.
     */
    static final String SENT = " 0 [Request[type=PLAYER, order=PackageOrder[stacks=[4 bread]], address=Home]]";
    static ModContainer mod;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        // The mod is loaded once, and every test reuses the same registrations; the first test
        // also reads the container's config extension.
        mod = load();
    }

    // A click that reaches the server whatever the client's button shows.
    void click(int button) {
        player.client.gameMode.handleInventoryButtonClick(player.containerMenu.containerId, button);
    }

    @Test
    void loadedModBindsTheCheckoutScreenAndTheConfigScreen() {
        // The checkout menu type registered by the common entry must have a screen bound on the
        // client.
        assertTrue(MenuScreens.SCREENS.containsKey(CheckoutMenuTypes.CHECKOUT.get()));
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
    }

    @Nested
    class Purchases {
        @Test
        void itemOnlyPriceTakesThePlainPurchase() {
            // A price with no coins needs no checkout, so the right-click buys at once and takes 2
            // of the 3 diamonds.
            shop("2 diamond", "3 diamond");
            rightClick();
            assertEquals("[2 diamond] [1 diamond]" + SENT + " 1000 {}", state());
        }

        @Test
        void coinPricePaidWithCoins() {
            shop("3 cog, 2 spur", "5 cog, 2 spur");
            rightClick();
            // Three cog and two spur move into the received payments, and two cog stay with the
            // player.
            press("Pay with coins");
            assertEquals("[3 cog, 2 spur] [2 cog]" + SENT + " 1000 {}", state());
        }

        @Test
        void coinPriceChargedToTheCard() {
            shop("3 cog, 2 spur", "", accountId);
            rightClick();
            payWithCard();
            // Numismatics values a cog at 64 spurs, so 3 cog and 2 spur charge 194, and the
            // balance falls from 1000 to 806. The coins land in the depositor and the card goes
            // back to the inventory.
            assertEquals("[] [1 card]" + SENT + " 806 {SPUR=2, COG=3}", state());
        }

        @Test
        void mixedPricePaidWithCoinsAndItems() {
            shop("1 cog, 1 diamond", "1 cog, 1 diamond");
            rightClick();
            // The coin button also takes the mixed price's diamond, because the coin path pays
            // every entry from the inventory.
            press("Pay with coins");
            assertEquals("[1 cog, 1 diamond] []" + SENT + " 1000 {}", state());
        }

        @Test
        void mixedPriceChargesTheCardAndTakesTheItems() {
            shop("1 cog, 1 diamond", "1 cog, 1 diamond", accountId);
            rightClick();
            payWithCard();
            // The card is charged only for the coins, 64 spurs, which leaves 936. The diamond is
            // taken from the inventory and the held cog stays.
            assertEquals("[1 diamond] [1 card, 1 cog]" + SENT + " 936 {COG=1}", state());
        }
    }

    @Nested
    class Refusals {
        @Test
        void anotherShopNetworkOrTooFewItems() {
            shop("2 diamond", "1 diamond");
            UUID network = ticker.behaviour.freqId;
            // A different network on the ticker gives the wrong-network refusal. Restoring it
            // moves the check on to affordability, which 1 diamond against a price of 2 fails.
            ticker.behaviour.freqId = UUID.randomUUID();
            rightClick();
            assertEquals("create.stock_keeper.wrong_network", player.status.getString());
            ticker.behaviour.freqId = network;
            rightClick();
            assertEquals("create.stock_keeper.too_broke", player.status.getString());
            // Neither refusal takes items, uses the list or sends an order.
            assertEquals("[] [1 shopping_list, 1 diamond] 1 [] 1000 {}", state());
        }

        @Test
        void cardWithAShortBalanceOrAnUnknownAccount() {
            // Fifteen cog and 41 spur come to 1001 spurs, one more than the balance, and the
            // second card's account is unknown, so both cards are refused.
            shop("15 cog, 41 spur", "", accountId, UUID.randomUUID());
            rightClick();
            for (int card = 0; card < 2; card++) {
                shiftClickCard();
                assertFalse(button("Pay with card").active);
                // Even a click forced past the inactive button changes nothing. The card is then
                // shift-clicked back out of slot 0 so the next card can be tried.
                click(MyCheckoutMenu.BUTTON_PAY_CARD);
                player.containerMenu.quickMoveStack(player, 0);
            }
            assertEquals("[] [1 shopping_list, 1 card, 1 card] 1 [] 1000 {} open", state());
        }

        @Test
        void cardWithoutADepositor() {
            // A vendor now sits under the ticker in place of the depositor, and card payment
            // refuses with a status message.
            level.setBlockEntity(new VendorBlockEntity(pos.below(), false, null));
            shop("1 cog", "", accountId);
            rightClick();
            payWithCard();
            assertEquals("Card payments need a depositor under the stock ticker", player.status.getString());
            assertEquals("[] [1 shopping_list, 1 card] 1 [] 1000 {}", state());
        }

        @Test
        void checkoutClicksThatTheServerRefuses() {
            shop("2 cog", "1 cog");
            rightClick();
            // With 1 cog held against a price of 2 and no card, the server refuses both forced
            // clicks and the checkout stays open.
            click(MyCheckoutMenu.BUTTON_PAY_COINS);
            click(MyCheckoutMenu.BUTTON_PAY_CARD);
            assertEquals("[] [1 shopping_list, 1 cog] 1 [] 1000 {} open", state());
        }

        @Test
        void listWithoutPaymentIsLeftToCreate() {
            shop("", "");
            // ownPurchases rises by one only when the interaction falls through to Create's own
            // purchase body.
            int ownPurchases = StockTickerInteractionHandler.ownPurchases;
            rightClick();
            assertEquals(ownPurchases + 1, StockTickerInteractionHandler.ownPurchases);
            assertEquals("[] [1 shopping_list] 1 [] 1000 {}", state());
        }
    }

    @Test
    void checkoutShowsTheServersCostAndFlags() {
        shop("3 cog, 2 spur", "3 cog, 2 spur", accountId);
        rightClick();
        GuiGraphics graphics = new GuiGraphics();
        player.client.screen.render(graphics, 0, 0, 0);
        assertEquals(List.of("Checkout", "Cost: 3 cogs and 2 spurs", "Pay with coins", "Pay with card"), graphics.text);
        // Holding the coins turns on the coin button, while the card button stays off until a
        // bound card sits in the card slot.
        assertTrue(button("Pay with coins").active);
        assertFalse(button("Pay with card").active);
        shiftClickCard();
        assertTrue(button("Pay with card").active);
    }

    @Test
    void cardSlotTakesCardsAndItsAccountFollowsTheSlot() {
        shop("1 cog", "1 diamond", accountId);
        player.getInventory().add(new ItemStack(ITEMS.get("card")));
        rightClick();
        MyCheckoutMenu menu = (MyCheckoutMenu) player.containerMenu;
        assertTrue(menu.quickMoveStack(player, 29).isEmpty(), "a diamond stays put");
        // The card slot refuses a diamond.
        assertFalse(menu.slots.get(0).mayPlace(menu.slots.get(29).getItem()));
        shiftClickCard();
        // The card's account reaches the client's copy of the menu.
        assertEquals(accountId, ((MyCheckoutMenu) player.client.player.containerMenu).getCardUUID());
        menu.quickMoveStack(player, 0);
        assertNull(menu.getCardUUID());
        // Slot 31 holds the unbound card added above; it fills the card slot but gives no account.
        menu.quickMoveStack(player, 31);
        player.client.tick();
        assertEquals("1 card null", menu.getCardStack() + " " + menu.getCardUUID(), "an unbound card gives no account");
        assertFalse(button("Pay with card").active);
        click(MyCheckoutMenu.BUTTON_PAY_CARD);

        // Exit closes both sides, pays nothing and gives the card back once.
        press("");
        assertNull(player.client.screen);
        assertTrue(player.client.player.getInventory().getItem(2).isEmpty(), "the client's copy gives nothing back");
        // Both cards end up in the server inventory, and nothing was paid.
        assertEquals("[] [1 shopping_list, 1 diamond, 1 card, 1 card] 1 [] 1000 {}", state());
    }

    @Test
    void trustRules() {
        ServerPlayer friend = new ServerPlayer(level, UUID.randomUUID()), creative = new ServerPlayer(level, UUID.randomUUID());
        creative.creative = true;
        UUID owner = player.getUUID(), trusted = friend.getUUID();
        List<Predicate<Player>> rules = List.of(new AbstractDepositorBlockEntity(pos, null)::isTrustedInternal,
                new AbstractDepositorBlockEntity(pos, owner, trusted)::isTrustedInternal, new BlazeBankerBlockEntity(pos, null)::isTrustedInternal,
                new BlazeBankerBlockEntity(pos, owner, trusted)::isTrustedInternal, new VendorBlockEntity(pos, true, owner, trusted)::isTrustedInternal,
                new VendorBlockEntity(pos, false, owner, trusted)::isTrustedInternal, new VendorBlockEntity(pos, false, null)::isTrustedInternal);
        // Whom each rule trusts, of the owner, the friend on the trust list and a stranger in creative mode.
        String trust = "";
        for (Predicate<Player> rule : rules) trust += " " + (rule.test(player) ? 1 : 0) + (rule.test(friend) ? 1 : 0) + (rule.test(creative) ? 1 : 0);
        // Each triple reads owner, friend, creative stranger. The unowned depositor, unowned blaze
        // banker and unowned vendor trust everyone. The owned depositor, owned banker and the
        // vendor built with false trust the owner and friend only. The vendor built with true
        // trusts only the creative player.
        assertEquals(" 111 110 111 110 001 110 111", trust);
    }
}
