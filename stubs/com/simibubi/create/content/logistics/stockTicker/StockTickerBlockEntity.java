// Stand-in for Create's stock ticker; package requests are kept instead of sent.
package com.simibubi.create.content.logistics.stockTicker;

import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour.RequestType;
import com.simibubi.create.foundation.item.SmartInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class StockTickerBlockEntity extends BlockEntity {
    public LogisticallyLinkedBehaviour behaviour;
    protected SmartInventory receivedPayments = new SmartInventory(27);
    public final List<Request> requests = new ArrayList<>();

    public StockTickerBlockEntity(BlockPos pos, UUID network) { super(pos); behaviour = new LogisticallyLinkedBehaviour(network); }

    // The third parameter, Create's IdentifiedInventory, is only ever null here.
    public boolean broadcastPackageRequest(RequestType type, PackageOrder order, Object ignoredHandler, String address) {
        // Always true here, because ArrayList.add always is, unlike Create, where a request can
        // fail and return false.
        return requests.add(new Request(type, order, address));
    }

    public record Request(RequestType type, PackageOrder order, String address) { }
}
