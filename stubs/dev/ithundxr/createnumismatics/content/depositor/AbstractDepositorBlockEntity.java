// Stand-in for Numismatics' depositor. Its trust rule (owner only) is replaced by the mod's mixin.
package dev.ithundxr.createnumismatics.content.depositor;

import dev.ithundxr.createnumismatics.content.backend.Coin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AbstractDepositorBlockEntity extends BlockEntity {
    protected UUID owner;
    protected final List<UUID> trustList = new ArrayList<>();
    public final Map<Coin, Integer> coins = new EnumMap<>(Coin.class);

    public AbstractDepositorBlockEntity(BlockPos pos, UUID owner, UUID... trusted) { super(pos); this.owner = owner; trustList.addAll(List.of(trusted)); }
    public boolean isTrustedInternal(Player player) { return player.getUUID().equals(owner); }
    public void addCoin(Coin coin, int count) { coins.merge(coin, count, Integer::sum); }
}
