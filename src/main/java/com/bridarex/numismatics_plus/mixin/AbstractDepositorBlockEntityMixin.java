/*
 * Replaces the depositor's trust check so that a depositor with no owner trusts every player,
 * while an owned one trusts only its owner and the players whose UUIDs are in its trust list.
 */
package com.bridarex.numismatics_plus.mixin;

import dev.ithundxr.createnumismatics.content.depositor.AbstractDepositorBlockEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractDepositorBlockEntity.class)
public abstract class AbstractDepositorBlockEntityMixin {
    /**
     * Mixin generates both getters for the target's private fields, so these methods stay abstract
     * here.
     */
    @Accessor("owner")
    protected abstract UUID getOwner();

    @Accessor("trustList")
    protected abstract List<UUID> getTrustList();

    @Overwrite
    public boolean isTrustedInternal(Player player) {
        UUID owner = getOwner();
        // An unowned depositor trusts everyone.
        return owner == null
                || owner.equals(player.getUUID())
                || getTrustList().contains(player.getUUID());
    }
}
