package com.bridarex.numismatics_plus;

import com.bridarex.numismatics_plus.gui.CheckoutMenuTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

// The common entry, constructed on both sides before the client one.
@Mod("numismatics_plus")
public class NumismaticsPlus {
    public NumismaticsPlus(IEventBus modEventBus) {
        CheckoutMenuTypes.register(modEventBus);
    }
}
