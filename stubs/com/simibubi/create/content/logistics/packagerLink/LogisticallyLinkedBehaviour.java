// Stand-in for Create's logistics link: the network a block is on.
package com.simibubi.create.content.logistics.packagerLink;

import java.util.UUID;

public class LogisticallyLinkedBehaviour {
    public UUID freqId;

    public LogisticallyLinkedBehaviour(UUID freqId) { this.freqId = freqId; }

    public enum RequestType { RESTOCK, REDSTONE, PLAYER }
}
