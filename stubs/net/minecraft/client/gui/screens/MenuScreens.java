// Stand-in for Minecraft's menu screens: opens a menu and its bound screen on the client.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        T menu = type.create(containerId, minecraft.player.getInventory());
        minecraft.player.containerMenu = menu;
        // A type with no registered screen throws here, while Minecraft logs a warning and opens
        // nothing.
        minecraft.setScreen(((ScreenConstructor<T, ?>) SCREENS.get(type)).create(menu, minecraft.player.getInventory(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
