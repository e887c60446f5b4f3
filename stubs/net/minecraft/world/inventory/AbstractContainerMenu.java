// Stand-in for Minecraft's container menu; broadcastChanges syncs the client's copy (remote).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot dataSlot) { dataSlots.add(dataSlot); return dataSlot; }
    public boolean clickMenuButton(Player player, int id) { return false; }
    /**
     * Minecraft's menu hands the carried stack back to the player here; this does nothing.
     */
    public void removed(Player player) { }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    public void broadcastChanges() {
        if (remote == null) return;
        for (int i = 0; i < slots.size(); i++) remote.slots.get(i).set(slots.get(i).getItem().copy());
        for (int i = 0; i < dataSlots.size(); i++) remote.dataSlots.get(i).set(dataSlots.get(i).get());
    }

    // Into the first empty slot that takes it; vanilla merges first, but the mod only moves cards.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        for (int n = 0; n < end - start; n++) {
            Slot slot = slots.get(reverse ? end - 1 - n : start + n);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                // Moves the whole stack, while Minecraft caps the move at the slot's limit.
                slot.setByPlayer(stack.split(stack.getCount()), slot.getItem());
                return true;
            }
        }
        return false;
    }
}
