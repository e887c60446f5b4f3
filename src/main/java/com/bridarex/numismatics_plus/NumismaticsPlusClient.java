package com.bridarex.numismatics_plus;

import com.bridarex.numismatics_plus.gui.CheckoutMenuTypes;
import com.bridarex.numismatics_plus.gui.MyCheckoutScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "numismatics_plus", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class
// annotated with @SubscribeEvent
@EventBusSubscriber(modid = "numismatics_plus", value = Dist.CLIENT)
public class NumismaticsPlusClient {
    public NumismaticsPlusClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
    }

    /**
     * Binds the checkout menu type to its screen. Without this, the client cannot open a checkout
     * menu sent by the server.
     */
    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        // The constructor takes the client-side menu, which was built by the type's factory and so
        // has no shopping list. A constructor reference, because javac can't infer the screen type
        // of an implicit lambda against register's bounds.
        event.register(
                CheckoutMenuTypes.CHECKOUT.get(),
                MyCheckoutScreen::new
        );
    }
}
