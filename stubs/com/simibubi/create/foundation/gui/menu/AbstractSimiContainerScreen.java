// Stand-in for Create's menu screen: its window size and offset.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractSimiContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private int windowXOffset, windowYOffset;

    protected AbstractSimiContainerScreen(T menu, Inventory inventory, Component title) { super(menu, inventory, title); }
    protected void setWindowSize(int width, int height) { imageWidth = width; imageHeight = height; }
    protected void setWindowOffset(int xOffset, int yOffset) { windowXOffset = xOffset; windowYOffset = yOffset; }
    /**
     * Draws nothing in this stub, whereas Create's version draws the player inventory background
     * and its label at x, y.
     */
    public void renderPlayerInventory(GuiGraphics graphics, int x, int y) { }
    public int getLeftOfCentered(int textureWidth) { return (width - textureWidth) / 2; }

    protected void init() {
        super.init();
        leftPos += windowXOffset;
        topPos += windowYOffset;
    }
}
