// Stand-in for Minecraft's resource key: only a typed token here.
package net.minecraft.resources;

public class ResourceKey<T> {
}
