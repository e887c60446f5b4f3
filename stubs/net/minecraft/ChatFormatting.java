// Stand-in for Minecraft's text formats: only the one the mod uses.
package net.minecraft;

public enum ChatFormatting {
    RED
}
