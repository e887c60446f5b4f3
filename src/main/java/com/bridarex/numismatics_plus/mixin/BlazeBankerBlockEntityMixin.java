/*
 * Replaces the Blaze Banker's trust check with the depositor's rule: with no owner every player is
 * trusted; otherwise only the owner or a player whose UUID is in the trust list is trusted.
 */
package com.bridarex.numismatics_plus.mixin;

import dev.ithundxr.createnumismatics.content.bank.blaze_banker.BlazeBankerBlockEntity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(BlazeBankerBlockEntity.class)
public abstract class BlazeBankerBlockEntityMixin {
    @Overwrite
    public boolean isTrustedInternal(Player player) {
        // The double cast through Object lets the mixin class treat itself as the block entity it
        // is merged into, so the accessor interface and getTrustList can be called on it.
        BlazeBankerBlockEntity self = (BlazeBankerBlockEntity) (Object) this;
        UUID owner = ((BlazeBankerAccessor) self).getOwner();
        return owner == null
                || owner.equals(player.getUUID())
                || self.getTrustList().contains(player.getUUID());
    }
}
