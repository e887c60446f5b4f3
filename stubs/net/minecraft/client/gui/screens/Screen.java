// Stand-in for Minecraft's screen: its title, its widgets and its ticks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font = new Font();
    public int width, height;
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    protected void init() { }
    public void tick() { }
    public List<? extends GuiEventListener> children() { return children; }

    /**
     * Running this again adds every widget a second time, as children is never cleared;
     * Minecraft's screen does not duplicate them.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected <W extends GuiEventListener & Renderable & NarratableEntry> W addRenderableWidget(W widget) {
        children.add(widget);
        return widget;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children) ((Renderable) child).render(graphics, mouseX, mouseY, partialTick);
    }
}
