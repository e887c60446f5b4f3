/*
 * Opens the checkout menu for a server player. An anonymous provider gives the translated title
 * and builds a menu holding the shopping list and payment callback, which exist only on the
 * server; the client builds its own empty copy through the menu type's factory.
 */
package com.bridarex.numismatics_plus.gui;

import com.bridarex.numismatics_plus.base.NumismaticsPlusLang;
import com.simibubi.create.content.logistics.packager.InventorySummary;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

public class MyCheckoutGui {

    public static void openCheckoutScreen(
            ServerPlayer player,
            InventorySummary shoppingList,
            CheckoutResult result
    ) {
        MenuProvider provider = new MenuProvider() {
            @NotNull
            @Override
            public Component getDisplayName() {
                return NumismaticsPlusLang
                        .translate("shop_integration.title")
                        .component();
            }

            @Override
            public MyCheckoutMenu createMenu(
                    int id,
                    @NotNull Inventory inv,
                    @NotNull Player p
            ) {
                return new MyCheckoutMenu(
                        CheckoutMenuTypes.CHECKOUT.get(),
                        id,
                        inv,
                        shoppingList,
                        result
                );
            }
        };

        // openMenu calls createMenu with a fresh container id; the callback is not run here but
        // later, from the menu's button handling once a payment is accepted.
        player.openMenu(provider);
    }
}
