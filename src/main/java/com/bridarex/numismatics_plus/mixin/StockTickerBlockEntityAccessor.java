/*
 * Exposes the stock ticker's private receivedPayments inventory through a Mixin-generated getter,
 * so the payments a stock ticker has stored can be read from outside it.
 */
package com.bridarex.numismatics_plus.mixin;

import com.simibubi.create.content.logistics.stockTicker.StockTickerBlockEntity;
import com.simibubi.create.foundation.item.SmartInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StockTickerBlockEntity.class)
public interface StockTickerBlockEntityAccessor {
    @Accessor("receivedPayments")
    SmartInventory getReceivedPayments();
}
