// Stand-in for Numismatics' vendor. Its trust rule (owner only) is replaced by the mod's mixin.
package dev.ithundxr.createnumismatics.content.vendor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public class VendorBlockEntity extends BlockEntity {
    protected UUID owner;
    protected final List<UUID> trustList = new ArrayList<>();
    private final boolean creative;

    public VendorBlockEntity(BlockPos pos, boolean creative, UUID owner, UUID... trusted) { super(pos); this.creative = creative; this.owner = owner; trustList.addAll(List.of(trusted)); }
    public boolean isTrustedInternal(Player player) { return player.getUUID().equals(owner); }
    public boolean isCreativeVendor() { return creative; }
}
