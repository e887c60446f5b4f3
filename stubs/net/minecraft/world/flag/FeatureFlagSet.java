// Stand-in for Minecraft's feature flags: no flags are told apart here.
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
