// Stand-in for Numismatics' blaze banker. Its trust rule (owner only) is replaced by the mod's mixin.
package dev.ithundxr.createnumismatics.content.bank.blaze_banker;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlazeBankerBlockEntity extends BlockEntity {
    protected UUID owner;
    protected final List<UUID> trustList = new ArrayList<>();

    public BlazeBankerBlockEntity(BlockPos pos, UUID owner, UUID... trusted) { super(pos); this.owner = owner; trustList.addAll(List.of(trusted)); }
    public boolean isTrustedInternal(Player player) { return player.getUUID().equals(owner); }
    public ImmutableList<UUID> getTrustList() { return ImmutableList.copyOf(trustList); }
}
