// Stand-in for Minecraft's registry keys: only the menu registry.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;

public class Registries {
    public static final ResourceKey<Registry<MenuType<?>>> MENU = new ResourceKey<>();
}
