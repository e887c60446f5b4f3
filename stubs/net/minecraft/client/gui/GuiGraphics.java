// Stand-in for Minecraft's drawing context: keeps the text drawn; blit fails on a missing texture.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> text = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }
    public void renderItem(ItemStack stack, int x, int y) { }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { this.text.add(text.getString()); }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }

    /**
     * Where the texture is missing, Minecraft draws its missing-texture pattern instead of
     * throwing.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("Missing " + texture);
    }
}
