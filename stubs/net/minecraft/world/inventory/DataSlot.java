// Stand-in for Minecraft's synced menu value.
package net.minecraft.world.inventory;

public class DataSlot {
    private int value;

    public static DataSlot standalone() { return new DataSlot(); }
    public int get() { return value; }
    public void set(int value) { this.value = value; }
}
