// Stand-in for Minecraft's player, standing at the origin. It keeps the status line last shown.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Level level;
    private final UUID uuid;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public Component status;

    protected Player(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public abstract boolean isCreative();
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public BlockPos blockPosition() { return new BlockPos(0, 0, 0); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
    public void displayClientMessage(Component message, boolean actionBar) { status = message; }

    /**
     * Minecraft falls back to the player's own inventory menu, while here containerMenu becomes
     * null.
     */
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
