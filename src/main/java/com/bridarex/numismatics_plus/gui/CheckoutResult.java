package com.bridarex.numismatics_plus.gui;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * Called on the server once a payment method has passed its checks, just before the menu closes.
 */
@FunctionalInterface
public interface CheckoutResult {
    /**
     * @param cardUUID bank account to pay from, or null for coins
     */
    void accept(@Nullable UUID cardUUID);
}
