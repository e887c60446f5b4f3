package example;

import com.bridarex.numismatics_plus.NumismaticsPlus;
import com.bridarex.numismatics_plus.NumismaticsPlusClient;
import com.bridarex.numismatics_plus.mixin.StockTickerBlockEntityAccessor;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.content.logistics.stockTicker.StockTickerInteractionHandler;
import com.simibubi.create.content.logistics.tableCloth.ShoppingListItem;

import dev.ithundxr.createnumismatics.Numismatics;
import dev.ithundxr.createnumismatics.content.backend.BankAccount;
import dev.ithundxr.createnumismatics.content.backend.Coin;
import dev.ithundxr.createnumismatics.content.bank.CardItem;
import dev.ithundxr.createnumismatics.content.coins.CoinItem;
import dev.ithundxr.createnumismatics.content.depositor.AbstractDepositorBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.ModLoader;

// The example plays the game's part of a purchase at a stock ticker shop through the loaded mod, as
// the tests do: a stock ticker, a depositor under it, and a player with a list for 4 bread.
public class ShopExample {
    public static final Map<String, Item> ITEMS = Map.of("cog", new CoinItem(Coin.COG), "spur", new CoinItem(Coin.SPUR), "diamond", new Item("diamond"), "card", new CardItem());
    public final Level level = new Level(false);
    public final BlockPos pos = new BlockPos(0, 64, 0);
    public final StockTickerBlockEntity ticker = new StockTickerBlockEntity(pos, UUID.randomUUID());
    public final AbstractDepositorBlockEntity depositor = new AbstractDepositorBlockEntity(pos.below(), null);
    public final ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
    public final UUID accountId = UUID.randomUUID();
    public final BankAccount account = new BankAccount();
    public final ItemStack list = new ItemStack(new ShoppingListItem());

    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        ShopExample game = new ShopExample();
        game.shop("3 cog, 2 spur, 1 diamond", "5 cog, 2 diamond", game.accountId);
        game.rightClick();
        GuiGraphics graphics = new GuiGraphics();
        game.player.client.screen.render(graphics, 0, 0, 0);
        System.out.println("Checkout: " + graphics.text);
        for (var button : game.player.client.screen.children()) {
            System.out.println("  button '" + ((Button) button).getMessage().getString() + "' active=" + ((Button) button).active);
        }
        game.payWithCard();
        System.out.println("Status line: " + (game.player.status == null ? "(none)" : game.player.status.getString()));
        System.out.println("Received, inventory, list, orders, balance, depositor: " + game.state());
    }

    public static ModContainer load() throws ReflectiveOperationException {
        return ModLoader.load(NumismaticsPlus.class, NumismaticsPlusClient.class);
    }

    public ShopExample() {
        level.setBlockEntity(ticker);
        level.setBlockEntity(depositor);
        account.deposit(1000);
        Numismatics.BANK.accounts.put(accountId, account);
        player.getInventory().setItem(0, list);
    }

    // Stacks written as "3 cog, 1 diamond".
    public static List<ItemStack> stacks(String text) {
        List<ItemStack> stacks = new ArrayList<>();
        for (String stack : text.split(", ")) {
            String[] countAndItem = stack.split(" ");
            if (countAndItem.length == 2) stacks.add(new ItemStack(ITEMS.get(countAndItem[1]), Integer.parseInt(countAndItem[0])));
        }
        return stacks;
    }

    // Prices the list, then gives the player the stacks held and cards bound to the accounts.
    public void shop(String price, String held, UUID... cardAccounts) {
        InventorySummary order = new InventorySummary(), payment = new InventorySummary();
        order.add(new ItemStack(new Item("bread"), 4));
        stacks(price).forEach(payment::add);
        ShoppingListItem.saveList(list, new ShoppingListItem.ShoppingList(order, payment, ticker.behaviour.freqId), "Home");
        stacks(held).forEach(player.getInventory()::add);
        for (UUID id : cardAccounts) player.getInventory().add(CardItem.set(new ItemStack(ITEMS.get("card")), id));
    }

    public void rightClick() {
        StockTickerInteractionHandler.interactWithLogisticsManagerAt(player, level, pos);
        player.client.tick();
    }

    // Shift-clicks the first card in the player's part of the checkout into the card slot.
    public void shiftClickCard() {
        for (int slot = 1; slot < 37 && player.containerMenu.quickMoveStack(player, slot).isEmpty(); slot++) { }
        player.client.tick();
    }

    // Moves the card into its slot and pays with it, the checkout being open.
    public void payWithCard() {
        shiftClickCard();
        press("Pay with card");
    }

    public Button button(String label) {
        return (Button) player.client.screen.children().stream().filter(b -> ((Button) b).getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    // As in the game, an inactive button does nothing.
    public void press(String label) {
        if (button(label).active) button(label).onPress();
    }

    // The received payments, the inventory, the list's count, the orders sent, the balance, the
    // depositor's coins, and whether the checkout is still open.
    public String state() {
        String state = "";
        for (SimpleContainer container : List.of(((StockTickerBlockEntityAccessor) ticker).getReceivedPayments(), player.getInventory())) {
            List<ItemStack> stacks = new ArrayList<>();
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                if (!container.getItem(slot).isEmpty()) stacks.add(container.getItem(slot));
            }
            state += stacks + " ";
        }
        return state + list.getCount() + " " + ticker.requests + " " + account.getBalance() + " " + depositor.coins + (player.containerMenu == null ? "" : " open");
    }
}
