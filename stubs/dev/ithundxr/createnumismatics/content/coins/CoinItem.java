// Stand-in for Numismatics' coin item.
package dev.ithundxr.createnumismatics.content.coins;

import dev.ithundxr.createnumismatics.content.backend.Coin;

import net.minecraft.world.item.Item;

public class CoinItem extends Item {
    public final Coin coin;

    public CoinItem(Coin coin) { super(coin.getName(1)); this.coin = coin; }
}
