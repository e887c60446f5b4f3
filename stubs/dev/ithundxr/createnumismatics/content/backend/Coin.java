// Stand-in for Numismatics' coins and their values in spurs.
package dev.ithundxr.createnumismatics.content.backend;

import java.util.Locale;

import net.createmod.catnip.data.Couple;

public enum Coin {
    SPUR(1), BEVEL(8), SPROCKET(16), COG(64), CROWN(512), SUN(4096);

    public final int value;

    Coin(int value) { this.value = value; }
    public int toSpurs(int amount) { return amount * value; }
    // (whole coins, spurs left over)
    public Couple<Integer> convert(int spurs) { return Couple.create(spurs / value, spurs % value); }
    public String getName(int amount) { return name().toLowerCase(Locale.ROOT) + (amount == 1 ? "" : "s"); }
}
