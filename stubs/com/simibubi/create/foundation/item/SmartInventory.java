// Stand-in for Create's block inventory, an item handler and a container.
package com.simibubi.create.foundation.item;

import net.minecraft.world.SimpleContainer;

public class SmartInventory extends SimpleContainer {
    public SmartInventory(int slots) { super(slots); }
}
