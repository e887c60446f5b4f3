// Stand-in for Minecraft's narration type.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
