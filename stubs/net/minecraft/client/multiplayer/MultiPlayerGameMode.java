// Stand-in for Minecraft's client game mode: a button click reaches the server's menu.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) { this.server = server; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (server.containerMenu != null && server.containerMenu.containerId == containerId) server.containerMenu.clickMenuButton(server, buttonId);
    }
}
