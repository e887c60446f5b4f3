package com.bridarex.numismatics_plus.shopkeeper.mixed;

import com.bridarex.numismatics_plus.shopkeeper.NormalPaymentHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A mixed price paid from the inventory, coins and items alike.
 */
public class MixedCashPaymentHandler {
    public static void interactWithShop(Player player, Level level, BlockPos pos, ItemStack shoppingList) {
        NormalPaymentHandler.interactWithShop(player, level, pos, shoppingList);
    }
}
