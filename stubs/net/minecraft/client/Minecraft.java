// Stand-in for Minecraft's client in a single-player game, joined to the server player.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    public final Player player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    private final ServerPlayer server;

    public Minecraft(ServerPlayer server) {
        this.server = server;
        gameMode = new MultiPlayerGameMode(server);
        player = new Player(new Level(true), server.getUUID()) {
            public boolean isCreative() { return server.isCreative(); }
        };
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    // One game tick: the server's player, then the screen.
    public void tick() {
        server.tick();
        if (screen != null) screen.tick();
    }
}
