/*
 * Registers the checkout menu type in the game's menu registry under numismatics_plus; register
 * must be called with the mod event bus before CHECKOUT.get() can return the type.
 */
package com.bridarex.numismatics_plus.gui;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CheckoutMenuTypes {
    private CheckoutMenuTypes() {
    }

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "numismatics_plus");

    /**
     * The factory uses the two-argument constructor, so menus built from this type on the client
     * carry no shopping list or callback.
     */
    public static final Supplier<MenuType<MyCheckoutMenu>> CHECKOUT =
            MENUS.register("checkout", () -> new MenuType<>(
                            MyCheckoutMenu::new,
                            FeatureFlags.DEFAULT_FLAGS
                    )
            );

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
