// Stand-in for Minecraft's registry type: only named by registry keys here.
package net.minecraft.core;

public interface Registry<T> {
}
