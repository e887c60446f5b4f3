// Stand-in for NeoForge's extension point type.
package net.neoforged.fml;

public interface IExtensionPoint {
}
