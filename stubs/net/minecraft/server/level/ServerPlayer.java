// Stand-in for Minecraft's server player; its single-player client opens menus at once, not by packet.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Minecraft client = new Minecraft(this);
    public boolean creative;
    private int containerCounter;

    public ServerPlayer(Level level, UUID uuid) { super(level, uuid); }
    public boolean isCreative() { return creative; }
    public void tick() { if (containerMenu != null) containerMenu.broadcastChanges(); }

    public OptionalInt openMenu(MenuProvider provider) {
        // Minecraft closes an open menu first and returns empty when no menu is built; neither
        // happens here.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        MenuScreens.create(containerMenu.getType(), client, containerCounter, provider.getDisplayName());
        containerMenu.remote = client.player.containerMenu;
        containerMenu.broadcastChanges();
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        client.player.closeContainer();
        client.setScreen(null);
    }
}
